package zaltavel.structures.gui;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class InterInputPanelData
{
   /**
    * Same fields and defaults as InputPanelData, kept in a separate class for the inter topology
    * frames. The strings start empty, not null.
    */
   private String areaId="";
   private String asNum="";
   private String ip="";
   private String netmask="";
   private String netIp="";
   private String netNetmask="";
   private boolean check=false;

   /**
    * Starts at 0; setType writes it and getInput reads it back.
    */
   private int input=0;

   /**
    * @return the current area entered by user
    */
   public String getAreaId(){return areaId;}

   /**
    * @return the as number
    */
   public String getAsNum(){return asNum;}

   /**
    * returns the result and status of user choose
    * @return the validity of data
    */
   public boolean getCheck(){return check;}

   /**
    * @return the user input
    */
   public int getInput(){return input;}

   /**
    * @return the ip passed by user
    */
   public String getIp(){return ip;}

   /**
    * @return the network passed by user
    */
   public String getNetIp(){return netIp;}

   /**
    * @return the network mask passed by user
    */
   public String getNetNetmask(){return netNetmask;}

   /**
    * @return the netmask of ip passed bu user
    */
    public String getNetmask(){return netmask;}

   /**
    * setting area entered by user
    * @param Id the area entered by user
    */
   public void setAreaId(String Id){
      // Replaces the area id with whatever is given, including null or an empty string.
      areaId=Id;
   }

   /**
    * setting as entered by user
    * @param Id the as entered by user
    */
   public void setAs(String Id){
      asNum=Id;
   }

   /**
    * set the check flag
    * @param status the current check status
    */
   public void setCheck(boolean status)
   {
      check=status;
   }

   /**
    * set the network and netmask of ip
    * @param netIp the network id
    * @param netNetmask the netmask of network id
    */
   public void setNetworkIp(String netIp, String netNetmask) {
      // this. is required because the parameters have the same names as the fields.
      this.netIp = netIp;
      this.netNetmask = netNetmask;
   }

   /**
    * set the ip and netmask of current ip choose
    * @param ip the ip address
    * @param mask the netmask
    */
    public void setRouterIp(String ip, String mask) {
       // The router address and mask are replaced together and kept apart from the network pair.
       this.ip = ip;
       netmask = mask;
    }

   /**
    * Set the type of user input
    * @param i the current selected option
    */
   public void setType(int i) {
      input = i;
   }

} // End of Class
