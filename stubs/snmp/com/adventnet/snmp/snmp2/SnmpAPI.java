package com.adventnet.snmp.snmp2;

import com.adventnet.snmp.snmp2.usm.USMUserTable;

import java.io.IOException;

import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.smi.OctetString;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.SnmpAPI: the SNMP
 * engine of the sessions (an SNMP4J Snmp over UDP with v1, v2c and v3/USM), its USM user table
 * and its table of remote engines.
 */
public class SnmpAPI
{
    public static final int SNMP_VERSION_1 = 0;
    public static final int SNMP_VERSION_2C = 1;
    public static final int SNMP_VERSION_3 = 3;
    public static final byte GET_REQ_MSG = (byte)0xA0;
    public static final byte GETNEXT_REQ_MSG = (byte)0xA1;
    public static final byte GETBULK_REQ_MSG = (byte)0xA5;
    public static final int SNMP_PORT = 161;

    Snmp snmp;
    USM usm;
    SnmpEngineTable engineTable = new SnmpEngineTable();
    SecurityProvider securityProvider = new SecurityProvider();

    public SnmpAPI()
    {
    }

    /** Opens the UDP endpoint the sessions of this api send from. */
    public void start()
    {
        try
        {
            SecurityProtocols protocols = SecurityProtocols.getInstance();
            protocols.addAuthenticationProtocol(new AuthMD5());
            protocols.addAuthenticationProtocol(new AuthSHA());
            protocols.addPrivacyProtocol(new PrivDES());
            usm = new USM(protocols, new OctetString(MPv3.createLocalEngineID()), 0);
            MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
            dispatcher.addMessageProcessingModel(new MPv1());
            dispatcher.addMessageProcessingModel(new MPv2c());
            dispatcher.addMessageProcessingModel(new MPv3(usm));
            snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping());
            snmp.listen();
        }
        catch (IOException e)
        {
            System.out.println("SnmpAPI : " + e.getMessage());
        }
    }

    public void close()
    {
        try
        {
            if (snmp != null) snmp.close();
        }
        catch (IOException e)
        {
        }
        snmp = null;
    }

    /** The security tables; table 3 is the USM user table. */
    public SecurityProvider getSecurityProvider()
    {
        return securityProvider;
    }

    public SnmpEngineTable getSnmpEngine()
    {
        return engineTable;
    }

    /** The SNMP4J engine, started on first use. */
    public Snmp getSnmp()
    {
        if (snmp == null) start();
        return snmp;
    }

    public USM getUSM()
    {
        if (snmp == null) start();
        return usm;
    }

    /** Security model tables by model number; only the USM (3) exists. */
    public class SecurityProvider
    {
        USMUserTable userTable = new USMUserTable();

        public Object getTable(int securityModel)
        {
            return securityModel == 3 ? userTable : null;
        }
    }
}
