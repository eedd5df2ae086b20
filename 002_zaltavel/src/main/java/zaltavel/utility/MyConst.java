package zaltavel.utility;

/**
 * Values repeat across groups. AS_COMPLETE_GRAPH equals AS_FOUND (1), INTRA_AREA_GRAPH equals
 * WAIT_AREA_OPTIONS (2), and DEFAULT_NULL_SNMP_PORT also equals 1. A number alone doesn't tell
 * which group it belongs to, so never mix groups in one variable.
 */
public class MyConst {
    
    // stato, idle, nel quale viene solo attesa una interazione da parte
    // dell'utente
    public static final int START = 0;
    
    // stato, risultante alla ricerca di ip entry, a fronte del quale l'utente deve scegliere quale tipo
    // di algorimo adottare, se sniffing per una certa area o sniffing completo
    public static final int AS_FOUND = 1;
    
    // stato in cui si attende la scelta per l'area (durante la fase di inserimento utente di una certa
    // area interessata)
    public static final int WAIT_AREA_OPTIONS = 2;
    
    // esiste un errore che non consente di continuare
    public static final int ERROR = 3;
    
    // stato nel quale si attende che l'utente si pronunci circa la tipologia di topologia da scoprire
    // (intra-area o as-complete) 
    public static final int WAIT_AS_OPTIONS = 4;
    
    // stato nel quale si pone tutto in modo che i thread siano in lettura di pacchetti di suporto SNMP
    public static final int SNMP_SUPPORT = 5;
    
    // stato nel quale si cerca la topologia di un'area
    public static final int AREA_LIST_FOUND = 6;
    
    // stato nel quale si attende che l'utente si pronunci circa la tipologia di topologia (intra-area della selezionata)
    public static final int WAIT_AREA_TOPOLOGY_OPTIONS = 7;
    
    // stato nel quale si dialoga con la dll per interrogare gli snmp agent circa la topologia da scoprire
    public static final int DETECTING_TOPOLOGY = 8;
    
    // stato nel quale si attende che utente scelga il nodo dal quale rimettere in circolo la scoperta
    public static final int DEVICE_CHOICE = 9;
    
    // stato nel quale si elabora la scelta del dispositivo dal quale rimettere in circolo la scoperta
    public static final int CHOICE = 10;
    
    // stato che serve per aggiornare le rid correnti con quelle che si intercettano durante la scoperta topologia
    public static final int UPDATE_FOUNDED_RID = 11;
    
    // stato che serve per segnalare che è terminata la scoperta topologica intra-area corrente
    public static final int END_INTRA_DISCOVERY = 12;
    
    // stati che serve per acquisire il nodo di rete dal quale far partire in futuro l'algo inter-area
    public static final int NETWORK_DEVICE_CHOICE = 13;
    /**
     * Pairs with NETWORK_DEVICE_CHOICE. It picks the area node instead of the network node as the
     * future start of the inter-area algorithm.
     */
    public static final int AREA_DEVICE_CHOICE = 14;
    
    // inter-discovery start choice (no abr, abr)
    public static final int INTER_DISCOVERY_CHOICE = 15;
    
    // start type : no abr transition state
    public static final int INTER_NO_ABR = 16;
    
    // start type : abr transition state
    public static final int INTER_ABR = 17;
    
    // stato nel quale si dialoga con la dll per interrogare l'agent sulla topologia complessiva inter-area
    public static final int INTER_DETECTING_TOPOLOGY = 18;
    
    // stato nel quale termina la scoperta inter-area
    public static final int END_INTER_DISCOVERY = 19;
    
    // stato in cui si attende l'inserimento di una certa area che l'utente vuole rintracciare
    public static final int AREA_INPUT = 20;
    
    // stato in cui si attende l'inserimento di un certo ip di un router
    public static final int ROUTER_INPUT = 21;
    
    // stato in cui si attende l'inserimento di un certo network block (ip e netmask) di un router
    public static final int NETWORK_INPUT = 22;
    
    // stato in cui è stata rintracciata un'ipentry e si attende di stabilire se è rintracciato automatico (RETRIEVED)
    // o manuale (USER) o ancora se l'utente confermi il precedente (CURRENT)
    public static final int RETRIEVED_AS = 40;
    /**
     * Alternative to RETRIEVED_AS: the ip entry is given by hand.
     */
    public static final int USER_AS = 41;
    /**
     * Alternative to RETRIEVED_AS: the ip entry already in use is confirmed.
     */
    public static final int CURRENT_AS = 42;
    
