package zaltavel.structures.gui;

import java.util.Hashtable;
import java.util.Vector;

public class InterABR_NoABRPanelData
{
   /**
    * Both start as empty collections rather than null. The setters keep the caller's own objects,
    * so later changes made by the caller show through here.
    */
   private Hashtable abrInfo = new Hashtable();
   private Vector retrievedAreas = new Vector();

   /**
    * @return the hashtable containing the ABR info
    */
   public Hashtable getAbrInfo() {  return abrInfo; }

   /**
    * @return the retrieved areas info for the current devices
    */
   public Vector getRetrievedAreas() {  return retrievedAreas; }

   /**
    * @param ht the retrieved data about ABR
    */
   public void setAbrInfo(Hashtable ht) {
      abrInfo = ht;
   }

   /**
    * @param v the retrieved areas data
    */
   public void setRetrievedAreas(Vector v) {
      retrievedAreas = v;
   }

} // End of class InterABR_NoABRPanelData
