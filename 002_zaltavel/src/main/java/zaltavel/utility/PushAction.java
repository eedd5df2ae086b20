/*
 * Runs a batch of Actions through RunAction's shared instance and blocks until all have reported
 * back. Callers add actions, then call go. Each action must call end on this object exactly once,
 * because go waits until the counter equals the batch size exactly.
 */
package zaltavel.utility;

import java.util.Enumeration;
import java.util.Vector;

import zaltavel.exception.MyActionException;

public class PushAction implements callback {
    
    private Vector actions;
    private volatile int execute;
    
    public PushAction () { 
        this.actions=new Vector();
        execute=0;
    }
    
    public void addAction (Action a) {
        actions.add(a);
    }
    
    /**
     * Every end call is counted, whether it succeeded or not; a failure only prints a warning
     * here, and fatal errors are read from the actions afterwards.
     */
    public void end (boolean status) {
        if (!status)
            System.out.println("PushAction warning : an action is not correctly ended");
        
        incrementExecute();
    }

    public void go () throws MyActionException {

        if (!actions.isEmpty()) {
            RunAction runAction=RunAction.getIstance();
            Action auxAction;
            Enumeration enumeration=actions.elements();
            while (enumeration.hasMoreElements()) {
                auxAction=(Action)enumeration.nextElement();
                runAction.addAction(auxAction);
            }
            boolean end=false;
            // Polls the counter every five seconds; an empty batch never reaches this loop.
            while (!end) {
                if (execute==actions.size())
                    end=true;
                else {
                    try {
                        Thread.currentThread().sleep(5000);
                    }
                    catch (InterruptedException ex) {
                        System.out.println(ex.getMessage());
                    }
                }
            }
            Enumeration enumerator=actions.elements();
            while (enumerator.hasMoreElements()) {
                auxAction=(Action)enumerator.nextElement();
                // Only the first action that reports a fatal error is raised, carrying its
                // message.
                if (auxAction.fatalException()) throw new MyActionException(auxAction.getFatalExceptionMessage());
            }
        }
        else return;
    }
    
    private synchronized void incrementExecute () {
        ++execute;
    }
}
