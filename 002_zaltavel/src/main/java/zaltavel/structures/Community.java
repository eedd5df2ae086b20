/*
 * Pairs a device IP with its SNMP community string; after construction only the community can be
 * changed.
 */
package zaltavel.structures;

public class Community{

    private String ip;
    private String community;

    public Community(String ip,String community){
        this.ip=ip;
        this.community=community;
    }

    public String getCommunity(){
        return community;
    }

    public String getIp(){
        return ip;
    }

    public void setCommunity(String community){
        this.community=community;
    }

    /**
     * Returns the fixed word "community", not the IP or community values.
     */
    public String toString(){
        return "community";
    }
}
