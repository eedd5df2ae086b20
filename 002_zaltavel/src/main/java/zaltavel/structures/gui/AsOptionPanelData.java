package zaltavel.structures.gui;

import zaltavel.structures.GenericRecordIP;

/**
 * This class is used for holding data entered by user
 * currently is used to communicate data between two frames
 */

public class AsOptionPanelData
{
   /**
    * The database, user and network versions of the record are kept side by side, so the reader
    * can compare them or choose one. Each stays null until its setter runs.
    */
   private GenericRecordIP recordDB = null; // info from db
   private GenericRecordIP recordUser = null; // info from user input
   private GenericRecordIP recordNet = null; // info from net

   /**
    * Starts at 0. No option constants are defined here, so the meaning of each number rests with
    * the frames that set and read it.
    */
   private int selectedOption=0; //option choosen by user
   /**
    * Written through setSelectedAs and read through getCurrentSelectedAs; empty until set.
    */
   private String currentSelectedAs="";
   private boolean modifyCommunity=false;

   /**
    * @return the current choosen as
    */
   public String getCurrentSelectedAs(){return currentSelectedAs;}

   /**
    * @return the status of community
    */
   public boolean getModifyCommunity(){return modifyCommunity;}

   /**
    * @return the db record
    */
   public GenericRecordIP getRecordDB(){ return recordDB; }

   /**
    * @return the net record
    */
   public GenericRecordIP getRecordNet(){ return recordNet; }

   /**
    * @return the user record
    */
   public GenericRecordIP getRecordUser(){ return recordUser; }

   /**
    * @return the current selected option
    */
   public int getSelectedOption(){ return selectedOption;}

/**
 * Set the current switch community status
 * @param flag the current status of community
 */
public void setModifyCommunity(boolean flag){modifyCommunity=flag;}

   /**
    * set the db record
    * @param rec the current load from the db table
    */
   public void setRecordDB(GenericRecordIP rec){ recordDB = rec; }

   /**
    * set the net record
    * @param rec the current loaded from net
    */
   public void setRecordNet(GenericRecordIP rec){ recordNet = rec; }

   /**
    * set the user record
    * @param rec the current input record from user
    */
   public void setRecordUser(GenericRecordIP rec){ recordUser = rec; }

   /**
    * set the current selected as
    * @param as the user as choice
    */
   public void setSelectedAs(String as){currentSelectedAs=as;}

   /**
    * set the current option choosen by user
    * @param opt the user option
    */
   public void setSelectedOption(int opt){ selectedOption = opt;}

} // End of class AsOptionPanelData
