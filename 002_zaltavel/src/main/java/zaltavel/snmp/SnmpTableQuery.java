package zaltavel.snmp;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Enumeration;
import java.util.Vector;

import zaltavel.structures.DataShare;

/**
 * Walks an SNMP table on its own thread and hands each batch of rows to the shared DataShare. It
 * ends with a batch flagged false, or with null on failure.
 */
public class SnmpTableQuery extends Thread
{

    //Versione SNMP che puo' assumere un livello piu' consono al retrievingType
public static final int GETBULK_REQ = 1;
public static final int GETNEXT_REQ = 2;
/**
 * USER_RETRIEVING takes the caller's timeout and retries. FAST and SLOW use fixed values, and any
 * other value falls into the SLOW branch.
 */
public static final int USER_RETRIEVING = 3;
public static final int FAST_RETRIEVING = 4;
public static final int SLOW_RETRIEVING = 5;
private SnmpAPI api;
private SnmpSession session;
private SnmpPDU pdu;
private MibOperations mibops;
private MibNode node;
    //Oid della richiesta corrente
private SnmpOID oids[];
    //Oid della colonna base usate per verificare se lo stesso OID ha subito un under da parte del device sollecitato
private SnmpOID baseoids[];
    //Lunghezza del blocco di correttezza (di baseoids) del risultato della DoTableRequest
private int realSizeResult;
private DataShare result;
private int reqType;
private int retrievingType;
private int maxRepetitions;
private int nonRepeaters;


//Indica l'esito della richiesta
private boolean success=false;

/** Costruttore
 *
 */
    public SnmpTableQuery(String tableOid, Vector vColumnNames,  String mibFilename, String host, int port, String community, int timeout, int retries, int reqType, int maxRepetitions, int nonRepeaters, int retrievingType, DataShare result)throws SnmpException
  {
      // The constructor checks the table and columns, then starts the thread itself, so it returns
      // before any data has been fetched.
      System.out.println("Costruttore della query");
      //Crea la sessione snmp con l'host e setta la risolta della richiesta ad un tempo di timeout secondi
      api=new SnmpAPI();
      api.start();
      session=new SnmpSession(api);
      session.setPeername(host);
      session.setRemotePort(port);
      session.setCommunity(community);

    /***
     * Setta il timeout in maniera tale che sia retries il numero di tentativi che effettua prima di ritornare timeout
     * **/
      if(retrievingType==USER_RETRIEVING)
      {
          session.setTimeout(timeout);
          session.setRetries(retries);
      }

      else if(retrievingType==FAST_RETRIEVING)
      {
          session.setTimeout(3000);
          session.setRetries(1);
      }

      else
        {
          // Also reached for any retrievingType other than USER or FAST: 10*1000 = 10000 with
          // three retries.
          session.setTimeout(10*1000);
          session.setRetries(3);
          }

      this.result=result;

    this.reqType=reqType;
    this.retrievingType=retrievingType;

    this.maxRepetitions=maxRepetitions;
    this.nonRepeaters=nonRepeaters;

    this.reqType=GETNEXT_REQ;
    if(this.reqType==GETBULK_REQ)
    {
    	System.out.println("Versione SNMP 2c");
    	session.setVersion(SnmpAPI.SNMP_VERSION_2C);
    }
    else
    {
    	session.setVersion(SnmpAPI.SNMP_VERSION_1);
    	System.out.println("Versione SNMP 1");
    }


    //Carica le mib nel target e controlla che l'oid in ingresso sia presente nella mib
    try
    {
        // Any exception in this block is caught below and reaches the caller as an SnmpException.
        // This includes the SnmpExceptions for a bad OID, a non-table node or an unknown column.
        SnmpTarget target=new SnmpTarget();
        target.loadMibs("\\mibs\\"+mibFilename);
        mibops=target.getMibOperations();

            SnmpOID OID = mibops.getSnmpOID(tableOid);
            if (OID == null) throw new SnmpException ("OID not valid");
            node = mibops.getMibNode(OID);
            if(! node.isTable())
                throw new SnmpException("SnmpTableQuery : the oid " +node.getLabel()+" seems not to be an SNMP Table Node");

        //Gestisce la vColumnNames :se e' null indica di considerare tutte le colonne della tabella,
     //altrimenti specifica quale colonne voglio considerare al'interno della tabella
        String aColumnNames[];
        // A null column list means every column of the table, in the order the MIB gives them.
        if(vColumnNames==null)
        {
            vColumnNames=node.getTableItems();
            aColumnNames=new String[vColumnNames.size()];
            vColumnNames.copyInto(aColumnNames);
        }

        //Controlla la lista delle colonne della tabella cercata
        else if((aColumnNames=checkNamesList(vColumnNames))==null)
        {
          throw new SnmpException("SnmpTableQuery : some column name is incorrect for table "+node.getLabel());

          }


        target.setObjectIDList(aColumnNames);
      //Memorizza in un vettore tutti gli oids della richiesta
        oids=target.getSnmpOIDList();
      //Controllo su oids sulla cui base eseguo la DoTableRequest()
      if(oids==null) System.out.println("ERRORE : La lista degli oid è nulla");

      //Crea un oid di base uno per ogni oids di colonna
       baseoids=new SnmpOID[oids.length];

          // Copying references is enough. setNewOids puts new objects into the slots of oids, so
          // baseoids keeps the original column OIDs for the end-of-table test.
          for(int i=0;i<oids.length;i++)
              baseoids[i]=oids[i];


    }//fine try
    catch(Exception e)
    {
    System.out.println("Exception while loading mib");
    api.close();
    throw new SnmpException("Exception while loading mib : "+e.getMessage());
    }
      // Runs doTableRequest on this thread. Callers see results and completion only through the
      // DataShare and getOperationResult.
      start();

  }


