package com.adventnet.snmp.mibs;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.mibs.MibNode: one named node
 * of a loaded MIB module, with its numeric OID, its kind (table, entry, column, scalar or plain
 * OBJECT IDENTIFIER) and the labels of its enumerated values.
 */
public class MibNode
{
    String label;
    int[] oid;
    boolean table, scalar;
    MibNode parent, entry;
    Vector children = new Vector();
    Hashtable enums = new Hashtable();

    MibNode(String label)
    {
        this.label = label;
    }

    public String getLabel() { return label; }
    public boolean isTable() { return table; }
    public boolean isScalar() { return scalar; }

    /** The label of an enumerated value, or null. */
    public String getEnumLabel(int value)
    {
        return (String)enums.get(Integer.valueOf(value));
    }

    /** The column labels of a table, in the order of their numbers; null for other nodes. */
    public Vector getTableItems()
    {
        if (!table || entry == null) return null;
        Vector items = new Vector();
        for (int i = 0; i < entry.children.size(); i++)
            items.addElement(((MibNode)entry.children.elementAt(i)).label);
        return items;
    }
}
