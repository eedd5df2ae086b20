package zaltavel.structures;

/**
 * Pairs a device ip with its snmp port; only the port can change after construction.
 */
public class Port{

    private String ip;
    private int port;

    public Port(String ip,int port){
        this.ip=ip;
        this.port=port;
    }

    public String getIp(){
        return ip;
    }

    public int getPort(){
        return port;
    }

    public void setPort(int port){
        this.port=port;
    }

    public String toString(){
        return "port";
    }
}