   /*
   // Metodo che controlla se la lista di colonne maneggiata dall'utente utilizza stringhe valide
   // per riferirsi alle colonne della tabella
   */
private String[] checkNamesList(Vector names)
{
    // Returns null if any name is not a column of the table. Otherwise it returns the names in the
    // caller's order, duplicates included; an empty vector gives an empty array.
    String oids_aux[]=new String[names.size()];
    Vector fieldName=node.getTableItems();
    for(int i=0;i<oids_aux.length;i++)
    {
        String name=(String)names.elementAt(i);
        if(!fieldName.contains(name)) return null;
        else oids_aux[i]=name;
    }
    return oids_aux;
}

/***
 * Costruisce la pdu e ne setta il campo command con l'operazione richiesta
 * ***/
private SnmpPDU createGetPDU()
{
    // Only GETBULK requests carry maxRepetitions and nonRepeaters; GETNEXT asks for one successor
    // per column.
    SnmpPDU new_pdu=new SnmpPDU();
 if(reqType==GETBULK_REQ)
    {
    	new_pdu.setCommand(SnmpAPI.GETBULK_REQ_MSG);
    	new_pdu.setMaxRepetitions(maxRepetitions);
    	new_pdu.setNonRepeaters(nonRepeaters);
	}

else 			 {
	new_pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);
}
return new_pdu;
}

/*
Metodi che effettua la richiesta SNMP sul MIB table indicato. La richiesta e' una operazione ciclica
di invio di PDU che viene ripetuta nel caso in cui si voglia ottenere piu' dati di quelli restituiti
dall'agente la prima volta.
 */
private void doTableRequest() throws SnmpException
    {

        //Crea una nuova PDU di get
        pdu=createGetPDU();
         //Li richiama per ottenerli
         fillVariablePDU();
         // Every failure path below puts null with flag false, so a consumer blocked on DataShare
         // is released.
         boolean moreData=true;
          //Apre la sessione
         try{session.open();}
         catch(SnmpException e)
         {success=false;result.put(null, success);throw new SnmpException("DoTableRequest : Opening session"+e.getMessage());}

	// Each pass asks for the successors of the last complete row. The loop ends when notifyResult
	// sees an OID outside its column.
	while(moreData)
        {
           try
            {
                //Effettua la richiesta
                pdu=session.syncSend(pdu);
                //Se pdu e' null allora e' stato raggiunto il timeout perche' il device non ha risposto
                if(pdu==null) {System.out.println("PURTROPPO E' SCATTATO un TIMEOUT....");success=false; result.put(null,success);session.close();api.close();return;}
                else
                //Memorizza la lista delle variable bindings risultanti dalla form PDU
                {Vector variablebind=pdu.getVariableBindings();
                //Notifica il risultato (un operazione di put nella terminal station)
               moreData=notifyResult(variablebind);
                   //Se c'e' altro di cui ottenere informazioni
                   if(moreData)
                   {
                    //Cambia gli oids
                    setNewOids();
                    //Crea una nuova PDU
                    pdu=createGetPDU();
                    // setNewOids must run before createGetPDU, because it reads the response still
                    // held in pdu.
                    fillVariablePDU();
                   }
                }
            }
            catch(SnmpException e){System.out.println("PDU TIMEOUT:"+pdu.getTimeout()+" PDU RETRIES:"+pdu.getRetries()); success=false; result.put(null,success);return;}
    }//fine while
	// Reached only after notifyResult has reported the end of the table.
	success=true;
session.close();
api.close();

}

