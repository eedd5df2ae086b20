package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.SnmpException;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.beans.ErrorMessages: the
 * texts of SnmpTarget.getErrorCode(): -1 success, 0..18 the SNMP error status, REQUEST_TIMEOUT no answer.
 */
public class ErrorMessages
{
    public static final int REQUEST_TIMEOUT = 100;

    public ErrorMessages()
    {
    }

    public String getErrorString(int code)
    {
        if (code == -1) return "No error";
        if (code == REQUEST_TIMEOUT) return "Request Timed out to the agent";
        if (code >= 0 && code <= 18) return "Error in response: " + SnmpException.exceptionString((byte)code);
        return "Failed: error " + code;
    }
}
