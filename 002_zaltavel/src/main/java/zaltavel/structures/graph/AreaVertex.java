package zaltavel.structures.graph;

import java.util.Vector;

import zaltavel.utility.MyConst;

/**
 * The type code GRAPH_NODE_AREA is the one VertexLabelInfo gives for AREA, so it is fixed here rather than
 * passed in.
 */
public class AreaVertex extends Vertex {
    private Side sideData = new Side();


    public AreaVertex(String label, String as){
        super(MyConst.GRAPH_NODE_AREA, label, as);
    }




    /**
     * Returns the list of the routers on the side specified by the side parameter.
     *
     * @param side Integer representation of the side (1,2,3,4)
     *
     * @return            Vector with the routers, or null if the side is unknown or empty.
     */
    public Vector getRouterOnSide(int side){
        Vector v = null;

        switch(side){
        case 1 :
            v = sideData.getSideList(1);
            break;
        case 2 :
            v = sideData.getSideList(2);
            break;
        case 3 :
            v = sideData.getSideList(3);
            break;
        case 4 :
            v = sideData.getSideList(4);
            break;
        }

        // An empty side is returned as null just like a side outside 1..4, so callers never get an
        // empty Vector.
        if(v == null || v.size() == 0){
            return null;
        }
        else{
            return v;
        }
    }



    /**
     * A null Side is ignored and the previous one is kept; a non-null one is stored by reference,
     * not copied.
     */
    public void setSideData(Side s){
     if(s != null){
        sideData = s;
     }
    }
}
