package zaltavel.structures.gui;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class AreaOptionDiscoveryPanelData
{
   private int selectedOption=0; //option choosen by user

   /**
    * @return the current selected option
    */
   public int getSelectedOption(){ return selectedOption;}

   /**
    * set the current option choosen by user
    * @param opt the user option
    */
   public void setSelectedOption(int opt){ selectedOption = opt;}

} // End of class AreaOptionDiscoveryPanelData
