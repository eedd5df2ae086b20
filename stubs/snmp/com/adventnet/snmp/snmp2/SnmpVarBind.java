package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.SnmpVarBind: one
 * variable binding of a response, printed as "<numeric oid>: <value>".
 */
public class SnmpVarBind
{
    SnmpOID oid;
    Variable value;
    int errindex;

    SnmpVarBind(SnmpOID oid, Variable value, int errindex)
    {
        this.oid = oid;
        this.value = value;
        this.errindex = errindex;
    }

    public SnmpOID getObjectID()
    {
        return oid;
    }

    /** The value, as SNMP4J holds it. */
    public Variable getVariable()
    {
        return value;
    }

    /** The error status of a v1 response, or the v2 exception of this binding; 0 if none. */
    public int getErrindex()
    {
        return errindex;
    }

    public String toString()
    {
        return oid + ": " + format(value);
    }

    /** OCTET STRING as text when printable, else lowercase hex bytes; other types as SNMP4J prints them. */
    static String format(Variable v)
    {
        if (!(v instanceof OctetString)) return String.valueOf(v);
        byte[] b = ((OctetString)v).getValue();
        boolean printable = true;
        for (int i = 0; i < b.length; i++)
            if ((b[i] < 32 || b[i] > 126) && b[i] != '\r' && b[i] != '\n' && b[i] != '\t') printable = false;
        if (printable) return new String(b);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            sb.append(i == 0 ? "" : " ").append(Character.forDigit((b[i] >> 4) & 15, 16)).append(Character.forDigit(b[i] & 15, 16));
        return sb.toString();
    }
}
