package zaltavel.structures.graph;

import java.io.Serializable;

import zaltavel.utility.MyConst;

/**
 * Class that represents de edge structure.
 *
 */
public class Edge implements Serializable {
    /**
     * Coordinate of the breaking point
     */
    CoordinateList coords;
    /**
     * Type of edge (NET or ROUTER EDGE)
     */
    int edgeType;
    /**
     * Identity of the source vertex (label)
     */
    String sourceLabelId;
    /**
     * Identity of the target vertex.
     */
    String targetLabelId;

    /**
     * Source Identity of the source GDT vertex
     */
    int gdtIdSource;
    /**
     * Source Identity of the target GDT vertex
     */
    int gdtIdTarget;

    /**
     * GDT Identity of the edge
     */
    int gdtEdgeId;

    /**
     * connId of the connDB vertex
     */
    long connIdDB;

    /**
     * Constructs a new <code>Edge</code> instance with the specified
     * <code>edgeType</code>.
     */
    public Edge(int edgeType) {
        // NO_ASSIGNED_GDT_ID marks a GDT id not yet assigned, and isComputedByGdt relies on that value. connIdDB
        // defaults to 0 when none is given.
        this.edgeType = edgeType;
        coords=null;
        this.gdtIdSource = MyConst.NO_ASSIGNED_GDT_ID;
        this.gdtIdTarget = MyConst.NO_ASSIGNED_GDT_ID;
        this.gdtEdgeId = MyConst.NO_ASSIGNED_GDT_ID;
        this.connIdDB = 0L;
    }

    /**
     * Constructs a new <code>Edge</code> instance with the specified
     * <code>edgeType</code> and <code>sourceId</code>, <code>targetId</code>
     * info.
     */
    public Edge(int edgeType, String sourceLabelId, String targetLabelId) {
        // This has the same defaults as the one-argument constructor; only the end labels are
        // filled in.
        this.edgeType = edgeType;
        this.sourceLabelId = sourceLabelId;
        this.targetLabelId = targetLabelId;
        coords =null;
        this.gdtIdSource = MyConst.NO_ASSIGNED_GDT_ID;
        this.gdtIdTarget = MyConst.NO_ASSIGNED_GDT_ID;
        this.gdtEdgeId = MyConst.NO_ASSIGNED_GDT_ID;
        this.connIdDB = 0L;
    }

    /**
     * Constructs a new <code>Edge</code> instance with the specified
     * <code>edgeType</code> and <code>sourceId</code>, <code>targetId</code>
     * info and <code>connIdDB</code>.
     */
    public Edge(int edgeType, String sourceLabelId, String targetLabelId, long connIdDBArg) {
        this.edgeType = edgeType;
        this.sourceLabelId = sourceLabelId;
        this.targetLabelId = targetLabelId;
        coords =null;
        //the gdt values stay NO_ASSIGNED_GDT_ID until computed by gdt
        this.gdtIdSource = MyConst.NO_ASSIGNED_GDT_ID;
        this.gdtIdTarget = MyConst.NO_ASSIGNED_GDT_ID;
        this.gdtEdgeId = MyConst.NO_ASSIGNED_GDT_ID;
        this.connIdDB = connIdDBArg;
    }

    /**
     *
     * @return The corresponding <code>connIdDB</code> value
     */
    public long getConnIdDB() {
        return connIdDB;
    }

    /**
     *
     * @return The corresponding <code>coord</code> value
     */
    public CoordinateList getCoords() {
        return coords;
    }
    /**
     *
     * @return The corresponding <code>edgeType</code> value
     */
    public int getEdgeType() {
        return edgeType;
    }
    /**
     *
     * @return The corresponding <code>gdtEdge</code> value
     */
    public int getGdtEdgeId() {
        return gdtEdgeId;
    }
    /**
     *
     * @return The corresponding <code>gdtIdSource</code> value
     */
    public int getIdSource() {
        return gdtIdSource;
    }
    /**
     *
     * @return The corresponding <code>gdtIdTarget</code> value
     */
    public int getIdTarget() {
        return gdtIdTarget;
    }
    /**
     *
     * @return The corresponding <code>sourceLabelId</code> value
     */
    public String getSourceLabelId() {
        return sourceLabelId;
    }
    /**
     *
     * @return The corresponding <code>targetLabelId</code> value
     */
    public String getTargetLabelId() {
        return targetLabelId;
    }
    /**
     * Checks if the GDT edge is computed.
     *
     * @return            true if the edge is computed
     */
    public boolean isComputedByGdt() {
        // All four conditions must hold: coords set and every GDT id different from NO_ASSIGNED_GDT_ID. Passing NO_ASSIGNED_GDT_ID
        // to any id setter makes the edge count as not computed again.
        if ((coords !=null) && (this.gdtIdSource != MyConst.NO_ASSIGNED_GDT_ID) && (this.gdtIdTarget != MyConst.NO_ASSIGNED_GDT_ID) && (this.gdtEdgeId !=MyConst.NO_ASSIGNED_GDT_ID))
            return true;
        return false;
    }
    /**
     * Reads a serialized object from the
     * ObjectInputStream.
     * @serialData The fields are deserialized using the
     * <code>ObjectInputStream.defaultReadObject</code> mechanism.
     */
    private void readObject(java.io.ObjectInputStream in)
    throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
    /**
     *
     * @param coords the corresponding <code>coord</code> value of <code>CoordinateList</code>
     */
    public void setCoords(CoordinateList coords) {
        // A null argument is ignored, so once coordinates are set they cannot be cleared; only the
        // ids can take the edge back to not computed.
        if(coords != null){
            this.coords=coords;
        }
    }

    /**
     *
     * @param edgeType the new <code>edgeType</code> value
     */
    public void setEdgeType(int edgeType) {
        this.edgeType = edgeType;
    }
    /**
     *
     * @param gdtEdgeIdId the new <code>gdtEdgeId</code> value
     */
    public  void setGdtEdgeId(int gdtEdgeIdId) {
        // No range check is made; -1 is accepted and means not computed for isComputedByGdt.
        this.gdtEdgeId = gdtEdgeIdId;
    }

    /**
     *
     * @param idSource the new <code>gdtIdSource</code> of <code>IdSource</code>
     */
    public  void setIdSource(int idSource) {
        gdtIdSource = idSource;
    }
    /**
     *
     * @param idTarget the new <code>gdtIdTarget</code> of <code>gdtIdTarget</code>
     */
    public  void setIdTarget(int idTarget) {
        gdtIdTarget = idTarget;
    }

    /**
     *
     * @param srcLabel the new <code>sourceLabelId</code> value
     */
    public  void setSourceLabelId(String srcLabel) {
        sourceLabelId = srcLabel;
    }

    /**
     *
     * @param trgLabel the new <code>targetLabelId</code> value
     */
    public  void setTargetLabelId(String trgLabel) {
        targetLabelId = trgLabel;
    }


    /**
     * Writes a serializable of the specified object to the
     * ObjectOutputStream.
     * @serialData The fields are serialized using the
     * <code>ObjectOutputStream.defaultWriteObject</code>
     * mechanism.
     */
    private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException {
        // coords is written too, so every Coordinate stored in it must be Serializable.
        out.defaultWriteObject();
    }



}
