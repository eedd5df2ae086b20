/*
 * Holds an IPv4 address as four separate int octets, stored as given, and prints them in dotted
 * form.
 */
package zaltavel.structures;

/**
 * An IPv4 address built from its four octets.
 */
public class IpAddress{

    private int first;
    private int second;
    private int third;
    private int fourth;

    public IpAddress(int first,int second,int third,int fourth){
        this.first=first;
        this.second=second;
        this.third=third;
        this.fourth=fourth;
    }

    public String toString(){
        return first+"."+second+"."+third+"."+fourth;
    }
}
