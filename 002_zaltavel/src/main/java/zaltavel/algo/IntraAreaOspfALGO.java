/*
 * Subclass of Algo that overrides only updateGenericDB, with a body that delegates to the
 * inherited generic store and prints the result just as Algo does.
 */
package zaltavel.algo;

import zaltavel.exception.MyNoOspfInterfaceException;
import zaltavel.exception.MyNoSupportException;
import zaltavel.structures.GenericRecordIP;

class IntraAreaOspfALGO extends Algo
{
    /**
     * Empty, so Algo's constructor still creates the three stores.
     */
    public IntraAreaOspfALGO()
    {
    }
    
        
    
    
    public boolean updateGenericDB(GenericRecordIP recordIp, int timeout, 
	int retries, int maxRepetitions, int nonRepeaters, int retrievingTableMode)
    	throws MyNoOspfInterfaceException, MyNoSupportException
    {
        boolean result = genericDB.updateGenericDB(recordIp, 
		timeout,retries, maxRepetitions, nonRepeaters,retrievingTableMode);
        System.out.println("Il valore di ritorno dell'aggiornamento e "+result);
        return result;
        
    }   
    
    
}
