package zaltavel.structures.graph;

/**
 * This adds a metric, an interface name and a transit flag to Edge. The edge type is passed
 * through unchanged, so this class does not fix it.
 */
public class NetEdge extends Edge{

    /**
     * Default Metric
     */
    long defaultMetric;

    /**
     * ConnInterface
     */
    String connectingInterface;

    /**
     * Transit link flag
     */
    boolean isTransitLink;


    /**
     * Create a <code>Edge</code> of type NetLink with a netEdgeType arguments
     *
     */
    public NetEdge(int edgeType,String sourceId, String targetId,long defMetric,
                                String connectingInterface, boolean transitLink, long connIdDB) {
        //call the constructor for the "edge" super class
       super(edgeType,sourceId,targetId,connIdDB);
       // The Edge constructor leaves coords null and the GDT ids at -1, so a new NetEdge is not
       // reported as computed until those are set.
       defaultMetric = defMetric;
       this.connectingInterface = connectingInterface;
       isTransitLink = transitLink;
    }

    /**
     * Return the <code>connectingInterface</code> value.
     *
     * @return           The corresponding <code>connectingInterface</code> value.
     */
    public String getConnInterface() {
        return connectingInterface;
    }

    /**
     * Return the <code>defaultMetric</code> value.
     *
     * @return           The corresponding <code>defaultMetric</code> value.
     */
    public long getDefaultMetric() {
        return defaultMetric;
    }

    /**
     * Return the <code>transitLink</code> value.
     *
     * @return        The <code>transitLink</code> value.
     */
    public boolean getTransitLink() {
        return isTransitLink;
    }

    /**
     * Set <code>defaultConnInterface</code> value.
     *
     * @param connInterface the new <code>connInterface</code> value.
     */
    public void setConnInterface(String connInterface) {
        connectingInterface = connInterface;
    }

    /**
     * Set <code>defaultMetric</code> value.
     *
     * @param defaultMetric the new <code>defaultMetric</code> value.
     */
    public void setDefMetric(long defaultMetric) {
        this.defaultMetric = defaultMetric;
    }

    /**
     * Set <code>transitLink</code> value.
     *
     * @param status .
     */
    public void setTransitLink(boolean status) {
         isTransitLink = status;
     }
}
