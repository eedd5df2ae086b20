package zaltavel.utility;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class reads from an Xml confguration file some information needed by the rest of the application
 * and implements singleton pattern
 */
public class ConfigurationData
{
   /**
    * Every field is filled once, in the private constructor, from Config.xml. No setters exist, so
    * the values stay fixed after the first getIstance call.
    */
   private String TopologyDB;
   private String LinkStateDB;
   private String GenericDB;

   private String TopologyDBDriver;
   private String TopologyDBProtocol;
   private String TopologyDBHost;
   private String TopologyDBUserId;
   private String TopologyDBPassword;
   private String TopologyDBTypeDBMS;

   private String LinkStateDBDriver;
   private String LinkStateDBProtocol;
   private String LinkStateDBHost;
   private String LinkStateDBUserId;
   private String LinkStateDBPassword;
   private String LinkStateDBTypeDBMS;


   private String GenericDBDriver;
   private String GenericDBProtocol;
   private String GenericDBHost;
   private String GenericDBUserId;
   private String GenericDBPassword;
   private String GenericDBTypeDBMS;


   /**
    * These four ints are attributes of RequestServerConfig. CheckThreadSleepTime is passed to
    * Thread.sleep, so it is in milliseconds and must not be negative.
    */
   private int PoolThreadNumber; //number max of threads in startupserver
   private int SingleThreadSleepTime;
   private int CheckThreadSleepTime;
   private int SleepingTimeWaitPoolSuspend;

   /**
    * Null until the first getIstance call creates the one instance.
    */
   private static ConfigurationData Istance=null; //singleton pattern

