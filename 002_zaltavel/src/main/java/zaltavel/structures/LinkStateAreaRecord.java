/*
 * Holds one row of OSPF area state for an AS: area id, import-external setting, border-router and
 * AS-border-router counts, LSA count and stub setting. There are no setters, so every value,
 * counts included, is a string fixed at construction.
 */
package zaltavel.structures;

/**
 * It represents a record for the ospf_link_state_area table. This record
 * represents the link state collecting OSPF information.
 */

public class LinkStateAreaRecord {

	private String asNumber;
	private String ospfAreaId;
	private String ospfImportAsExtern;
	private String ospfAreaBdrRtrCount;
	private String ospfAsBdrRtrCount;
	private String ospfAreaLsaCount;
	private String ospfAreaStub;

	/**
	 * All seven arguments are strings, so a swapped pair compiles unnoticed; the order is AS,
	 * area, import-external, area border count, AS border count, LSA count, stub.
	 */
	public LinkStateAreaRecord(String asnumber, String ospfAreaId,
			String importAsExtern, String areaBdrRtrCount, String asBdrRtrCount,
			String arealsaCount, String areaStub) {

		this.asNumber = asnumber;
		this.ospfAreaId = ospfAreaId;
		this.ospfImportAsExtern = importAsExtern;
		this.ospfAreaBdrRtrCount = areaBdrRtrCount;
		this.ospfAsBdrRtrCount = asBdrRtrCount;
		this.ospfAreaLsaCount = arealsaCount;
		this.ospfAreaStub = areaStub;
	}

	public String getAreaBdrRtrCount() {
		return this.ospfAreaBdrRtrCount;
	}

	public String getAreaId() {
		return this.ospfAreaId;
	}

	public String getAreaStub() {
		return this.ospfAreaStub;
	}

	public String getArealsaCount() {
		return this.ospfAreaLsaCount;
	}

	public String getAsBdrRtrCount() {
		return this.ospfAsBdrRtrCount;
	}

	public String getAsNumber() {
		return this.asNumber;
	}

	public String getImportAsExtern() {
		return this.ospfImportAsExtern;
	}

}
