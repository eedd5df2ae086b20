package zaltavel.structures.gui;

import zaltavel.structures.DeviceAreas;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class AreaListPanelData
{
   /**
    * Both fields start null, so a reader must treat null as nothing chosen yet, until the other
    * frame calls the matching setter.
    */
   private String selectedArea=null;
   private DeviceAreas areasInfo=null;

   /**
    * @return the selected net covered by areas
    */
   public DeviceAreas getAreasInfo(){return areasInfo;}

   /**
    * @return the selected area
    */
   public String getSelectedArea(){return selectedArea;}

   /**
    * setting selected net covered by areas
    * @param data the selected areas in this device
    */
   public void setAreasInfo(DeviceAreas data){
      // Keeps the reference it is given; changes made later to that DeviceAreas show through here.
      areasInfo=data;
   }

   /**
    * setting selected area
    * @param data the selected area
    */
   public void setSelectedArea(String data){
      selectedArea=data;
   }
} // End of Class AreaListPanelData
