package zaltavel.structures.gui;

import zaltavel.structures.graph.Graph;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between a frame
 * and the search Topology Thread.
 */

public class DetectingTopologyPanelData {
   /**
    * Until they are set, getUpdate returns false and getGraph returns null.
    */
   private boolean updateRid = false;
   private Graph gr = null;

   /**
    * @return the current topology
    */
   public Graph getGraph() {
      return gr;
   }

   /**
    * @return the state of topology selection
    */
   public boolean getUpdate() {
      return updateRid;
   }

   /**
    * @param gr The current discovered graph
    */
   public void setGraph(Graph gr) {
      // Stores the reference, so the frame and the search thread share one Graph object.
      this.gr = gr;
   }

   /**
    * @param status The current status of topology selection
    */
   public void setUpdateRid(boolean status) {
      updateRid = status;
   }

} // End of Class DetectingTopologyPanelData
