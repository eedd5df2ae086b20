/*
 * Groups one instance of each GUI panel data class. The constructor creates every instance
 * together, and the getters always return those same objects. DeviceChoicePanelData is used three
 * times, for device, network and area choice, and each use has its own instance.
 */
package zaltavel.structures;

import zaltavel.structures.gui.AreaListPanelData;
import zaltavel.structures.gui.AreaOptionDiscoveryPanelData;
import zaltavel.structures.gui.AsFoundPanelData;
import zaltavel.structures.gui.AsOptionPanelData;
import zaltavel.structures.gui.ChoicePanelData;
import zaltavel.structures.gui.CommunityPanelData;
import zaltavel.structures.gui.DetectingTopologyPanelData;
import zaltavel.structures.gui.DeviceChoicePanelData;
import zaltavel.structures.gui.InputPanelData;

//Questa classe istanzia le classi contenenti dati contenuti nel vector della DataPacket temporanea.
//Usata all'inizio di ogni comunicazione nella sendData per svuotare il packet
public class DataSend {



private InputPanelData inputdata;
private AsOptionPanelData asOptionData;
private CommunityPanelData communityData;
private AsFoundPanelData asFoundData;
private AreaListPanelData areaListData;
private AreaOptionDiscoveryPanelData areaOptionDiscoveryData;
private DeviceChoicePanelData deviceChoiceData;
/**
 * networkChoiceData and areaChoiceData have the same type as deviceChoiceData but are separate
 * objects, so a change made through one getter does not affect the other two.
 */
private DeviceChoicePanelData networkChoiceData;
private DeviceChoicePanelData areaChoiceData;
private ChoicePanelData choiceData;
private DetectingTopologyPanelData detectingTopologyData;

/**
 * Every field gets a new object here, so no getter returns null. A new DataSend gives a complete
 * set of new panel data objects.
 */
public DataSend(){
    inputdata=new InputPanelData();
    asOptionData=new AsOptionPanelData();
    communityData=new CommunityPanelData();
    asFoundData=new AsFoundPanelData();
    areaListData= new AreaListPanelData();
    areaOptionDiscoveryData=new AreaOptionDiscoveryPanelData();
    deviceChoiceData=new DeviceChoicePanelData();
    networkChoiceData=new DeviceChoicePanelData();
    areaChoiceData=new DeviceChoicePanelData();
    choiceData=new ChoicePanelData();
    detectingTopologyData=new DetectingTopologyPanelData();
}

/**
 * Returns the area-choice instance, which is distinct from those returned by
 * getDeviceChoicePanelData and getNetworkDeviceChoicePanelData.
 */
public DeviceChoicePanelData getAreaDeviceChoicePanelData(){
    return areaChoiceData;
}

public AreaListPanelData getAreaListPanelData(){
    return areaListData;
}

public AreaOptionDiscoveryPanelData getAreaOptionDiscoveryPanelData(){
    return areaOptionDiscoveryData;
}

public AsFoundPanelData getAsFoundPanelData(){
    return asFoundData;
}


public AsOptionPanelData getAsOptionPanelData(){
    return asOptionData;
}

public ChoicePanelData getChoicePanelData(){
    return choiceData;
}


public CommunityPanelData getCommunityPanelData(){
    return communityData;
}

public DetectingTopologyPanelData getDetectingTopologyPanelData(){
    return detectingTopologyData;
}

public DeviceChoicePanelData getDeviceChoicePanelData(){
    return deviceChoiceData;
}

public InputPanelData getInputPanelData(){
    return inputdata;
}

public DeviceChoicePanelData getNetworkDeviceChoicePanelData(){
    return networkChoiceData;
}


}
