package zaltavel.structures;

import java.util.Vector;

/**
 * This represents the router information. A router is represented by its
 * routerId together with its areas and ip.
 */
public class RouterIdInfo extends DeviceAreas {

	private String routerId;

	/**
	 * An empty router id by default. The implicit super call runs the DeviceAreas no-arg
	 * constructor.
	 */
	public RouterIdInfo() {
		this.routerId = "";
	}

	/**
	 * Builds up an instance of the class.
	 * 
	 * @param routerId
	 *            The routerId of the router.
	 * @param areas
	 *            A vector containing the area to witch this router belong.
	 */

	public RouterIdInfo(String routerId, Vector areas, Vector ipinfo) {

		super(areas, ipinfo);

		this.routerId = routerId;
	}

	/**
	 * Lists of routers display their router id.
	 */
	@Override
	public String toString() {

		return this.routerId;
	}

}
