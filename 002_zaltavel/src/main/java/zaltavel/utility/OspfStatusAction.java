/*
 * An Action that calls Algo.supportOspfMib with one device's SNMP settings and reports completion
 * to a callback. After executeAction, getResult holds the returned boolean, while fatalException
 * and getFatalExceptionMessage tell whether the check itself failed. The callback's end receives
 * false only in those fatal cases.
 */
package zaltavel.utility;

import com.adventnet.snmp.snmp2.SnmpException;

import zaltavel.algo.Algo;

public class OspfStatusAction implements Action {


    private String ip, community;
    private boolean result;
    private int port, timeout, retries;
    private callback notify;
    
    private boolean exceptionFound;
    private String fatalExceptionMessage;
    
    public OspfStatusAction (String ip, String community, int port, int timeout, int retries,
			 callback notify) {
		
	this.ip=ip;
	this.community=community;
        this.port=port;
	this.timeout=timeout;
	this.retries=retries;
	this.notify=notify;
        
        exceptionFound=false;
        fatalExceptionMessage="";
        result=false;
    }
    
    /**
     * Same as the other constructor, but takes the port as text; unparsable text prints a warning
     * and leaves port at 0.
     */
    public OspfStatusAction (String ip, String community, String port, int timeout, int retries,
			 callback notify) {
		
	this.ip=ip;
	this.community=community;
	this.timeout=timeout;
	this.retries=retries;
	this.notify=notify;
        
        exceptionFound=false;
        fatalExceptionMessage="";
        result=false;
        
        try {
            this.port=Integer.parseInt(port);
        }
        catch (NumberFormatException ex) {
            System.out.println("Warning while trying to convert a port value from string to int");
            this.port=0;
        }
    }
    
    public void executeAction () {
	
        
        try {
            Algo algo= new Algo();
            System.out.println("Checking ospf support for "+ip);
            // result is set only when this call returns normally; on every other path it keeps the
            // false given by the constructor.
            result=algo.supportOspfMib(ip, community, port, timeout, retries);
            notify.end(true);
            return;
        }  
        catch (SnmpException ex) {
            // A "no such variable" error is taken as a negative answer rather than a failure:
            // result stays false and end(true) is sent. String.valueOf turns a null message into
            // "null", so indexOf cannot throw.
            if (String.valueOf(ex.getMessage()).indexOf("no such variable")==-1) {
                exceptionFound=true;
                fatalExceptionMessage=ex.getMessage();
                notify.end(false);
            }
            else {
                System.out.println("Device "+ip+" don't export ospf mib variables or don't support ospf");
                notify.end(true);
            }
            return;
        }
        catch (RuntimeException ex) {
            // An unchecked error is fatal as well, and still ends the action.
            exceptionFound=true;
            fatalExceptionMessage=ex.toString();
            notify.end(false);
        }
    }
    
    public boolean fatalException () {
        return exceptionFound;
    }
    
    public String getCommunity() {
	return community;
    }
    
    public String getFatalExceptionMessage () {
        return fatalExceptionMessage;
    }
    
    public String getIp() {
	return ip;
    }
    
    public int getPort () {
        return port;
    }
    
    public boolean getResult () {
        return result;
    }
}