   private ConfigurationData(){
      System.out.println("Starting to parse XML configuration file Config.xml......");
      // A relative file name, so Config.xml is looked up in the working directory of the process,
      // not next to the classes.
      ManageXML xml = new ManageXML("Config.xml");

      //RequestServerConfig
      NodeList list = xml.getNodeList("RequestServerConfig");
      // A missing section ends the whole JVM with status 1 right here. The caller gets no
      // exception it could handle. Each of the four sections is checked this way.
      if (list==null || list.getLength()==0)
      {
            System.out.println("ReadConfigurationData Error : Tag RequestServerConfig not found");
            System.exit(1);
      }
      // Only the first matching element is read; any further RequestServerConfig elements are
      // ignored.
      Node RequestServerConfig = list.item(0);
      String aux= xml.getNodeAttribute(RequestServerConfig,"PoolThreadNumber");
      // Integer.valueOf throws NumberFormatException when the attribute is missing, since
      // getNodeAttribute then returns null, or when it is not a whole number such as "10s".
      // Nothing here catches it, so a bad value fails the first getIstance call.
      PoolThreadNumber=Integer.valueOf(aux);

      aux = xml.getNodeAttribute(RequestServerConfig,"SingleThreadSleepTime");
      SingleThreadSleepTime=Integer.valueOf(aux);

      aux = xml.getNodeAttribute(RequestServerConfig,"CheckThreadSleepTime");
      CheckThreadSleepTime=Integer.valueOf(aux);

      aux = xml.getNodeAttribute(RequestServerConfig,"SleepingTimeWaitPoolSuspend");
      SleepingTimeWaitPoolSuspend=Integer.valueOf(aux);

      //TopologyDBConf
      list = xml.getNodeList("TopologyDBConf");
      // Same required-section check as above, for the topology database.
      if (list==null || list.getLength()==0)
      {
         System.out.println("ReadConfigurationData Error : Tag TopologyDBConf not found");
         System.exit(1);
      }
      Node TopologyDBConf = list.item(0);
      // Unlike the ints above, a missing string attribute only prints a warning and is stored as
      // null. The problem shows up later, when the value is used.
      TopologyDB = xml.getNodeAttribute(TopologyDBConf,"TopologyDBName");
      TopologyDBDriver = xml.getNodeAttribute(TopologyDBConf,"TopologyDBDriver");
      TopologyDBProtocol = xml.getNodeAttribute(TopologyDBConf,"TopologyDBProtocol");
      TopologyDBHost = xml.getNodeAttribute(TopologyDBConf,"TopologyDBHost");
      TopologyDBUserId = xml.getNodeAttribute(TopologyDBConf,"TopologyDBUserId");
      TopologyDBPassword = xml.getNodeAttribute(TopologyDBConf,"TopologyDBPassword");
      TopologyDBTypeDBMS = xml.getNodeAttribute(TopologyDBConf,"TopologyDBTypeDBMS");

      //LinkStateDBConf
      list = xml.getNodeList("LinkStateDBConf");
      // Same required-section check, for the link state database.
      if (list==null || list.getLength()==0)
      {
         System.out.println("ReadConfigurationData Error : Tag LinkStateDBConf not found");
         System.exit(1);
      }
      Node LinkStateDBConf = list.item(0);
      // The same seven attributes are read for each database, with the section name as prefix. A
      // null here likewise surfaces only where the value is used.
      LinkStateDB = xml.getNodeAttribute(LinkStateDBConf,"LinkStateDBName");
      LinkStateDBDriver= xml.getNodeAttribute(LinkStateDBConf,"LinkStateDBDriver");
      LinkStateDBProtocol= xml.getNodeAttribute(LinkStateDBConf,"LinkStateDBProtocol");
      LinkStateDBHost= xml.getNodeAttribute(LinkStateDBConf,"LinkStateDBHost");
      LinkStateDBUserId= xml.getNodeAttribute(LinkStateDBConf,"LinkStateDBUserId");
      LinkStateDBPassword= xml.getNodeAttribute(LinkStateDBConf,"LinkStateDBPassword");
      LinkStateDBTypeDBMS= xml.getNodeAttribute(LinkStateDBConf,"LinkStateDBTypeDBMS");

     //GenericDBConf
      list = xml.getNodeList("GenericDBConf");
      // Same required-section check, for the generic database.
      if (list==null || list.getLength()==0)
      {
         System.out.println("ReadConfigurationData Error : Tag GenericDBConf not found");
         System.exit(1);
      }
      Node GenericDBConf = list.item(0);
      GenericDB = xml.getNodeAttribute(GenericDBConf,"GenericDBName");
      GenericDBDriver = xml.getNodeAttribute(GenericDBConf,"GenericDBDriver");
      GenericDBProtocol = xml.getNodeAttribute(GenericDBConf,"GenericDBProtocol");
      GenericDBHost = xml.getNodeAttribute(GenericDBConf,"GenericDBHost");
      GenericDBUserId = xml.getNodeAttribute(GenericDBConf,"GenericDBUserId");
      GenericDBPassword = xml.getNodeAttribute(GenericDBConf,"GenericDBPassword");
      GenericDBTypeDBMS = xml.getNodeAttribute(GenericDBConf,"GenericDBTypeDBMS");

   }

   /**
   * Get the CheckThreadSleepTime property
   * @return CheckThreadSleepTime
   */
   public int getCheckThreadSleepTime(){
      return CheckThreadSleepTime;
   }

   /**
   * Get the GenericDB property
   * @return GenericDB
   */
   public String getGenericDB(){
      return GenericDB;
   }

   /**
   * Get the GenericDBDriver property
   * @return GenericDBDriver
   */
   public String getGenericDBDriver(){
      return GenericDBDriver;
   }

   /**
   * Get the GenericDBHost property
   * @return GenericDBHost
   */
   public String getGenericDBHost(){
      return GenericDBHost;
   }

   /**
   * Get the GenericDBPassword property
   * @return GenericDBPassword
   */
   public String getGenericDBPassword(){
      return GenericDBPassword;
   }

   /**
   * Get the GenericDBProtocol property
   * @return GenericDBProtocol
   */
   public String getGenericDBProtocol(){
      return GenericDBProtocol;
   }

   /**
   * Get the GenericDBTypeDBMS property
   * @return GenericDBTypeDBMS
   */
   public String getGenericDBTypeDBMS(){
      return GenericDBTypeDBMS;
   }

   /**
   * Get the GenericDBUserId property
   * @return GenericDBUserId
   */
   public String getGenericDBUserId(){
      return GenericDBUserId;
   }

