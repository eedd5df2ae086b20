/*
 * Describes one device interface: type, speed, MAC address, status, numeric id and ifIndex. It
 * also holds two address lists, one of Ip objects and one of GenericRecordIP records. Both lists
 * stay null until the first non-null addIp of the matching type or a setter call, so callers of
 * getIpList and getGenericIpList must handle null.
 */
package zaltavel.structures;

import java.util.Vector;

public class DeviceInterface
{//Ogni elemento di questa struttura contiene tutte le info necessarie per descrivere
    //tutta l'interfaccia di un device

	private String ifIndex;
    private String interfaceType;
    private String speed;
    private String macAddress;
    private String status;
    private long id;
    //Contiene le informazioni sull'ip classificato sulla base della tipologia di classe che contiene
    private Vector ipList;
    //Contiene le inforazioni generiche su un ip
    private Vector genericIpList;


    /**
     * Unlike the four-argument constructor, which sets ifIndex to "", this one leaves ifIndex and
     * genericIpList null.
     */
    public DeviceInterface(){
        interfaceType="";
        speed="";
        macAddress="";
        status="";
        id=0;
        ipList=null;
    }

    /**
     * This is the only constructor that sets a real id and ifIndex; the others leave id at 0.
     */
    public DeviceInterface(long id, String interfaceType, String speed, String macAddress, String status,String ifIndex){

        this.interfaceType=interfaceType;
        this.speed=speed;
        this.macAddress=macAddress;
        this.status=status;
        this.id=id;
        this.ifIndex=ifIndex;
        ipList=null;
        genericIpList=null;
    }


    public DeviceInterface(String interfaceType, String speed, String macAddress, String status){

        this.interfaceType=interfaceType;
        this.speed=speed;
        this.macAddress=macAddress;
        this.status=status;
        id=0;
        ifIndex="";
        ipList=null;
        genericIpList=null;
    }

    /**
     * A null argument only prints a warning and leaves the list unchanged; the first non-null
     * record creates the vector.
     */
    public void addIp(GenericRecordIP ip){

        if(ip!=null){
        if(genericIpList==null){
            genericIpList=new Vector();
            genericIpList.add(ip);
        }
        else{
            genericIpList.add(ip);
        }
        }
        else{
            System.out.println("AddIp Warning : ip parameter has a null value");
        }
    }

public void addIp(Ip ip){

        if(ip!=null){
        if(ipList==null){
            ipList=new Vector();
            ipList.add(ip);
        }
        else{
            ipList.add(ip);
        }
        }
        else{
            System.out.println("AddIp Warning : ip parameter has a null value");
        }
    }


public Vector getGenericIpList(){
        return genericIpList;
    }

    public String getIfIndex(){
        return ifIndex;
    }

    /**
     * Returns 0 unless the id came from the six-argument constructor or setInterfaceId.
     */
    public long getInterfaceId(){
        return id;
    }

    public String getInterfaceType(){
        return interfaceType;
    }

    public Vector getIpList(){
        return ipList;
    }

    public String getMacAddress(){
        return macAddress;
    }

    public String getSpeed(){
        return speed;
    }


    public String getStatus(){
        return status;
    }


    public void setGenericIpList(Vector genericIpList){
        this.genericIpList=genericIpList;
    }


    public void setInterfaceId(long id){
        this.id=id;
    }

    public void setIpList(Vector ipList){
        this.ipList=ipList;
    }

}
