package zaltavel.structures.gui;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between inter topology frames.
 */

public class InterChoicePanelData
{
   private int selectedOption=-1;

   /**
    * @return the current selected option
    */
   public int getSelectedOption(){ return selectedOption;}

   /**
    * set the current option choosen by user
    * @param opt the user option
    */
   public void setSelectedOption(int opt){ selectedOption = opt;}

} // End of class InterChoicePanelData