   /**
   * Get instance
   * @return Istance
   */
   public static ConfigurationData getIstance(){
      // The first call parses Config.xml, and every later call returns that same object. Editing
      // the file while the program runs therefore has no effect.
      if(Istance==null)
         Istance=new ConfigurationData();
      return Istance;
   }

   /**
   * Get the LinkStateDB property
   * @return LinkStateDB
   */
   public String getLinkStateDB(){
      return LinkStateDB;
   }

   /**
   * Get the LinkStateDBDriver property
   * @return LinkStateDBDriver
   */
   public String getLinkStateDBDriver(){
      return LinkStateDBDriver;
   }

   /**
   * Get the LinkStateDBHost property
   * @return LinkStateDBHost
   */
   public String getLinkStateDBHost(){
      return LinkStateDBHost;
   }

   /**
   * Get the LinkStateDBPassword property
   * @return LinkStateDBPassword
   */
   public String getLinkStateDBPassword(){
      return LinkStateDBPassword;
   }

   /**
   * Get the LinkStateDBProtocol property
   * @return LinkStateDBProtocol
   */
   public String getLinkStateDBProtocol(){
      return LinkStateDBProtocol;
   }

   /**
   * Get the LinkStateDBTypeDBMS property
   * @return LinkStateDBTypeDBMS
   */
   public String getLinkStateDBTypeDBMS(){
      return LinkStateDBTypeDBMS;
   }

   /**
   * Get the LinkStateDBUserId property
   * @return LinkStateDBUserId
   */
   public String getLinkStateDBUserId(){
      return LinkStateDBUserId;
   }

   /**
   * Get the PoolThreadNumber property
   * @return PoolThreadNumber
   */
   public int getPoolThreadNumber(){
      return PoolThreadNumber;
   }

   /**
   * Get the SingleThreadSleepTime property
   * @return SingleThreadSleepTime
   */
   public int getSingleThreadSleepTime(){
      return SingleThreadSleepTime;
   }
   /**
   * Get the SleepingTimeWaitPoolSuspend property
   * @return SleepingTimeWaitPoolSuspend
   */
   public int getSleepingTimeWaitPoolSuspend(){
      return SleepingTimeWaitPoolSuspend;
   }
   /**
   * Get the TopologyDB property
   * @return TopologyDB
   */
   public String getTopologyDB(){
      return TopologyDB;
   }

   /**
   * Get the TopologyDBDriver property
   * @return TopologyDBDriver
   */
   public String getTopologyDBDriver(){
      return TopologyDBDriver;
   }

   /**
   * Get the TopologyDBHost property
   * @return TopologyDBHost
   */
   public String getTopologyDBHost(){
      return TopologyDBHost;
   }

   /**
   * Get the TopologyDBPassword property
   * @return TopologyDBPassword
   */
   public String getTopologyDBPassword(){
      return TopologyDBPassword;
   }

   /**
   * Get the TopologyDBProtocol property
   * @return TopologyDBProtocol
   */
   public String getTopologyDBProtocol(){
      return TopologyDBProtocol;
   }

   /**
   * Get the TopologyDBTypeDBMS property
   * @return TopologyDBTypeDBMS
   */
   public String getTopologyDBTypeDBMS(){
      return TopologyDBTypeDBMS;
   }

   /**
   * Get the TopologyDBUserId property
   * @return TopologyDBUserId
   */
   public String getTopologyDBUserId(){
      return TopologyDBUserId;
   }

   /**
   * Print out all configuration data
   */
   public void printAll(){
         // Only the database names and the four numbers are printed. Drivers, hosts, user ids and
         // passwords are left out of this output.
         System.out.println("TopologyDB:"+TopologyDB);
         System.out.println("LinkStateDB:"+LinkStateDB);
         System.out.println("GenericDB:"+GenericDB);
         System.out.println("Poolnumber :"+PoolThreadNumber);
         System.out.println("SingleThreadSleepTime :"+SingleThreadSleepTime);
         System.out.println("CheckThreadSleepTime :"+CheckThreadSleepTime);
         System.out.println("SleepingTimeWaitPoolSuspend :"+SleepingTimeWaitPoolSuspend);
   }
}
