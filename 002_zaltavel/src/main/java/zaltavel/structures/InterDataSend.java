/*
 * Gathers one data object for each panel of the inter-AS topology discovery process into a single
 * holder. The constructor creates all twelve eagerly, so no getter returns null. Each getter hands
 * back the same instance on every call, so a change made through it is seen by any later caller.
 * No two fields share an instance: the ABR and no-ABR data are separate InterABR_NoABRPanelData
 * objects, and device, network and area choices are three separate DeviceChoicePanelData objects.
 */
package zaltavel.structures;

import zaltavel.structures.gui.AsFoundPanelData;
import zaltavel.structures.gui.AsOptionPanelData;
import zaltavel.structures.gui.ChoicePanelData;
import zaltavel.structures.gui.CommunityPanelData;
import zaltavel.structures.gui.DetectingInterTopologyPanelData;
import zaltavel.structures.gui.DeviceChoicePanelData;
import zaltavel.structures.gui.InterABR_NoABRPanelData;
import zaltavel.structures.gui.InterChoicePanelData;
import zaltavel.structures.gui.InterInputPanelData;

/**
 * This class represents the general input for the whole Inter AS topology
 * discover process.
 */

public class InterDataSend {

	private InterInputPanelData inputdata;
	private AsOptionPanelData asOptionData;
	private CommunityPanelData communityData;
	private AsFoundPanelData asFoundData;
	private ChoicePanelData choiceData;
	private DeviceChoicePanelData deviceChoiceData;
	private InterChoicePanelData interChoiceData;
	private InterABR_NoABRPanelData interInputNoABRData;
	private InterABR_NoABRPanelData interInputABRData;
	private DetectingInterTopologyPanelData detectingInterTopologyData;
	private DeviceChoicePanelData networkChoiceData;
	private DeviceChoicePanelData areaChoiceData;

	public InterDataSend() {
		this.inputdata = new InterInputPanelData();
		this.asOptionData = new AsOptionPanelData();
		this.communityData = new CommunityPanelData();
		this.asFoundData = new AsFoundPanelData();
		this.choiceData = new ChoicePanelData();
		this.deviceChoiceData = new DeviceChoicePanelData();
		this.interChoiceData = new InterChoicePanelData();
		this.interInputNoABRData = new InterABR_NoABRPanelData();
		this.interInputABRData = new InterABR_NoABRPanelData();
		this.detectingInterTopologyData = new DetectingInterTopologyPanelData();
		this.networkChoiceData = new DeviceChoicePanelData();
		this.areaChoiceData = new DeviceChoicePanelData();
	}

	public DeviceChoicePanelData getAreaDeviceChoicePanelData() {
		return this.areaChoiceData;
	}

	public AsFoundPanelData getAsFoundPanelData() {
		return this.asFoundData;
	}

	public AsOptionPanelData getAsOptionPanelData() {
		return this.asOptionData;
	}

	public ChoicePanelData getChoicePanelData() {
		return this.choiceData;
	}

	public CommunityPanelData getCommunityPanelData() {
		return this.communityData;
	}

	public DeviceChoicePanelData getDeviceChoicePanelData() {
		return this.deviceChoiceData;
	}

	public InterInputPanelData getInputPanelData() {
		return this.inputdata;
	}

	/**
	 * Returns the ABR data object, not the no-ABR one, although the two have the same type.
	 */
	public InterABR_NoABRPanelData getInterAbrFoundedPanelData() {
		return this.interInputABRData;
	}

	public InterChoicePanelData getInterChoicePanelData() {
		return this.interChoiceData;
	}

	public InterABR_NoABRPanelData getInterInputNoAbrPaneldata() {
		return this.interInputNoABRData;
	}

	public DetectingInterTopologyPanelData getInterTopologyPaneldata() {
		return this.detectingInterTopologyData;
	}

	/**
	 * Network choice has the same type as device and area choice but is its own instance, so
	 * calling the wrong one of these three getters still compiles and silently reads other data.
	 */
	public DeviceChoicePanelData getNetworkDeviceChoicePanelData() {
		return this.networkChoiceData;
	}

}
