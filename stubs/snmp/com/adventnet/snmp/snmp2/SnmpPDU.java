package com.adventnet.snmp.snmp2;

import java.util.Vector;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.SnmpPDU: a request
 * (command and OIDs) or the response SnmpSession.syncSend built from the agent's answer.
 */
public class SnmpPDU
{
    byte command;
    int maxRepetitions, nonRepeaters;
    int timeout, retries;
    Vector varbinds = new Vector();

    public SnmpPDU()
    {
    }

    public void setCommand(byte command)
    {
        this.command = command;
    }

    public void setMaxRepetitions(int maxRepetitions)
    {
        this.maxRepetitions = maxRepetitions;
    }

    public void setNonRepeaters(int nonRepeaters)
    {
        this.nonRepeaters = nonRepeaters;
    }

    /** Adds a binding of oid with a NULL value, as a GET or GETNEXT request carries. */
    public void addNull(SnmpOID oid)
    {
        varbinds.addElement(new SnmpVarBind(oid, new org.snmp4j.smi.Null(), 0));
    }

    /** The bindings, as SnmpVarBind. */
    public Vector getVariableBindings()
    {
        return varbinds;
    }

    /** The timeout (ms) the session used to send this pdu. */
    public int getTimeout()
    {
        return timeout;
    }

    public int getRetries()
    {
        return retries;
    }
}
