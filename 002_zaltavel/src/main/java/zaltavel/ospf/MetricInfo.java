package zaltavel.ospf;

/**Data to create a pseudonode
*/
public class MetricInfo{
    /**
     * Only one TOS form is set. The int constructor leaves the string as "", and the string
     * constructor sets the int to -1.
     */
    private int tosType;
    private String tosTypeString;
    private long metricValue;


    /**
    * con tos di tipo int
    */
    public MetricInfo(int tos,long metric){
        this.tosType = tos;
        tosTypeString = "";
        this.metricValue = metric;
    }

    /**
    * con tos di tipo stringa
    */
    public MetricInfo(String tos, long metric){
        this.tosTypeString = tos;
        this.metricValue = metric;
        this.tosType = -1;
    }

    /**get*/
    public long getMetricValue(){   return this.metricValue;   }
    /**se il tos e' di tipo intero lo restituisco, -1 altrimenti.
    */
    public int getTosType(){    return this.tosType;  }
    /**se il tos e' di tipo stringa lo restituisco, "" altrimenti.
    */
    public String getTosTypeString(){    return this.tosTypeString;  }

    /**
    * stampo su stdout
    */
    public void printMetricInfo(){
        System.out.println("TOSTYPE : "+this.tosType+"\t VALUE : "+this.metricValue);
    }
}
