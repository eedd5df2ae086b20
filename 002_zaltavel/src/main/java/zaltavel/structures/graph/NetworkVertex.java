package zaltavel.structures.graph;

/**
 * Unlike RouterVertex (500) and AreaVertex (501), the type comes from netType; VertexLabelInfo
 * yields 502 for TRANSITNET and 503 for STUBNET.
 */
public class NetworkVertex extends Vertex {
    /**
    * the netmask
    */
    private String netNetmask;

    /**
    * Create a <code>Vertex</code> with the specified
    * <code>label</code>, <code>adminSystem</code>
    * and <code>netNetmask</code> info.
    *
    * @param label the vertex label.
    * @param adminSystem the vertex adminSystem.
    * @param netNetmask the the netNetmask.
    * @param netType the type of network (NET/TRASIT-NET).
    */
    public NetworkVertex(String label, String adminSystem, String netNetmask,int netType) {
        super(netType, label, adminSystem);
        // The netmask is kept as the given string, with no format check; null is accepted.
        this.netNetmask= netNetmask;
    }



    /**
    * Return the  <code>netNetmask</code>.
    *
    * @return    the netNetmask <code>String</code> value.
    */
    public String getNetNetmask() {
        return netNetmask;
    }

    /**
    * Set the <code>netNetmask</code>.
    *
    * @param netNetmask the new netmask value.
    */
    public void setNetNetmask(String netNetmask) {
        this.netNetmask = netNetmask;
    }
}
