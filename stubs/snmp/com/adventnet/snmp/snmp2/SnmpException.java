package com.adventnet.snmp.snmp2;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.SnmpException:
 * an SNMP failure, and the texts of the SNMP error-status codes.
 */
public class SnmpException extends Exception
{
    static final String[] errors = { "no error", "response too big", "no such variable",
        "bad value", "read only variable", "general error", "no access", "wrong type",
        "wrong length", "wrong encoding", "wrong value", "no creation", "inconsistent value",
        "resource unavailable", "commit failed", "undo failed", "authorization error",
        "not writable", "inconsistent name" };

    public SnmpException(String s)
    {
        super(s);
    }

    /** The text of an error status, or of a v2 exception (128..130) in a variable binding. */
    public static String exceptionString(byte errstat)
    {
        int e = errstat & 0xff;
        if (e < errors.length) return errors[e];
        if (e == 128) return "no such object";
        if (e == 129) return "no such instance";
        if (e == 130) return "end of mib view";
        return "unknown error " + e;
    }
}
