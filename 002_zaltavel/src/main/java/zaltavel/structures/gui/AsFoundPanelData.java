package zaltavel.structures.gui;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class AsFoundPanelData
{
   private String ip=""; //current ip
   /**
    * Unlike the other strings, netmask starts null, so getNetmask returns null until setData runs.
    */
   private String netmask; //current netmask
   private String community="";
   private String as="";
   private boolean snmpSupport=false;
   private boolean ospfSupport=false;


   /**
    * @return the AS num
    */
   public String getAs(){return as;}

   /**
    * @return the current community
    */
   public String getCommunity(){return community;}

   /**
    * @return the ip address
    */
   public String getIp(){return ip;}

   /**
    * @return current netmask
    */
   public String getNetmask(){return netmask;}

   /**
    * @return the ospf support
    */
   public boolean getOspfSupport(){return ospfSupport;}

   /**
    * @return the support for snmp
    */
   public boolean getSnmpSupport(){return snmpSupport;}

   /**
    * initialize the data
    * @param ip the current ip
    * @param mask the current netmask
    * @param comm passed community
    * @param as the num of as
    * @param snmpSupport the current support for snmp if any
    * @param ospfSupport the current support for ospf if any
    */
   public void setData(String ip, String mask, String comm,String as,boolean snmpSupport,boolean ospfSupport){
      // All six values are replaced together and none can be set alone, so a caller must pass the
      // values it wants kept for the rest.
      this.ip=ip;
      netmask=mask;
      community=comm;
      this.as=as;
      this.snmpSupport=snmpSupport;
      this.ospfSupport=ospfSupport;
   }

} // End of Class AsFoundPanelData
