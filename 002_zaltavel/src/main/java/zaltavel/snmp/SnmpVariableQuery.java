/*
 * Reads scalar MIB variables from one SNMP agent through an SnmpTarget that the constructor sets
 * up once with community, host, port, timeout, retries and a MIB file. snmpGet checks that every
 * requested name resolves to a scalar node, adds the ".0" instance suffix, sends a single get-list
 * and stores the values and the target's error code. getPrintableInfo and getLastErrorMessage read
 * that stored state, so snmpGet must run first, and the fetching flag enforces this.
 */
package zaltavel.snmp;

import com.adventnet.snmp.beans.ErrorMessages;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;

import java.util.Enumeration;
import java.util.Vector;

public class SnmpVariableQuery{


private SnmpTarget target=new SnmpTarget();
private String result_value[];
private MibOperations mibops;
private String oids[];
/**
 * Starts at 0 and is overwritten from the target after each get-list; -1 is the only value that
 * snmpGet and getPrintableInfo treat as success.
 */
private int errorCode;
/**
 * Stays false until snmpGet has sent a get-list; getPrintableInfo throws while it is false.
 */
private boolean fetching;
/** Costruttore
 *
 * **/

    public SnmpVariableQuery(String community, String host, int remote_port, String mibFilename, int timeout, int retries) throws SnmpException
  {

 	//Crea la sessione snmp con l'host e setta la risolta della richiesta ad un tempo di timeout secondi
    target.setCommunity(community);
    target.setTargetHost(host);
    target.setTargetPort(remote_port);
    // The argument is divided by 1000 with integer division, so 5000 becomes 5 and any value under
    // 1000 becomes 0.
    target.setTimeout(timeout/1000);
    target.setRetries(retries);
    errorCode=0;
    fetching=false;

    //Carica le mib nel target
    try
    {
        target.loadMibs("\\mibs\\"+mibFilename);
        mibops=target.getMibOperations();
    }//fine try
    catch(Exception e)
    {
    	// A MIB that fails to load reaches the caller as an SnmpException.
    	System.out.println("Exception while loading mib");
        throw new SnmpException("Exception while loading mib : "+e.getMessage());
    }
  }

public String getLastErrorMessage()
{
    ErrorMessages errormessages=new ErrorMessages();
    StringBuffer sb=new StringBuffer();
    //Mostra il messaggio connesso con l'errore dell'ultima richiesta
     sb.append(errormessages.getErrorString(errorCode));
    return sb.toString();
}

/**
 * Resolves a name or dotted OID against the loaded MIBs and throws when either the OID lookup or
 * the node lookup gives null, so callers never receive a null node.
 */
private MibNode getNode(String oid) throws SnmpException
{
    SnmpOID OID = mibops.getSnmpOID(oid);
    if (OID != null)
    {
        MibNode result_node = mibops.getMibNode(OID);
        if (result_node == null) throw new SnmpException("GetNode : OID not valid");
        return result_node;
    }
    else throw new SnmpException("GetNode : OID not valid");
}



/**
 * Builds two tab-separated lines, first the OIDs and then the values, only when the last error
 * code is -1 and values exist; otherwise it prints a diagnostic and returns null.
 */
public String getPrintableInfo() throws SnmpException
{
  //Stampa le informazioni sul device
if(fetching)
{
 if(errorCode==-1)
      {StringBuffer sb=new StringBuffer();

          //Stampa gli OIDS
       for(int i=0; i<oids.length;i++)
   sb.append(oids[i]+" \t");
   sb.append("\n");
   //Se tutti i dati possono essere forniti allora stampa i loro value
    if(result_value!= null)
    {
    for(int i=0;i<result_value.length;i++)
    sb.append(result_value[i]+" \t");
    sb.append("\n");

    return sb.toString();
    }
    else System.out.println("GetPrintableInfo : Some Mib Variables are not available in agent tree");
    }
else	System.out.println("GetPrintableInfo error: "+getLastErrorMessage());

return null;
}
else throw new SnmpException("GetPrintableInfo : You must fetch the data before use it");
  }


    /**
     * Stops at the first non-scalar node and returns false. An unknown name throws from getNode,
     * and an empty vector returns true.
     */
    private boolean isScalarList(Vector oidList) throws SnmpException
    {
        String oid;
        MibNode node;
        Enumeration enumeration=oidList.elements();
            while(enumeration.hasMoreElements())
            {
                oid=(String)enumeration.nextElement();
                node=getNode(oid);
                if (! node.isScalar()) return false;

            }
            return true;
    }

public String[] snmpGet(Vector oidList) throws SnmpException
{
    if(oidList==null) throw new SnmpException("SnmpGetScalarList : oidlist empty");
    if(!isScalarList(oidList))  throw new SnmpException("SnmpGetScalarList : oidList is not a scalar list");
    oids=new String[oidList.size()];
    //Modifica l'oid
    for(int i=0;i<oids.length;i++)
    {
        // The ".0" suffix selects the single instance of a scalar, so "sysDescr" becomes
        // "sysDescr.0".
        oids[i]=(String)oidList.elementAt(i)+".0";
    }
    target.setObjectIDList(oids);
    result_value=target.snmpGetList();
    // fetching is set before the error check, so after a failed get the stored error can still be
    // reported by getPrintableInfo.
    fetching=true;
    errorCode=target.getErrorCode();
    // Any code other than -1 is raised with the matching text from ErrorMessages, so a returned
    // array comes only from a successful get.
    if(errorCode!=-1)throw new SnmpException("SnmpGet "+getLastErrorMessage()+" - error code "+errorCode);

return result_value;
}









}
