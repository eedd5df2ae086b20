package zaltavel.structures.gui;

import zaltavel.structures.GenericRecordIP;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class DeviceChoicePanelData
{
   /**
    * Null until setData runs, so a reader must treat null as meaning no device has been chosen.
    */
   private GenericRecordIP selectedInfo=null;

   /**
    * @return the choosen info about a devices from cache
    */
   public GenericRecordIP getSelectedInfo(){return selectedInfo;}

   /**
    * setting choosen device properties
    * @param rec the selected device from the devices list
    */
   public void setData(GenericRecordIP rec){
      selectedInfo=rec;
   }
} // End of Class DeviceChoicePanelData
