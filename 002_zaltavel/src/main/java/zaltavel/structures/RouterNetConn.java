/*
 * Links a source network string to the IP record of a router, under a connection id, all fixed at
 * construction.
 */
package zaltavel.structures;

public class RouterNetConn {

	private String sourceNet;
	private GenericRecordIP ridinfo;
	private long connId;

	public RouterNetConn(String sourceNet, GenericRecordIP rinfo, long connId) {
		super();
		this.sourceNet = sourceNet;
		this.ridinfo = rinfo;
		this.connId = connId;
	}

	/**
	 * @return the connId
	 */
	public long getConnId() {
		return this.connId;
	}

	/**
	 * @return the ridinfo
	 */
	public GenericRecordIP getRouterInfo() {
		return this.ridinfo;
	}

	/**
	 * @return the sourceNet
	 */
	public String getSourceNet() {
		return this.sourceNet;
	}

	@Override
	public String toString() {

		// Needs a non-null record; the text form is that router's IP.
		return this.ridinfo.getIp();
	}

}
