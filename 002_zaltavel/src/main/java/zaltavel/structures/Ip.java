/*
 * Holds an ip and its netmask as the strings given, unchecked, with no way to change them
 * afterwards.
 */
package zaltavel.structures;

/**
 * An ip address with its netmask.
 */
public class Ip{

    private String ip;
    private String netmask;

    public Ip(String ip,String netmask){
        this.ip=ip;
        this.netmask=netmask;
    }

    public String getIp(){
        return ip;
    }

    public String getNetmask(){
        return netmask;
    }
}
