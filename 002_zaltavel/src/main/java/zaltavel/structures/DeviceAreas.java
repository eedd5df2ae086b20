/*
 * Collects the area identifiers seen on devices, plus one GenericRecordIP for each added address.
 * Each add overload records an area only once, skipping duplicates via contains, but always
 * appends a new IP record, so ipInfo can hold more entries than areas. The overloads differ in how
 * much of the record they fill, and the first sets neither netmask nor area id.
 */
package zaltavel.structures;

import java.util.Vector;

public class DeviceAreas {
    private Vector areas;
    private Vector ipInfo;
	
	public DeviceAreas ()
	{
		areas=new Vector();
		ipInfo=new Vector();
	}
    
    /**
     * Stores the given vectors directly. A null vector causes a NullPointerException later in add
     * or isEmpty.
     */
    public DeviceAreas (Vector areas, Vector ipInfo)
    {
        this.areas=areas;
        this.ipInfo=ipInfo;

    }
	
	public void add(String area, String ip, String community, int port)
    {
        if(!areas.contains(area)) areas.addElement(area);
		GenericRecordIP record=new GenericRecordIP();
		record.setIp(ip);
		record.setCommunity(community);
		record.setPort(port);
		ipInfo.addElement(record);
		
	}

    public void add(String area, String ip, String netmask, String community, int port)
    {
        if(!areas.contains(area)) areas.addElement(area);
		GenericRecordIP record=new GenericRecordIP();
		record.setIpNetmask(ip, netmask);
		record.setCommunity(community);
		record.setPort(port);
        record.setAreaId(area);
		ipInfo.addElement(record);

	}
    
    /**
     * snmpsupport and ospfsupport are integer flags: only 1 maps to true, and any other value,
     * such as 0, 2 or -1, maps to false.
     */
    public void add(String area, String ip, String netmask, String community, int snmpsupport, int ospfsupport, int port,String as)
    {
        if(!areas.contains(area)) areas.addElement(area);
            //Controllo su che valore assumere per snmpsupport
        boolean snmp;
        if(snmpsupport==1) snmp=true;
        else snmp=false;
        //Controllo su che valore assumere per ospfsupport
        boolean ospf;
        if(ospfsupport==1) ospf=true;
        else ospf=false;
		GenericRecordIP record=new GenericRecordIP();
		record.setIpNetmask(ip, netmask);
		record.setCommunity(community);
		record.setPort(port);
        record.setAreaId(area);
        record.setSnmpSupport(snmp);
        record.setOspfsupport(ospf);
        record.setAs(as);
		ipInfo.addElement(record);

	}

	
    /**
     * Returns the field itself, so changes made by the caller appear in this object.
     */
    public Vector getAreas()
    {
    	return areas;
    }
	
	public Vector getIpInfo()
    {
		return ipInfo;
	}

    /**
     * Returns true only when both vectors are empty. The add overloads always fill both, but the
     * setters can make them disagree.
     */
    public boolean isEmpty()
    {
        //Controlla che non esista traccia di aree ne informazioni generiche su ip
        if(areas.isEmpty() && ipInfo.isEmpty()) return true;
        return false;
        
    }
	
	public void setAreas(Vector areas)
	{
		this.areas=areas;
	
	}

	public void setIpInfo(Vector ipInfo)
	{
		this.ipInfo=ipInfo;

	}
	
}
