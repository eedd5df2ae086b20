package zaltavel.utility;

// classe che implementa il concetto di singolo thread di esecuzione dipendente
// da uno chef controller
class MySingleThread extends Thread {
    
    // variabile intera opzionale che rappresenta, se si vuole dare un'altro indice, un identificativo
    // di questo thread
    private int threadId;
    
    // handler dalla classe che racchiude i vari array di azioni
    private StackAction stackAction; 
    
    // gestore dell'esecuzione vera e propria del codice specializzato di questo oggetto
    private RunAction runAction;
    
    /**
     * Set by waitThread. It is read only when the stack gives no action, so a pending suspension
     * waits until the work runs out. It is cleared before waiting, so one request causes one wait.
     */
    private volatile boolean suspended;
    
    // array condiviso che conserva quali identificativi di thread sono in attesa
    private int[] threadsuspended;
    
    // variabile intera statica che rappresenta quanto deve dormire un thread in attesa
    // di essere svegliato
    private static int singleThreadSleepTime;
        
    public MySingleThread (RunAction runAction, StackAction stackAction, int ident, int[] threadsuspended) {
        this.runAction=runAction;
        this.stackAction=stackAction;
        this.threadId=ident;
        this.suspended=false;
        this.threadsuspended=threadsuspended;
    }
    
    // recupera l'identificativo del thread corrente
    public int getThreadId () {
        return threadId;
    }

    // invia una notifica di riattivazione al thread singolo corrente dopo una sospensione
    public synchronized void notifyThread () {
      // Wakes only a thread already blocked in useWait. A notify sent before the wait starts is
      // lost.
      this.notify();
    }
    
    // metodo di esecuzione del contenuto del thread singolo
    public void run () {
        try {
            
            // inner thread variables
            Action act=null;
            boolean isAcquired=false;
            while (true) {
                isAcquired=false;
		act=null;
                // dormi per un dat tempo configurato e tenta di estrarre un'azione disponibile
                // in caso positivo esci dall'attesa, altrimenti ridormi e ritenta
                while (!isAcquired) {
		    act=stackAction.pop();
		    if (act==null) {
			if (suspended) {
			    suspended=false;
			    // Blocks here until notifyThread, then goes back to polling the stack.
			    useWait();
			}
                        else {
                            Thread.sleep(singleThreadSleepTime);
                        }
                    }
		    else isAcquired=true;
                }
                // esegui l'azione dell'action estratto
                act.executeAction();
                // segnala dal controllo esecuzioni che è disponibile una nuova actiondone
                stackAction.addExecuted();
            }
        }
        catch (InterruptedException ex) {
            // An interrupt while sleeping leaves the outer loop, so the thread stops for good.
            System.out.println("MySingleThread Ex : "+ex.getMessage());
        }
    }
    
    // segna il thread come sospeso e attende una notifica tramite notifyThread
    public synchronized void useWait () {
       try {
           // threadId must be a valid index of the shared array. The slot is reset to 0 only on
           // interrupt, not after a normal wake-up.
           threadsuspended[threadId]=1;
           this.wait();
       }
       catch (InterruptedException ex) {
           threadsuspended[threadId]=0;
           System.out.println("MySingleThread Ex : "+ex.getMessage());
       }
    }
    
    public void waitThread () {
        suspended=true;
    }
    
    // imposta la durata del tempo di sospensione del thread
    public static void setSleepTime (int timeout) {
        singleThreadSleepTime=timeout;
    }
}
