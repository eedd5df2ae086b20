package zaltavel.structures;

import java.util.Vector;

/**
 * This class represents the main network information, with a Vector of the
 * routers attached to this network.
 */
public class NetworkInfo {

	private String ipnet;
	private String netmask;
	private int transit;
	private String designedRid;
	private String designedIp;
	private String area;
	private String as; // as which this network belongs
	private Vector attacchedRouterList;

	/**
	 * This constructor starts with its own empty router list.
	 */
	public NetworkInfo(String ip, String netmask, int transit, String designedRid,
			String designedIp, String area, String as) {

		this.ipnet = ip;
		this.netmask = netmask;
		this.transit = transit;
		this.designedIp = designedIp;
		this.designedRid = designedRid;
		this.area = area;
		this.as = as;

		// A fresh Vector, so getAttacchedRouterList returns a non-null list for networks built
		// this way.
		this.attacchedRouterList = new Vector();

	}

	/**
	 * AN instance for the NetworkInfo class.
	 * 
	 * @param ip
	 *            It is the ip(net id) for the network.
	 * @param netmask
	 *            The netmask for the network.
	 * @param transit
	 *            Determine if it is a transit network or stub network.
	 * @param designedRid
	 *            The RouterId of the DR of the transit network.
	 * @param designedIp
	 *            The ip of the DR of the transit network.
	 * @param area
	 *            The area id.
	 */
	public NetworkInfo(String ip, String netmask, int transit, String designedRid,
			String designedIp, String area, String as, Vector attachedRouter) {
		this.ipnet = ip;
		this.netmask = netmask;
		this.transit = transit;
		this.designedIp = designedIp;
		this.designedRid = designedRid;
		this.area = area;
		this.as = as;

		// The caller's Vector is kept by reference, so later changes by either side are shared. A
		// null list is stored as is.
		this.attacchedRouterList = attachedRouter;

	}

	/**
	 * @return the area.
	 */
	public String getArea() {
		return this.area;
	}

	public String getAs() {
		return this.as;
	}

	/**
	 * Return the Vector of the routers attached to this network.
	 * 
	 * @return the attacchedRouterList.
	 */
	public Vector getAttacchedRouterList() {
		// Returns the live list; adding or removing routers here changes this network.
		return this.attacchedRouterList;
	}

	public String getDesignedIp() {
		return this.designedIp;
	}

	public String getDesignedRid() {
		return this.designedRid;
	}

	public String getIpNet() {
		return this.ipnet;
	}

	public String getNetmask() {
		return this.netmask;
	}

	/**
	 * Returns the stored int as is, not a boolean.
	 */
	public int isTransit() {
		return this.transit;
	}

	/**
	 * Set the attachedRouterList.
	 * 
	 * @param attacchedRouterList
	 *            The attachedRouterList to set.
	 */
	public void setAttacchedRouterList(Vector attacchedRouterList) {
		this.attacchedRouterList = attacchedRouterList;
	}

}
