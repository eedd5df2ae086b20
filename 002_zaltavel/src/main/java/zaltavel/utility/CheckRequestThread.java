package zaltavel.utility;

/**
 * This class defines a thread that checks the status of the list of request
 */

class CheckRequestThread extends Thread
{
   private RunAction runAction;
   private StackAction stackAction;
   private int checkThreadSleepTime;
   private boolean checkStatus;

   /**
    * The check interval is read once, at construction, and passed to sleep as milliseconds.
    */
   public CheckRequestThread(RunAction r, StackAction st, ConfigurationData dc)
   {
      runAction=r;
      stackAction=st;
      setCheckStatus(false);
      checkThreadSleepTime=dc.getCheckThreadSleepTime();
   }

   /**
   * Return the current status of the thread
   * true if it is active
   * false if it is waiting
   * @return Current status
   */
   public synchronized boolean getCheckStatus(){
      return checkStatus;
   }

   /**
   * Set the current status to active and
   * wake up the waiting thread
   */
   public synchronized void notifyThread(){
      // The status is set before notify, and both happen under this object's lock, so
      // getCheckStatus already returns true by the time the waiting thread wakes.
      setCheckStatus(true);
      notify();
   }

   /**
   * Creates an infinte loop that checks if some
   * actions are changed their status
   */
   public void run()
   {
      setCheckStatus(true);
      while(true)
      {
         boolean result=true;
         // changeStatus and the wait both run under this object's lock. A notifyThread call
         // therefore cannot land between a failed check and the wait and be lost.
         synchronized(this)
         {
            result=runAction.changeStatus(); //check the actions
            // useWait waits only when the stack is empty, so while actions are pending the loop
            // keeps polling.
            if (!result) this.useWait(); //if no action can change status the thread wait
         }
         try{
            // The sleep is outside the lock, so notifyThread is not blocked during the pause.
            sleep(checkThreadSleepTime);
         }
         catch(java.lang.InterruptedException ex){
            // An interrupt is only printed. The loop has no exit, so the thread runs for the life
            // of the process.
            System.out.println("Ex : "+ex.getMessage());
         }
      }
   }

   /**
   * Set the status of the thread to parameter
   * @param status Status to be used
   */
   public synchronized void setCheckStatus(boolean status)
   {
      checkStatus = status;
   }

   /**
   * The thread goes in wait
   */
   public void useWait(){
      try{
         // The status goes false before waiting, so getCheckStatus reports the thread as idle.
         if(stackAction.isEmpty()) //if the stack is empty
         {
            this.setCheckStatus(false);
            // The caller must hold this object's lock, as run does, or wait throws
            // IllegalMonitorStateException.
            wait();
         }
      }
      catch(java.lang.InterruptedException ex){
         this.setCheckStatus(true);
         System.out.println("CheckThread Ex : "+ex.getMessage());
      }
   }
}