/**
 * Adds a null-valued binding for each current column OID to the pdu field, so pdu must already
 * hold the new request.
 */
private void fillVariablePDU() throws SnmpException
{
 for(int i=0;i<oids.length;i++)
 {
 //Controlla se l'oid e' stato settato correttamente -
 if(oids[i].toValue()==null)
 {
        throw new SnmpException("FillVariablePDU : Invalid OID argument "+oids[i]);
    }

                    //Inserisce un null Object per ogni OIDs componente l'insieme delle colonne della tabella
         pdu.addNull(oids[i]);
         }
}

/**
 * True only once a walk has reached the end of the table.
 */
public boolean getOperationResult(){return success;}


/*
 *	Metodo richiamato ad ogni ciclo di chiamata per determinare
 *	l'effettiva aggiunta di dati alla lista di risultati */

private boolean notifyResult(Vector varBindList) throws SnmpException
    {
    	//Crea una struttura dati in cui memorizzare temporaneamente i dati prima di dichiararli validi
          Vector receivedData=new Vector();
      //Ottiene la dimensione dell'insieme delle colonne componenti la tabella richiesta
              int baseOidsSize=baseoids.length;
      //Ottiene la dimensione del risultato ottenuto
      int size=varBindList.size();
      //calcola quanti dati del risultato sono validi (controllo di verificare che ad un
      //oids di una colonna non sia gia' stato fornito il valore
      realSizeResult=size-(size%baseOidsSize);

      //Controlla che varBindList sia una struttura da cui ricavare i dati
      if(realSizeResult<baseOidsSize)
      {
          // Fewer bindings than columns means not even one full row came back.
          throw new SnmpException("NotifyResult : PDU can't contain request data, it's too small");
       }

      //In questo ciclo visito solo la parte valida del vettore
      for(int i=0;i<realSizeResult;i++)
         {
         	// Only the first realSizeResult bindings are read. With 3 columns and 10 bindings, 10
         	// - 10%3 = 9, which is three full rows; the last binding is dropped.
         	SnmpVarBind variable=(SnmpVarBind)varBindList.elementAt(i);
    		int error;
    		// A nonzero error index in any binding aborts the batch, and doTableRequest then puts
    		// null with flag false.
    		if( (error= variable.getErrindex()) != 0 )
    		{
    			throw new SnmpException("Error Indication in response: "+ SnmpException.exceptionString((byte)error));
    		}

         	SnmpOID oid= variable.getObjectID();
         	// Bindings arrive row by row in column order, so i%baseOidsSize is the column of
         	// binding i. With 3 columns, binding 7 belongs to column 1.
         	int j=i%baseOidsSize;
         	//Condizione su notifiche di terminazione

         	if(! (oid.toString()).startsWith((baseoids[j]).toString()))
         	{
         		// An OID that no longer begins with its column's base OID means the walk has left
         		// the table. Values gathered so far in this batch go out flagged false, and no
         		// further request is sent.
         		success=true;
         		result.put(receivedData,false);
         		return false;
         	}//fine if
         	// This local String hides the DataShare field only inside the loop. Only the text
         	// after the first colon of the binding's string form is kept.
         	String result=variable.toString();
         	receivedData.add(result.substring(result.indexOf(":")+1));

         }//fine for di copia


// Here result is the DataShare field again; put waits until the previous batch has been taken.
result.put(receivedData,true);
return true;

    }


public void printResult(Vector data)
{
    Enumeration enumeration=data.elements();
    while(enumeration.hasMoreElements())
    {
        System.out.println("RETRIEVED :"+(String)enumeration.nextElement());
    }
}
/***
 * Effettua le operazioni di query
 * ***/

public void run(){


                   // Exceptions are only printed here.
                   try{
                   doTableRequest();
 }

                   catch(SnmpException snmpex){System.out.println("Eccezione : "+snmpex.getMessage());}

}

/**
 * Replaces each column OID with the OID from the last complete row of the response still in pdu,
 * so the next request continues after that row.
 */
private void setNewOids()
{
    Vector variablelist=pdu.getVariableBindings();
    int ncolumn=oids.length;
        // With realSizeResult 9 and 3 columns, bindings 6, 7 and 8 become oids[0], oids[1] and
        // oids[2].
        for(int i=realSizeResult-ncolumn;i<realSizeResult;i++)
    {
            SnmpVarBind variable=(SnmpVarBind)variablelist.elementAt(i);
            oids[i-(realSizeResult-ncolumn)]=variable.getObjectID();
    }

}



}//fine classe SnmpTableQuery
