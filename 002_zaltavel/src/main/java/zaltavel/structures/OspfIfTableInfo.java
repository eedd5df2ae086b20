package zaltavel.structures;

public class OspfIfTableInfo {
	
	private String ip;
	private String areaId;
	
	/**
	 * Pairs an interface ip with its area id. Neither can change after construction.
	 */
	public OspfIfTableInfo(String ip,String areaId) {
		
		this.ip = ip;
		this.areaId=areaId;
	}

	/**
	 * @return Returns the areaId.
	 */
	public String getAreaId() {
		return this.areaId;
	}

	/**
	 * @return Returns the ip.
	 */
	public String getIp() {
		return this.ip;
	}

}