    // stato in cui si attende che l'utente scelga se scoprire la topologia, riutilizzarne una precedente magari ricostruita
    // da file database o ancora rieseguire il retrieving dell'LSDB per l'algoritmo di calcolo
    public static final int RETRIEVE_LSDB_AND_TOPOLOGY = 80;
    /**
     * Second option of the RETRIEVE_LSDB_AND_TOPOLOGY choice: rebuild the topology from the LSDB
     * already held.
     */
    public static final int COMPUTE_TOPOLOGY_FROM_LSDB = 81;
    /**
     * Third option: keep the topology already built, without querying again.
     */
    public static final int USE_CURRENT_TOPOLOGY = 82;
    /**
     * The topology is complete; it follows one of the three options above.
     */
    public static final int TOPOLOGY_COMPLETE = 83;
    
    // stato in cui viene attesa una risposta da parte del graphlayout server remoto
    public static final int GETTING_GRAPH_LAYOUT = 84;
    
    // stato nel quale se fallisce il tentativo di acquisire i dati ipsnmp dall'ip scelto, si
    // richiede all'utente di cercare un altro ip device da utilizzare
    public static final int FIND_FROM_ANOTHER_DEVICE = 200;
    
    // stato nel quale si segnala la possibilità di provare con altri ip devices più lenti
    public static final int TRY_AGAIN = 201;
    
    // stato nel quale si vuole scoprire nuovamente la topologia per intero, anche quella eventualmente
    // già esistente
    public static final int REBUILD_ALL_INTER_TOPOLOGY = 202;
    
    // stato nel quale si segnala di usare la topologia corrente, già esistente
    public static final int USE_CURRENT_INTER_TOPOLOGY = 203;
    
    /**
     * A port of 1 marks a device with no usable SNMP port.
     */
    public static final int DEFAULT_NULL_SNMP_PORT = 1;
    
    // codici identificativi dei vari tipi di nodi per la scoperta obiettivo, questi codici sono utili
    // per identificare i singoli tipi di nodi in attraversamento tra dll e parents per il grafo

    // vertice che rappresenta un router
    public static final int GRAPH_NODE_ROUTER = 500;
    // vertice che rappresenta un'area
    public static final int GRAPH_NODE_AREA = 501;
    // vertice che rappresenta una transit-network
    public static final int GRAPH_NODE_TRANSIT_NET = 502;
    // vertice che rappresenta una stub-network
    public static final int GRAPH_NODE_STUB_NET = 503;
    // edge di tipo indefinito
    public static final int GRAPH_EDGE = 504;
    // edge che rappresenta una connessione neighbor o adiacency tra due router
    public static final int GRAPH_EDGE_ROUTER = 505;
    // edge tra router e transit-network
    public static final int GRAPH_EDGE_NET = 506;
    // edge tra router e area
    public static final int GRAPH_EDGE_BORDER = 507;
    
    // identificativo usato per identificare il fatto che un nodo grafico non abbia un
    // identificativo da gdt assegnato
    public static final int NO_ASSIGNED_GDT_ID = -1;
    
    // costanti usate all'interno dei parents per definire le dimensioni standard dei nodi grafici
    public static final int DEFAULT_NODE_SIZE = 0;
    /**
     * A short router is 0 by 0, the same as DEFAULT_NODE_SIZE. Sizes step by 2: router 0/2, area
     * and net 2/4, net large 6.
     */
    public static final int ROUTER_SHORT_HEIGHT = 0;
    public static final int ROUTER_SHORT_WIDTH = 0;
    public static final int ROUTER_NORMAL_HEIGHT = 2;
    public static final int ROUTER_NORMAL_WIDTH = 2;
    
    /**
     * Areas start one step above routers, so a short area matches a normal router.
     */
    public static final int AREA_SHORT_HEIGHT = 2;
    public static final int AREA_SHORT_WIDTH = 2;
    public static final int AREA_NORMAL_HEIGHT = 4;
    public static final int AREA_NORMAL_WIDTH = 4;
    
    /**
     * Nets share the area sizes and add a LARGE step of 6.
     */
    public static final int NET_SHORT_HEIGHT = 2;
    public static final int NET_SHORT_WIDTH = 2;
    public static final int NET_NORMAL_HEIGHT = 4;
    public static final int NET_NORMAL_WIDTH = 4;
    public static final int NET_LARGE_HEIGHT = 6;
    public static final int NET_LARGE_WIDTH = 6;
    
    // tipi di grafici che si possono avere all'interno di parents a seconda che si tolga dal grafo una
    // qualunque area
    public static final int AS_COMPLETE_GRAPH = 1;
    /**
     * Values 1 and 2 here are graph kinds, not the state codes with the same numbers.
     */
    public static final int INTRA_AREA_GRAPH = 2;
    
    // costanti usate per incrementare le dimensioni del bounding box del grafo
    public static final int INCREASE_BNDBOX_X = 2;
    /**
     * Added to each side of the graph bounding box; with 2, a 10-wide box becomes 12 or 14,
     * depending on how the caller applies it.
     */
    public static final int INCREASE_BNDBOX_Y = 2;
}
