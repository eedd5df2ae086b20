/*
 * Runs queued Action objects on a fixed pool of MySingleThread workers plus one
 * CheckRequestThread, all created and started when getIstance is first called. The workers, the
 * checker and addAction share one StackAction and the threadsuspended array. addAction pushes work
 * and wakes the checker. changeStatus resumes the pool when work is waiting, and suspends it once
 * the stack is empty and every inserted action has been counted as executed.
 */
package zaltavel.utility;

import java.util.Enumeration;
import java.util.Vector;

public class RunAction
{
	private int nthread;
	private int sleepingTimeWaitPoolSuspend;
	/**
	 * One slot per worker; areAllStopped treats any nonzero slot as a stopped worker, and
	 * suspendGroup sets every slot back to 0 after its wait.
	 */
	private int[] threadsuspended;
	
	private CheckRequestThread checkThread;
	private StackAction stackAction;
	private boolean groupStatus;
	private Vector serviceThread;
	
	private static RunAction runAction=null;
	
	private RunAction()
	{
		System.out.println("Starting pool request threads...");
		ConfigurationData data=ConfigurationData.getIstance();
		nthread=data.getPoolThreadNumber();  
		sleepingTimeWaitPoolSuspend=data.getSleepingTimeWaitPoolSuspend();
		threadsuspended=new int[nthread];
		for (int i=0;i<nthread;i++)
			threadsuspended[i]=0;
		serviceThread=new Vector();
		stackAction=new StackAction();
		MySingleThread.setSleepTime(data.getSingleThreadSleepTime());
		for (int i=0;i<nthread;i++)
		{
			MySingleThread t=new MySingleThread(RunAction.this,stackAction,i,threadsuspended);
			t.start();
			serviceThread.add(t);
		}
		checkThread=new CheckRequestThread(RunAction.this,stackAction,data);
		checkThread.start();
		groupStatus=true;
	}
	
	
	public void addAction(Action obj)
	{
		// Locking checkThread makes the push, the counter increment and the wake-up one step for
		// any other code that locks the same object.
		synchronized(checkThread)
		{
			stackAction.push(obj);
			stackAction.addInserted();
			if (checkThread.getCheckStatus()==false)
				checkThread.notifyThread();
		}
	}
	
	private boolean areAllStopped()
	{
		for (int i=0;i<nthread;i++)
			if (threadsuspended[i]==0)
				return false;
		return true;
	}
	
	/**
	 * Returns the pool state after the call, true meaning running. Example: running, stack empty,
	 * inserted 5 and executed 4 keeps the pool running, because one popped action has not been
	 * counted yet; at 5 and 5 the pool is suspended.
	 */
	public boolean changeStatus()
	{
		if (groupStatus==false)
		{
			if (stackAction.isEmpty()==false)
			{
				resumeGroup();
				groupStatus=true;
				return true;
			}
			else
				return false;
		}
		else
		{
			int executed=stackAction.getExecuted();
			int inserted=stackAction.getInserted();
			if ((stackAction.isEmpty()==true) && (executed==inserted))
			{
				suspendGroup();
				groupStatus=false;
				return false;
			}
			else
				return true;
		}
	}
	
	public static RunAction getIstance()
	{
		if (runAction==null)
			runAction=new RunAction();
		return (runAction);
	}
	
	public void resumeGroup()
	{
		Enumeration enumeration=serviceThread.elements();
		MySingleThread t;
		while(enumeration.hasMoreElements())
		{
			t=(MySingleThread)enumeration.nextElement();
			t.notifyThread();
		}
	}
	
	public void suspendGroup()
	{
		Enumeration enumeration=serviceThread.elements();
		MySingleThread t;
		while(enumeration.hasMoreElements())
		{
			t=(MySingleThread)enumeration.nextElement();
			t.waitThread();
		}
		try
		{
			// Polls every sleepingTimeWaitPoolSuspend milliseconds until all slots are nonzero; an
			// interrupt ends the wait early and the slots are reset anyway.
			while(areAllStopped()!=true)
			{
				Thread.currentThread().sleep(sleepingTimeWaitPoolSuspend);
			}
		}
		catch(InterruptedException ex)
		{
			System.out.println("Ex:"+ex.getMessage());
		}
		for (int i=0;i<nthread;i++)
			threadsuspended[i]=0;
	}
}
