package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.snmp4j.smi.Integer32;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.beans.SnmpTarget: one agent
 * (host, port, community; SNMPv1), the loaded MIBs and a list of objects fetched together with one
 * GET. Timeout in seconds. Values print as SnmpVarBind does, enumerations as label(n).
 */
public class SnmpTarget
{
    String community = "public", host = "localhost";
    int port = SnmpAPI.SNMP_PORT, timeout = 5, retries = 0;
    String[] objectIDList;
    MibOperations mibops = new MibOperations();
    int errorCode = -1;

    public SnmpTarget()
    {
    }

    public void setCommunity(String community) { this.community = community; }
    public void setTargetHost(String host) { this.host = host; }
    public void setTargetPort(int port) { this.port = port; }
    /** in seconds */
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public void setRetries(int retries) { this.retries = retries; }
    public void setObjectIDList(String[] list) { objectIDList = list; }
    public MibOperations getMibOperations() { return mibops; }
    /** -1 after a successful request, else see ErrorMessages. */
    public int getErrorCode() { return errorCode; }

    /**
     * Loads a MIB module. A path written from the drive root ("\\mibs\\OSPF-MIB") is read
     * relative to the working directory (mibs/OSPF-MIB).
     */
    public void loadMibs(String fileName) throws IOException
    {
        String path = fileName.replace('\\', '/');
        while (path.startsWith("/") && !new File(path).isFile()) path = path.substring(1);
        mibops.loadMibModule(path);
    }

    /** The OIDs of the object list; null if one is unknown. */
    public SnmpOID[] getSnmpOIDList()
    {
        if (objectIDList == null) return null;
        SnmpOID[] oids = new SnmpOID[objectIDList.length];
        for (int i = 0; i < oids.length; i++)
            if ((oids[i] = mibops.getSnmpOID(objectIDList[i])) == null) return null;
        return oids;
    }

    /** GETs the object list; the values, or null with getErrorCode() telling why. */
    public String[] snmpGetList()
    {
        SnmpOID[] oids = getSnmpOIDList();
        if (oids == null) { errorCode = 2; return null; }
        SnmpAPI api = new SnmpAPI();
        api.start();
        SnmpSession session = new SnmpSession(api);
        session.setPeername(host);
        session.setRemotePort(port);
        session.setCommunity(community);
        session.setTimeout(timeout * 1000);
        session.setRetries(retries);
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(SnmpAPI.GET_REQ_MSG);
        for (int i = 0; i < oids.length; i++) pdu.addNull(oids[i]);
        try
        {
            session.open();
            pdu = session.syncSend(pdu);
        }
        catch (SnmpException e)
        {
            System.out.println("snmpGetList : " + e.getMessage());
            pdu = null;
        }
        session.close();
        api.close();
        if (pdu == null) { errorCode = ErrorMessages.REQUEST_TIMEOUT; return null; }
        Vector vbs = pdu.getVariableBindings();
        String[] values = new String[vbs.size()];
        for (int i = 0; i < values.length; i++)
        {
            SnmpVarBind vb = (SnmpVarBind)vbs.elementAt(i);
            if (vb.getErrindex() != 0) { errorCode = vb.getErrindex(); return null; }
            String s = vb.toString();
            values[i] = s.substring(s.indexOf(": ") + 2);
            MibNode node = mibops.getMibNode(vb.getObjectID());
            if (vb.getVariable() instanceof Integer32 && node != null && node.getEnumLabel(((Integer32)vb.getVariable()).getValue()) != null)
                values[i] = node.getEnumLabel(((Integer32)vb.getVariable()).getValue()) + "(" + values[i] + ")";
        }
        errorCode = -1;
        return values;
    }
}
