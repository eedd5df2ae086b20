package com.adventnet.snmp.snmp2.usm;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpSession;

import java.io.IOException;

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.UsmTimeEntry;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.usm.USMUserEntry: one
 * USM user at one engine, with its protocols (21 HMAC-MD5, 22 HMAC-SHA, 50 CBC-DES), localised
 * keys and security level (0 noAuthNoPriv, 1 authNoPriv, 3 authPriv).
 */
public class USMUserEntry
{
    byte[] userName, engineID;
    int authProtocol = 20, privProtocol = 0;
    byte[] authPassword, privPassword, authKey, privKey;
    byte securityLevel = 0;
    SnmpEngineEntry engineEntry;

    public USMUserEntry(byte[] userName, byte[] engineID)
    {
        this.userName = userName;
        this.engineID = engineID;
    }

    /** The table key of a user at an engine. */
    public static Object getKey(byte[] userName, byte[] engineID)
    {
        return new String(userName) + "@" + new OctetString(engineID).toHexString();
    }

    public void setAuthProtocol(int authProtocol) { this.authProtocol = authProtocol; }
    public void setAuthPassword(byte[] authPassword) { this.authPassword = authPassword; }
    public void setAuthKey(byte[] authKey) { this.authKey = authKey; }
    public void setPrivProtocol(int privProtocol) { this.privProtocol = privProtocol; }
    public void setPrivPassword(byte[] privPassword) { this.privPassword = privPassword; }
    public void setPrivKey(byte[] privKey) { this.privKey = privKey; }
    public void setSecurityLevel(byte securityLevel) { this.securityLevel = securityLevel; }
    public byte getSecurityLevel() { return securityLevel; }
    public void setEngineEntry(SnmpEngineEntry engineEntry) { this.engineEntry = engineEntry; }

    /**
     * Learns the engine's boots and time (RFC 3414 4): an authenticated GET of snmpEngineBoots and
     * snmpEngineTime with this user's keys. The agent's notInTimeWindow report carries them and
     * SNMP4J sends the request again with them; the values end in the engine entry.
     */
    public void timeSync(SnmpSession session)
    {
        SnmpAPI api = session.getSnmpAPI();
        OID auth = authProtocol == 22 ? AuthSHA.ID : AuthMD5.ID;
        OID priv = securityLevel == 3 ? PrivDES.ID : null;
        api.getUSM().addLocalizedUser(engineID, new OctetString(userName), auth, authKey, priv, securityLevel == 3 ? privKey : null);
        try
        {
            UserTarget target = new UserTarget(engineEntry.getAddress(session), new OctetString(userName), engineID, securityLevel == 3 ? 3 : 2);
            target.setVersion(SnmpConstants.version3);
            target.setTimeout(session.getTimeout());
            target.setRetries(session.getRetries());
            ScopedPDU request = new ScopedPDU();
            request.setType(PDU.GET);
            request.add(new VariableBinding(new OID("1.3.6.1.6.3.10.2.1.2.0")));
            request.add(new VariableBinding(new OID("1.3.6.1.6.3.10.2.1.3.0")));
            ResponseEvent event = api.getSnmp().send(request, target);
            UsmTimeEntry time = api.getUSM().getTimeTable().getEntry(new OctetString(engineID));
            if (event.getResponse() == null || event.getResponse().getType() != PDU.RESPONSE || time == null)
            {
                System.out.println("timeSync : no authenticated answer from the engine");
                return;
            }
            engineEntry.setEngineBoots(time.getEngineBoots());
            engineEntry.setEngineTime(time.getLatestReceivedTime());
        }
        catch (SnmpException e) { System.out.println("timeSync : " + e.getMessage()); }
        catch (IOException e) { System.out.println("timeSync : " + e.getMessage()); }
    }
}
