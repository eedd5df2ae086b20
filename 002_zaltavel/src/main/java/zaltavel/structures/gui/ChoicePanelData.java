package zaltavel.structures.gui;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class ChoicePanelData
{
   //possible option choosen by user
   public final static int FIND_FROM_ANOTHER_DEVICE = 200;
   /**
    * These two values are the only named options for this choice.
    */
   public final static int TRY_AGAIN = 201;

   /**
    * -1 matches neither constant, so it means no choice has been made yet.
    */
   private int selectedOption=-1; //option choosen by user

   /**
    * @return the current selected option
    */
   public int getSelectedOption(){ return selectedOption;}

   /**
    * set the current option choosen by user
    * @param opt the user option
    */
   public void setSelectedOption(int opt){ selectedOption = opt;}

} // End of class ChoicePanelData
