package com.adventnet.snmp.snmp2.usm;

import java.util.Hashtable;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.usm.USMUserTable: the
 * USM users of an SnmpAPI, keyed by USMUserEntry.getKey(name, engineID).
 */
public class USMUserTable
{
    Hashtable entries = new Hashtable();

    public Object getEntry(Object key)
    {
        return entries.get(key);
    }

    public void addEntry(USMUserEntry entry)
    {
        entries.put(USMUserEntry.getKey(entry.userName, entry.engineID), entry);
    }

    public void modifyEntry(USMUserEntry entry)
    {
        addEntry(entry);
    }
}
