package com.adventnet.snmp.snmp2;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.SnmpOID: a numeric
 * object identifier, written ".1.3.6.1..."; sub-identifiers are unsigned 32-bit, held in ints.
 */
public class SnmpOID
{
    int[] value;

    /** s is numeric and dotted, with or without the leading dot; anything else leaves no value. */
    public SnmpOID(String s)
    {
        try
        {
            String[] parts = (s.startsWith(".") ? s.substring(1) : s).split("\\.");
            int[] v = new int[parts.length];
            for (int i = 0; i < v.length; i++)
            {
                long n = Long.parseLong(parts[i]);
                if (n < 0 || n > 0xffffffffL) return;
                v[i] = (int)n;
            }
            value = v;
        }
        catch (NumberFormatException e)
        {
        }
    }

    public SnmpOID(int[] value)
    {
        this.value = value;
    }

    public int[] toValue()
    {
        return value;
    }

    public String toString()
    {
        if (value == null) return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length; i++)
            sb.append(".").append(value[i] & 0xffffffffL);
        return sb.toString();
    }
}
