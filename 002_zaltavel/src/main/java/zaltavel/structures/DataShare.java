/*
 * A one-slot handoff between a producer calling put and a consumer calling get, guarded by this
 * object's monitor. The available flag alternates the two sides, and moredata tells the consumer
 * when to stop.
 */
package zaltavel.structures;

import java.util.Vector;

public class DataShare {

	private  Vector data=new Vector();
	private boolean moredata;
	private boolean available=false;

public DataShare(){
	moredata=true;
}

	/**
	 * Blocks until put has stored a value, then clears the slot and wakes a producer that is
	 * waiting. An interrupt is ignored and the wait continues.
	 */
	public synchronized Vector get() {
            while (available == false) {
        		try{
                wait();
            	} catch (InterruptedException e) { }
    		}

        	available = false;
        	notifyAll();
        	return data;
	}

    /**
     * Stays true while the producer has not signalled the end or a value is still untaken, so a
     * consumer loop also takes the last value put with false.
     */
    public synchronized boolean moredata(){
        return moredata||available;
    }

	/**
	 * Blocks while the previous value has not been taken, so no value is overwritten before get
	 * sees it.
	 */
	public synchronized void put(Vector data,boolean moredata){
            while (	available == true) {
        	try {
                	wait();
            	} catch (InterruptedException e) { }
    		}
                this.moredata=moredata;
                this.data =data;
                available = true;
                notifyAll();

	}
}
