package com.adventnet.snmp.snmp2;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.SnmpEngineEntry: one
 * remote SNMP engine, its engine ID (asked of the agent by discoverEngineID) and the boots and
 * time learnt by USMUserEntry.timeSync.
 */
public class SnmpEngineEntry
{
    String address;
    int port;
    byte[] engineID = new byte[0];
    int engineBoots, engineTime;

    public SnmpEngineEntry(String address, int port)
    {
        this.address = address;
        this.port = port;
    }

    /** An entry without port: the session's remote port is used, and the table keys it with -1. */
    public SnmpEngineEntry(String address)
    {
        this(address, -1);
    }

    public byte[] getEngineID() { return engineID; }
    public int getEngineBoots() { return engineBoots; }
    public int getEngineTime() { return engineTime; }

    public void setEngineBoots(int engineBoots) { this.engineBoots = engineBoots; }
    public void setEngineTime(int engineTime) { this.engineTime = engineTime; }

    /** The UDP address of this engine: its port, else the session's. */
    public org.snmp4j.smi.UdpAddress getAddress(SnmpSession session) throws SnmpException
    {
        return session.getAddress(address, port == -1 ? session.remotePort : port);
    }

    /**
     * Asks the agent for its engine ID with an unauthenticated SNMPv3 request (RFC 3414 4).
     * On no answer the engine ID stays empty.
     */
    public byte[] discoverEngineID(SnmpSession session)
    {
        try
        {
            byte[] id = session.getSnmpAPI().getSnmp().discoverAuthoritativeEngineID(getAddress(session), session.timeout * (session.retries + 1));
            if (id != null) engineID = id;
        }
        catch (SnmpException e)
        {
            System.out.println("discoverEngineID : " + e.getMessage());
        }
        return engineID;
    }
}
