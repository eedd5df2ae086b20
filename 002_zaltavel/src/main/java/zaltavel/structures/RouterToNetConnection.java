/*
 * Records, under an id, that a router named by a string reaches a network through one of its
 * interfaces, with a Vector of metrics. The Vector and NetworkInfo are kept by reference and
 * returned as they are, so changes made through a getter show here.
 */
package zaltavel.structures;

import java.util.Vector;

public class RouterToNetConnection {

	private String sourceRouter;
	private NetworkInfo targetNet;
	private String connectRouterInterface;
	private Vector metricList;
	private long idConn;

	public RouterToNetConnection(long idconn, String sourceRouter,
			NetworkInfo targetNet, String connectRouterInterface, Vector metricList) {

		this.idConn = idconn;
		this.sourceRouter = sourceRouter;
		this.targetNet = targetNet;
		this.connectRouterInterface = connectRouterInterface;
		this.metricList = metricList;

	}

	public String getConnInterface() {
		return this.connectRouterInterface;
	}

	public long getIdConn() {
		return this.idConn;
	}

	public Vector getMetriclist() {
		return this.metricList;
	}

	public String getSourceRouter() {
		return this.sourceRouter;
	}

	public NetworkInfo getTargetNet() {
		return this.targetNet;
	}

	@Override
	public String toString() {
		// Shows the target network id and needs a non-null targetNet.
		return this.targetNet.getIpNet();
	}

}
