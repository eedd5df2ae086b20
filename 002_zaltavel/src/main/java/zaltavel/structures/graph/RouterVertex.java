package zaltavel.structures.graph;

import zaltavel.utility.MyConst;

public class RouterVertex extends Vertex {


    /**
    * the <code>isabr</code>.
    */
    boolean isAbr;

    /**
    * the <code>isasbr</code>.
    */
    boolean isAsbr;

    /**
    * Create a router <code>Vertex</code> with the
    * specified <code>label</code>,
    * <code>adminSystem</code>, <code>isAbr</code>
    * and <code>isAsbr</code> info.
    *
    * @param label the vertex label.
    * @param adminSystem the vertex adminSystem.
    * @param isAbr true if the router is an ABR.
    * @param isAsbr true if the router is an ASBR.
    */
    public RouterVertex(String label, String adminSystem, boolean isAbr, boolean isAsbr) {
        // GRAPH_NODE_ROUTER is the ROUTER code in VertexLabelInfo. It is fixed here, but setVertexType can still
        // change it afterwards.
        super(MyConst.GRAPH_NODE_ROUTER, label, adminSystem);
        this.isAbr= isAbr;
        this.isAsbr= isAsbr;


    }


    /**
    * Return the  <code>isAbr</code>.
    *
    * @return    the <code>isAbr</code>.
    */
    public boolean getAbr() {
        return isAbr;
    }

    /**
    * Return the  <code>isAsbr</code>.
    *
    * @return    the <code>isAsbr</code>.
    */
    public boolean getAsbr() {
        return isAsbr;
    }

    /**
    * Set the <code>isAbr</code>.
    *
    * @param status the new value.
    */
    public void setAbr(boolean status) {
        // The ABR and ASBR flags are independent; both may be true at once, and neither setter
        // touches the other.
        isAbr= status;
    }

    /**
    * Set the <code>isAsbr</code>.
    *
    * @param status the new value.
    */
    public void setAsbr(boolean status) {
        isAsbr= status;
    }


}
