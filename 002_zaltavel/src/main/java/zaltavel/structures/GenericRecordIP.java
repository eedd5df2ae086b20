/*
 * Holds one mutable IP record of a device interface: address, netmask, network, AS, area,
 * community, interface id, SNMP and OSPF flags, port and a virtual-link-end marker. The SNMP and
 * OSPF flags are stored as 0/1 ints but read and written as booleans, and setIpNetmask keeps
 * address, netmask and network in step.
 */
package zaltavel.structures;

import zaltavel.utility.MyConst;
import zaltavel.utility.NetworkUtils;

// IP (network) information (to be stored in a table) - universal data type for IP records
public class GenericRecordIP {

	private String r_ip = null;
	private String r_netmask = null;
	private String r_network = null;
	private String r_as = null;
	private String r_areaid = null;
	private String r_community = null;
	private long r_interfaceid = 0;
	private int r_snmpsupport = 0;
	private int r_ospfsupport = 0;
	private int r_port = 0;
	private int isVirtualEnd = 0; // 0 not virtual link end (default clean network) 1 virtual link end

	/**
	 * Default record: empty strings, interface id -1 and port DEFAULT_NULL_SNMP_PORT. The virtual-end flag stays 0.
	 */
	public GenericRecordIP() {
		this.r_ip = "";
		this.r_netmask = "";
		this.r_network = "";
		this.r_as = "";
		this.r_areaid = "";
		this.r_community = "";
		this.r_interfaceid = -1;
		this.r_snmpsupport = 0;
		this.r_ospfsupport = 0;
		this.r_port = MyConst.DEFAULT_NULL_SNMP_PORT;
	}

	/**
	 * Stores every argument as given with no checks, so fields may be null here, unlike with the
	 * no-argument constructor.
	 */
	public GenericRecordIP(String ip, String netmask, String network, String as, String areaid, String community,
			long interfaceid, int snmpsupport, int ospfsupport, int port) {
		this.r_ip = ip;
		this.r_netmask = netmask;
		this.r_network = network;
		this.r_as = as;
		this.r_areaid = areaid;
		this.r_community = community;
		this.r_interfaceid = interfaceid;
		this.r_snmpsupport = snmpsupport;
		this.r_ospfsupport = ospfsupport;
		this.r_port = port;
	}

	public String getAreaId() {
		return this.r_areaid;
	}

	public String getAs() {
		return this.r_as;
	}

	public String getCommunity() {
		return this.r_community;
	}

	public long getInterfaceId() {
		return this.r_interfaceid;
	}

	public String getIp() {
		return this.r_ip;
	}

	public int getIsVirtualEnd() {
		return this.isVirtualEnd;
	}

	public String getNetmask() {
		return this.r_netmask;
	}

	public String getNetwork() {
		return this.r_network;
	}

	public boolean getOspfSupport() {
		// Only exactly 1 reads as true; a value such as 2 from the full constructor reads as
		// false.
		if (this.r_ospfsupport == 1)
			return true;
		else
			return false;
	}

	public int getPort() {
		return this.r_port;
	}

	public boolean getSnmpSupport() {
		if (this.r_snmpsupport == 1)
			return true;
		else
			return false;
	}

	/**
	 * Renders the int port as text, so 161 becomes "161".
	 */
	public String getToStringPort() {
		return String.valueOf(this.r_port);
	}

	public void setAreaId(String areaid) {
		this.r_areaid = areaid;
	}

	public void setAs(String as) {
		this.r_as = as;
	}

	public void setCommunity(String community) {
		this.r_community = community;
	}

	public void setInterfaceId(long interfaceId) {
		this.r_interfaceid = interfaceId;
	}

	public void setIp(String ip) {
		this.r_ip = ip;
	}

	/**
	 * Sets address and netmask together and recomputes the network from them with
	 * NetworkUtils.ipBitToBit; setIp alone leaves netmask and network unchanged.
	 */
	public void setIpNetmask(String ip, String netmask) {
		this.r_ip = ip;
		this.r_netmask = netmask;
		this.r_network = NetworkUtils.ipBitToBit(ip, netmask);
	}

	public void setOspfsupport(boolean support) {
		if (support)
			this.r_ospfsupport = 1;
		else
			this.r_ospfsupport = 0;
	}

	public void setPort(int port) {
		this.r_port = port;
	}

	public void setPort(String port) {
		try {
			this.r_port = Integer.parseInt(port);
		} catch (NumberFormatException ne) {
			// On a non-numeric string such as "abc" only a warning is printed and the previous
			// port is kept.
			System.out.println("Warning : incorrect port type");
		}
	}

	public void setSnmpSupport(boolean support) {
		if (support)
			this.r_snmpsupport = 1;
		else
			this.r_snmpsupport = 0;
	}

	/**
	 * Takes any int; the field comment gives a meaning only to 0 and 1.
	 */
	public void setVirtualEnd(int value) {
		this.isVirtualEnd = value;
	}

	public String toString() {
		// The text form is the address alone, with the other fields left out.
		return this.r_ip;
	}

}
