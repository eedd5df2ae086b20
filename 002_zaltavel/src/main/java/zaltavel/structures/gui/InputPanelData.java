package zaltavel.structures.gui;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class InputPanelData
{
   /**
    * All strings start empty rather than null, so the getters return null only if a setter was
    * given null.
    */
   private String areaId="";
   private String asNum="";
   private String ip="";
   private String netmask="";
   private String netIp="";
   private String netNetmask="";
   private boolean check=false;

   /**
    * Starts at 0. No input type constants are defined here, so the numbers passed to setType must
    * match what the readers of getInput expect.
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
    * @return the user input type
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
    * @return the netmask of ip passed by user
    */
   public String getNetmask(){return netmask;}

   /**
    * setting area entered by user
    * @param Id the area entered by user
    */
   public void setAreaId(String Id){
      areaId=Id;
   }

   /**
    * setting as entered by user
    * @param Id the as entered by user
    */
   public void setAs(String Id){
      // The setter is named setAs while the getter is getAsNum; both use asNum.
      asNum=Id;
   }

   /**
    * set the check flag
    * @param status the current check status
    */
   public void setCheck(boolean status) {
      // Stays false until set, so a reader sees the data as not checked by default.
      check=status;
   }

   /**
    * set the network and netmask of ip
    * @param ip the network id
    * @param mask the netmask of network id
    */
   public void setNetworkIp(String ip,String mask) {
      // The network address and mask are stored as a pair, separate from the router address and
      // mask set by setRouterIp.
      netIp = ip;
      netNetmask = mask;
   }

   /**
    * set the ip and netmask of current ip choose
    * @param ip the ip address
    * @param mask the netmask
    */
   public void setRouterIp(String ip, String mask) {
      this.ip = ip;
      netmask = mask;
   }

   /**
    * Set the type of user input
    * @param i User input
    */
   public void setType(int i) {
      input = i;
   }

} // End of Class InputPanelData
