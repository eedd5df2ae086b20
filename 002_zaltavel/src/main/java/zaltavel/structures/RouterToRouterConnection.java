/*
 * Records, under an id, a link from one router to another, both given as strings, with the
 * source-side interface, a type string and a Vector of metrics kept by reference.
 */
package zaltavel.structures;

import java.util.Vector;

public class RouterToRouterConnection {

	private long connId;
	private String sourceRouter;
	private String targetRouter;
	private String connInterface;
	private String type;
	private Vector metricList;

	public RouterToRouterConnection(long connId, String ridSource, String ridTarget,
			String sourceInterface, String type, Vector metricList) {

		this.sourceRouter = ridSource;
		this.targetRouter = ridTarget;
		this.connInterface = sourceInterface;
		this.type = type;
		this.metricList = metricList;
		this.connId = connId;
	}

	/**
	 * @return the connId
	 */
	public long getConnId() {
		return this.connId;
	}

	public String getConnInterface() {
		return this.connInterface;
	}

	public Vector getMetricList() {
		return this.metricList;
	}

	public String getSourceRouter() {
		return this.sourceRouter;
	}

	public String getTargetRouter() {
		return this.targetRouter;
	}

	public String getType() {
		return this.type;
	}

	@Override
	public String toString() {

		// The text form is the target router only, so two links to the same router print alike.
		return this.targetRouter;
	}
}
