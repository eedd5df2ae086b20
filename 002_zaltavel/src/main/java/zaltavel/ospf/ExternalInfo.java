package zaltavel.ospf;

/**
 * questo e' un divisore di informazioni esterne, l'external link state ancora
 * non e' stato diviso per i blocchi di interesse 
 *
 * +------------------------------------+
 * |E|     0       |  metric            |
 * +-----------------------------------+
 * |  forwarding address                |
 * +------------------------------------+
 * |  external route tag                |
  *+-----------------------------------+
 * dove
 *  - E = externalmetric type 0 == metric e' comparabile 1 no
 *  - tos 
 *  - metric
 *  - forwarding 
 *  - external route tag (general use)
 *
 */
public class ExternalInfo{
    /**
     * Raw E bit from the block's first byte, 0 or 1; isMetricTwo is true only for exactly 1.
     */
    private int metricTwo;
    private int tos;    
    private long metric;
    private String forwardingAddress;
    /**
     * The route tag is kept as the hex text read from the LSA, not converted to a number.
     */
    private String hexExternalRouteTag;

    /**
     * n*12 byte
     */
    public ExternalInfo(int metricTwo, int tos, long metric, String forwardingAddress, String hexExternalRouteTag){
        this.metricTwo = metricTwo;
        this.tos = tos;
        this.metric = metric;
        this.forwardingAddress = forwardingAddress;
        this.hexExternalRouteTag= hexExternalRouteTag;

    }

    public String getForwardingAddress(){
        return forwardingAddress;
    }

    public String getHexExternalRouteTag(){
        return hexExternalRouteTag;
    }

    public long getMetric(){
        return metric;
    }

    public int getTos(){
        return tos;
    }

    /**
     *true se la metrica e' di tipo 2 (non comparabile)
     */
    public boolean isMetricTwo(){
        if(metricTwo==1) return true;
        return false;
    }
}
