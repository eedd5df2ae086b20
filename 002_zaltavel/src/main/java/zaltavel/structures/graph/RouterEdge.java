package zaltavel.structures.graph;

/**
 * Only the source end's metric and interface are held on this edge; there are no matching fields
 * for the target end.
 */
public class RouterEdge extends Edge{

    /**
     * Source Default Metric
     */
    long sourceDefaultMetric;

    /**
     * Source Interface
     */
    String sourceConnectingInterface;

    /**
     * Virtual link flag
     */
    boolean isVirtualLink;

    /**
     * Create a <code>Edge</code> between routers with the source metric,
     * source interface and virtual link info.
     */
    public RouterEdge(int edgeType, String  sourceId, String targetId,long srcDefMetric,
                                        String srcConnInterface, boolean virtualLink, long connIdDB) {
        //call the constructor for the "edge" super class
        super(edgeType,sourceId,targetId,connIdDB);
        // As with every Edge, coords start null and the GDT ids at -1, so the edge is not computed
        // until setCoords and the id setters have run.
        sourceDefaultMetric = srcDefMetric;
        sourceConnectingInterface = srcConnInterface;
        isVirtualLink = virtualLink;
    }

    /**
     * Return the <code>sourceConnectingInterface</code> value.
     *
     * @return           The corresponding <code>sourceConnectingInterface</code> value.
     */
    public String getSrcConnInterface() {
     return sourceConnectingInterface;
    }

    /**
     * Return the <code>sourceDefaultMetric</code> value.
     *
     * @return           The corresponding <code>sourceDefaultMetric</code> value.
     */
    public long getSrcDefMetric() {
     return sourceDefaultMetric;
    }

    /**
     * Return the <code>virtualLink</code> value.
     *
     * @return        The <code>virtualLink</code> value.
     */
     public boolean getVirtualLink() {
     return isVirtualLink;
     }

    /**
     * Set <code>sourceConnInterface</code> value.
     *
     * @param srcInterface the new <code>sourceConnInterface</code> value.
     */
    public void setSrcConnInterface(String srcInterface) {
     sourceConnectingInterface = srcInterface;
    }

    /**
     * Set <code>sourceDefaultMetric</code> value.
     *
     * @param srcMetric the new <code>sourceDefaultMetric</code> value.
     */
    public void setSrcDefMetric(long srcMetric) {
     sourceDefaultMetric = srcMetric;
    }

    /**
     * Set <code>virtualLink</code> value.
     *
     * @param status .
     */
    public void setVirtualLink(boolean status) {
      // The virtual link flag is independent of the edge type and is not checked against it.
      isVirtualLink = status;
     }

}
