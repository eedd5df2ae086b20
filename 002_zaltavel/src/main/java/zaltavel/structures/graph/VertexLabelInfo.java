package zaltavel.structures.graph;

import zaltavel.exception.MyParseException;
import zaltavel.utility.MyConst;

/**
 * This parses strings of the form label_TYPE_as; for example, "R1_ROUTER_100" gives label "R1",
 * type GRAPH_NODE_ROUTER and as "100".
 */
public class VertexLabelInfo {
    private String label;
    private int type;
    private String as;

    public VertexLabelInfo(String labelVertex)throws MyParseException{
        if(labelVertex == null){
            throw new MyParseException("InsertVertex parse Exception while trying to parse labelVertex ");
        }
        // This stays true unless both underscores are found, so a string with fewer than two is
        // rejected below.
        boolean parseError = true;
        try{
            //label
		    int first_index=0;
		    int last_index=0;
		    // The first underscore ends the label, so a label cannot contain one. The as part
		    // takes everything after the second underscore, underscores included, and an empty
		    // label or as is accepted.
		    int index = labelVertex.indexOf("_");
		    if (index != -1){
    		    this.label= labelVertex.substring(0, index);

    		    //type
    		    first_index= index +1;
    		    last_index= (labelVertex.indexOf("_", first_index));
    		    if (last_index !=-1){
        		    // An unknown or empty type, as in "R1__100", throws here straight out of the
        		    // constructor.
        		    this.type= getTypeFromString(labelVertex.substring(first_index, last_index));
        		    this.as= labelVertex.substring(last_index+1);
        		    parseError = false;
    		    }
		     }
        }catch(StringIndexOutOfBoundsException e){
            throw new MyParseException("InsertVertex parse Exception while trying to parse vertexString " +labelVertex);
        }
        if(parseError){
            throw new MyParseException("InsertVertex parse Exception while trying to parse vertexString " +labelVertex);
        }
    }

      /**
        * return the value <code>AS</code>
        *
        * @return    the value <code>Adminstrative System</code>.
        */
    public String getAs(){
        return as;
    }
    /**
        * return the value <code>label</code> without <code>typeId</code> and <code>AS</code>
        *
        * @return    the value <code>label</code>.
        */
    public String getLabel(){
        return label;
    }
    /**
        * return an <code>int</code> that represents the type of the vertex
        *
        * @return    the value representing the <code>type</code> of the vertex.
        */
    public int getType(){
        return type;
    }



    private int getTypeFromString(String typeString)throws MyParseException{
        if(typeString.equals("ROUTER")){
            return MyConst.GRAPH_NODE_ROUTER;
        }else if(typeString.equals("AREA")){
            return MyConst.GRAPH_NODE_AREA;
        }else if(typeString.equals("TRANSITNET")){
            return MyConst.GRAPH_NODE_TRANSIT_NET;
        }else if(typeString.equals("STUBNET")){
            return MyConst.GRAPH_NODE_STUB_NET;
        }else{
            throw new MyParseException("GetTypeFromString Exception : found unknown string : " + typeString);
        }
    }
}
