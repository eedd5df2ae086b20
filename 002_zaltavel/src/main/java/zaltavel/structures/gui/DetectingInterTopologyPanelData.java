package zaltavel.structures.gui;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between a frame
 * and the search Topology Thread.
 */

public class DetectingInterTopologyPanelData extends DetectingTopologyPanelData
{
   /**
    * -1 means no panel has been recorded. The meaning of other numbers rests with the code that
    * sets and reads them.
    */
   private int from_panel = -1;

   /**
    * @return the passed integer to identify from which panel the request was sent
    */
   public int getFromPanel() { return from_panel; }

   /**
    * @param from_panel the identification number for the panel issued the
    * data request
    */
   public void setFromPanel(int from_panel) {
      this.from_panel=from_panel;
   }

} // End of Class DetectingInterTopologyPanelData
