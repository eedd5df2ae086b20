package com.adventnet.snmp.snmp2;

import java.util.Hashtable;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.SnmpEngineTable: the
 * remote SNMP engines known to an SnmpAPI, by address and port.
 */
public class SnmpEngineTable
{
    Hashtable entries = new Hashtable();

    public SnmpEngineEntry getEntry(String address, int port)
    {
        return (SnmpEngineEntry)entries.get(address + ":" + port);
    }

    public void addEntry(SnmpEngineEntry entry)
    {
        entries.put(entry.address + ":" + entry.port, entry);
    }
}
