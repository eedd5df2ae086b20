/*
 * Sends SNMP v1 or v2c requests to one agent through the SNMP4J instance held by the SnmpAPI:
 * syncSend, which needs open() called first, copies an SnmpPDU into an SNMP4J PDU, waits for the
 * answer with the session's timeout and retries, and rebuilds the reply as a new SnmpPDU.
 */
package com.adventnet.snmp.snmp2;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.snmp2.SnmpSession: requests
 * to one agent (peer, port, community, version), sent and answered through SNMP4J.
 */
public class SnmpSession
{
    SnmpAPI api;
    String peername = "localhost";
    int remotePort = 0;
    String community = "public";
    int timeout = 5000, retries = 0;
    int version = SnmpAPI.SNMP_VERSION_1;
    boolean open = false;

    public SnmpSession(SnmpAPI api)
    {
        this.api = api;
    }

    public SnmpAPI getSnmpAPI() { return api; }
    public void setPeername(String peername) { this.peername = peername; }
    public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
    public int getRemotePort() { return remotePort; }
    public void setCommunity(String community) { this.community = community; }
    /** in ms */
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getTimeout() { return timeout; }
    public void setRetries(int retries) { this.retries = retries; }
    public int getRetries() { return retries; }
    public void setVersion(int version) { this.version = version; }

    public void open() throws SnmpException
    {
        if (api.getSnmp() == null) throw new SnmpException("SnmpSession : cannot open the UDP socket");
        open = true;
    }

    public void close()
    {
        open = false;
    }

    /** UDP address of the peer; port 0 means the SNMP port. */
    UdpAddress getAddress(String host, int port) throws SnmpException
    {
        try
        {
            return new UdpAddress(java.net.InetAddress.getByName(host), port == 0 ? SnmpAPI.SNMP_PORT : port);
        }
        catch (IOException e)
        {
            throw new SnmpException("Unknown host " + host);
        }
    }

    /**
     * Sends pdu (v1 or v2c, with the community) and waits for the answer. Returns null on timeout.
     * A v1 error status is copied into every binding, where getErrindex() shows it.
     */
    public SnmpPDU syncSend(SnmpPDU pdu) throws SnmpException
    {
        if (!open) throw new SnmpException("SnmpSession : session not open");
        CommunityTarget target = new CommunityTarget(getAddress(peername, remotePort), new OctetString(community));
        target.setVersion(version == SnmpAPI.SNMP_VERSION_2C ? SnmpConstants.version2c : SnmpConstants.version1);
        PDU request = new PDU();
        request.setType(pdu.command);
        if (pdu.command == SnmpAPI.GETBULK_REQ_MSG)
        {
            request.setMaxRepetitions(pdu.maxRepetitions);
            request.setNonRepeaters(pdu.nonRepeaters);
        }
        for (int i = 0; i < pdu.varbinds.size(); i++)
            request.add(new VariableBinding(new OID(((SnmpVarBind)pdu.varbinds.elementAt(i)).oid.toValue())));
        PDU response = send(request, target);
        pdu.timeout = timeout;
        pdu.retries = retries;
        if (response == null) return null;
        SnmpPDU answer = new SnmpPDU();
        answer.command = (byte)response.getType();
        answer.timeout = timeout;
        answer.retries = retries;
        for (int i = 0; i < response.size(); i++)
        {
            VariableBinding vb = response.get(i);
            int err = response.getErrorStatus() != 0 ? response.getErrorStatus() : (vb.isException() ? vb.getSyntax() : 0);
            answer.varbinds.addElement(new SnmpVarBind(new SnmpOID(vb.getOid().getValue()), vb.getVariable(), err));
        }
        return answer;
    }

    /** Sends request to target with this session's timeout and retries; null on timeout. */
    PDU send(PDU request, Target target) throws SnmpException
    {
        target.setTimeout(timeout);
        target.setRetries(retries);
        try
        {
            ResponseEvent event = api.getSnmp().send(request, target);
            if (event.getError() != null) throw new SnmpException(event.getError().getMessage());
            return event.getResponse();
        }
        catch (IOException e)
        {
            throw new SnmpException("SnmpSession : " + e.getMessage());
        }
    }
}
