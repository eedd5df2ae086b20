/*
 * Holds pending actions as a last-in, first-out stack, with counters of pushed and finished
 * actions. Every method locks the instance, so calls from several threads do not interleave.
 */
package zaltavel.utility;

import java.util.Vector;

class StackAction
{
	private Vector stack;			
	private int inserted;
	private int executed;
	
	public StackAction()
	{
		stack=new Vector();
		inserted=0;
		executed=0;
	}
	
	public synchronized void addExecuted()
	{
		executed++;
	}
	
	public synchronized void addInserted()
	{
		inserted++;
	}
	
	public synchronized int getExecuted()
	{
		return executed;
	}
	
	public synchronized int getInserted()
	{
		return inserted;
	}
	
	public synchronized boolean isEmpty()
	{
		return (stack.isEmpty());
	}
	
	public synchronized Action pop()
	{
		if (stack.isEmpty()==false)
		{
			Action obj=(Action)stack.lastElement();
			// removeElement drops the first equal entry, so for an object pushed twice the earlier
			// copy is the one removed.
			stack.removeElement(obj);
			return obj;
		}
		else
			return null;
	}
	
	public synchronized void push(Action obj)
	{
		stack.addElement(obj);
	}
	

	  public synchronized void resetCounter()
	  {
	  	inserted=0;
	  	executed=0;
	  }
	
}
