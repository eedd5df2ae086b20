package zaltavel.structures.gui;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class CommunityPanelData
{
    /**
     * These fields have package access, so other classes in this package can read or change them
     * without going through the accessors.
     */
    String currentIp=""; //current ip
    String currentCommunity="";
    /**
     * Both port strings start null. Integer.parseInt throws NumberFormatException on null, so the
     * int getters return 0 until a port is set.
     */
    String currentPort; //current port
    String optionCommunity="";
    String optionPort; //alternative port
    /**
     * The three flags stay false until the frame sets them.
     */
    boolean tryCheck=false;
    boolean standardSnmpSupport=false;
    boolean ospfSnmpSupport=false;

    /**
     * @return the current community
     */
    public String getCurrentCommunity(){return currentCommunity;}

    /**
     * @return the ip address
     */
    public String getCurrentIp(){return currentIp;}

    /**
     * @return the current choose port
     */
    public String getCurrentPort(){return currentPort;}

    /**
     * @return the current port converted to int if possible, and return 0 if is not a number
     */
    public int getIntCurrentPort(){
       // Only a plain decimal int is accepted. Text such as "abc", "" or "99999999999" prints a
       // warning and gives 0. The port range is not checked, so "70000" comes back as 70000.
       try {
          return Integer.parseInt(currentPort);
       }
      catch(NumberFormatException e){
         System.out.println("Warning while trying to convert port value to int");
         return 0;
      }
    }

    /**
      * @return the option port converted to int if possible, and return 0 if is not a number
      */
     public int getIntOptionPort(){
        // Same conversion for the alternative port. A result of 0 can mean missing, unparsable or
        // an entered "0", and callers cannot tell these apart.
        try {
           return Integer.parseInt(optionPort);
        }
       catch(NumberFormatException e){
          System.out.println("Warning while trying to convert port value to int");
          return 0;
       }
     }

    /**
     * @return the alternative community
     */
    public String getOptionCommunity(){return optionCommunity;}

    /**
     * @return the alternative port
     */
    public String getOptionPort(){return optionPort;}

    /**
     * @return the ospf snmp support
     */
    public boolean getOspfSnmpSupport(){return ospfSnmpSupport;}

    /**
     * @return the standard snmp support
     */
    public boolean getStandardSnmpSupport(){return standardSnmpSupport;}

    /**
     * @return status of user data check
     */
    public boolean getTryCheck(){return tryCheck;}

    /**
     * initialize the current community input by user
     * @param comm the current community
     */
    public void setCurrentCommunity(String comm){currentCommunity=comm;}

    /**
     * initialize the current ip address input by user
     * @param ip the current ip address
     */
    public void setCurrentIp(String ip){currentIp=ip;}

    /**
     * initialize the current port input by user
     * @param p the current port
     */
    public void setCurrentPort(String p){currentPort=p;}

    /**
     * initialize the alternative community
     * @param c the current alternative community
     */
    public void setOptionCommunity(String c){optionCommunity=c;}

    /**
     * initialize the alternative port
     * @param p the current alternative port
     */
    public void setOptionPort(String p){optionPort=p;}

    /**
     * initialize the ospf snmp support status
     * @param status the current ospf status
     */
    public void setOspfSnmpSupport(boolean status){ospfSnmpSupport=status;}

    /**
     * initialize the snmp support status
     * @param status the current snmp status
     */
    public void setStandardSnmpSupport(boolean status){standardSnmpSupport=status;}

    /**
     * initialize the status of user data check
     * @param status the current check status
     */
    public void setTryCheck(boolean status){tryCheck=status;}

} // End of Class CommunityPanelData
