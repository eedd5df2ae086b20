/*
 * Shows one network topology drawing inside a Swing desktop and keeps the shared bookkeeping that
 * lets the main Client tell the drawing windows apart. Each new frame takes the next number from a
 * static counter, which gives its title, its cascaded position and its id. It then builds a
 * MyDrawingContainer that holds and paints the Graph, and passes graph getters and setters
 * straight through to it. The frame listens to its own internal-frame events to track which id is
 * active and how many frames are open, and on close it asks the Client to forget it. A component
 * listener forwards resizes so the container can rescale and repaint.
 */
package zaltavel.gui;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameListener;

import zaltavel.structures.graph.Coordinate;
import zaltavel.structures.graph.CoordinateList;
import zaltavel.structures.graph.Edge;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.NetworkVertex;
import zaltavel.structures.graph.RouterVertex;
import zaltavel.utility.MyConst;

/**
 * Internal frame that contains drawings. This frame contains also a reference to the main window, to  
 * manage the "select" events ad the access to the tree (program structures) from each drawing
 * window .
  */
public class TopologyInternalFrame extends JInternalFrame  implements InternalFrameListener{ 
    //static counter of the opened drawings
    private static int idCount = 0;
    //static counter of the number of opened frames
    private static int nframes = 0;
    /**
     * Step in pixels between successive frames, so each new window opens down and to the right of
     * the one before.
     */
    private static final int xOffset = 30, yOffset = 30;
    /**
     * Shared by every frame: the id of the frame most recently activated, or 0 when none is. Ids
     * start at 1, so 0 never clashes with a real frame.
     */
    private static int currentSelectedId = 0;
	/**
	 * Field initializers run after the super call has returned, so this reads the counter the
	 * constructor has already incremented. The first frame therefore gets id 1, which matches its
	 * title "Drawing #1".
	 */
	private int internalId = idCount;
	
	/*ref to the main client*/
	private Client ref;
	/*ref to the drawing container for this frame*/
	private MyDrawingContainer drawingContainer;
    
    /**costruttore con passaggio del riferimento al client
     */
    public TopologyInternalFrame(Client ref, boolean test) {
        // The pre-increment happens before the title is built, so numbering starts at 1 and later
        // lines of this constructor see the new value.
        super("Drawing #" + (++idCount), 
              true, //resizable
              true, //closable
              true, //maximizable
              true);//iconifiable
        // Counts frames that are open now. Unlike idCount, internalFrameClosed decrements it, so
        // ids are never reused while this count can go down.
        ++nframes;
        setSize(300,300);
       
        // Cascade position taken from the new id: frame 1 opens at (30,30), frame 3 at (90,90),
        // with no wrap-around for large ids.
        setLocation(xOffset*idCount, yOffset*idCount);
        
       setDoubleBuffered(true);
        getContentPane().setLayout(new java.awt.BorderLayout(0, 0));
        getContentPane().setBackground(java.awt.Color.white);
		// The later setSize wins, so each frame opens at 450x450.
		setSize(450, 450);
 		//aggiungo tale classe come listener delle finestre della frame
		addInternalFrameListener(this);
		//referenza alla classe client
		this.ref=ref;
       
        // Resize events reach TopologyInternalFrame_componentResized only through this adapter.
        SymComponent aSymComponent = new SymComponent(this);
        this.addComponentListener(aSymComponent);
        
        //aggiungo l'xml per quanto riguarda il footprint dell'immagine da disegnare
        URL noURL;
        try {
             // Base file URL handed to MyDrawingContainer along with the Client reference.
             noURL = new URL( "file:/C:/Zaltavel/Client/" );
        }	
       catch (MalformedURLException e) {
           		System.out.println("Couldn't create image: badly specified URL");
				return;
       }

        //aggiungo il container ..	
	    drawingContainer = new MyDrawingContainer(noURL,ref);
	    
	    drawingContainer.setVisible(true);
	    // With BorderLayout, an add with no constraint goes to CENTER, so the container fills the
	    // whole content pane and follows its size.
	    getContentPane().add(drawingContainer);
	    
   }
    
 class SymComponent
		extends java.awt.event.ComponentAdapter
	{
		TopologyInternalFrame adaptee;
		
		SymComponent(TopologyInternalFrame adaptee)
		{
			this.adaptee = adaptee;
		}
		
		public void componentResized(java.awt.event.ComponentEvent event)
		{
			Object object = event.getSource();
			//se la finestra e' la topologyinternalframe che e' bene gestire ..
			if (object == adaptee) {
			    	adaptee.TopologyInternalFrame_componentResized(event);
			}
			
		}
		
	}
    
    /**gestione del resize */
    void TopologyInternalFrame_componentResized(java.awt.event.ComponentEvent event)
	{
		// repaint only queues a paint request on the event thread. The paint therefore runs after
		// changeWindowSize returns and draws the rescaled state.
		System.out.println("Resize....");
		//ridisegnare tutto ..
		this.drawingContainer.repaint();
		//riscalare
		drawingContainer.changeWindowSize();
		getSize();
	}
    
    /**returns the graph controlled by this windows
     */
    public Graph getGraph(){
        // The graph is owned by the drawing container, so this frame stores no copy of its own.
        return drawingContainer.getGraph();
    }
    
    /**returns the internal id associated to this frame*/
    public int getId(){
        return this.internalId;
    }
   
    /**
     * returns the number of open frames 
     */
    public int getOpenFrameNumber(){
        // The count is static, so every frame returns the same total for all open drawings.
        return this.nframes;
    }
    
    /**
     * retunrs the internal id of the frame selected
     */
    public static int getSelectedFrameIndex(){
        // Static, so callers can find the active drawing's id without holding a frame. It returns
        // 0 after the active frame closes.
        return currentSelectedId;
    }
  
   /**
    * this method returns a graph instance to test the class
    */
    public Graph getTestGraph(){
    //crea un grafo di test
	    Graph gr = new Graph();
 		// Imposta il boundingbox del grafo a partire da due coordinate assolute 
	    gr.setBoundingBox(new Coordinate(0.0,0.0),new Coordinate(10.0,10.0));
		gr.setBoundingBox(new Coordinate(0.0,0.0),new Coordinate(30.0,30.0));
	    // A fixed sample graph for testing: 3 routers and 7 networks laid out on a 30x30 grid,
	    // then joined by edges whose bend points are given by hand.
	    RouterVertex p = new RouterVertex("203.0.113.1","137",true,false);
	    p.setCoord(new Coordinate(4.0,3.0));
	    // Routers get size ROUTER_SHORT_* and networks NET_SHORT_* throughout this graph.
	    int [] size={MyConst.ROUTER_SHORT_WIDTH,MyConst.ROUTER_SHORT_HEIGHT};
	   
	    p.setSize(size);
	    // Each vertex key joins the vertex's address, a type tag and the second constructor
	    // argument with underscores. Edges refer to vertices by exactly these strings.
	    gr.insertVertex("203.0.113.1_ROUTER_137",p);
	    NetworkVertex p2 = new NetworkVertex("203.0.113.0","137","255.255.255.0",MyConst.GRAPH_NODE_TRANSIT_NET);
	    p2.setCoord(new Coordinate(14.0,8.0));
	    size = new int[2];
	    size[0]=MyConst.NET_SHORT_WIDTH;
	    size[1]=MyConst.NET_SHORT_HEIGHT;
	    p2.setSize(size);
	    gr.insertVertex("203.0.113.0_TRANSITNET_137",p2);
	    RouterVertex p3 = new RouterVertex("203.0.113.28","137",false,false);
	    p3.setCoord(new Coordinate(22.0,8.0));
	    size = new int[2];
	    size[0]=MyConst.ROUTER_SHORT_WIDTH;
	    size[1]=MyConst.ROUTER_SHORT_HEIGHT;
	    p3.setSize(size);
	    gr.insertVertex("203.0.113.28_ROUTER_137",p3);
	    
	    RouterVertex p4 = new RouterVertex("203.0.113.6","137",false,true);
	    p4.setCoord(new Coordinate(14.0,15.0));
	    size = new int[2];
	    size[0]=MyConst.ROUTER_SHORT_WIDTH;
	    size[1]=MyConst.ROUTER_SHORT_HEIGHT;
	    p4.setSize(size);
	    gr.insertVertex("203.0.113.6_ROUTER_137",p4);
	   
	    NetworkVertex p5 = new NetworkVertex("203.0.113.204","137","255.255.255.252",MyConst.GRAPH_NODE_STUB_NET);
	    p5.setCoord(new Coordinate(27.0,8.0));
	    size = new int[2];
	    size[0]=MyConst.NET_SHORT_WIDTH;
	    size[1]=MyConst.NET_SHORT_HEIGHT;
	    p5.setSize(size);
	    gr.insertVertex("203.0.113.204_STUBNET_137",p5);
	    NetworkVertex p6 = new NetworkVertex("203.0.113.224","137","255.255.255.252",MyConst.GRAPH_NODE_STUB_NET);
	    p6.setCoord(new Coordinate(24.0,15.0));
	    size = new int[2];
	    size[0]=MyConst.NET_SHORT_WIDTH;
	    size[1]=MyConst.NET_SHORT_HEIGHT;
	    p6.setSize(size);
	    gr.insertVertex("203.0.113.224_STUBNET_137",p6);
	    NetworkVertex p7 = new NetworkVertex("203.0.113.228","137","255.255.255.252",MyConst.GRAPH_NODE_STUB_NET);
	    p7.setCoord(new Coordinate(24.0,20.0));
	    size = new int[2];
	    size[0]=MyConst.NET_SHORT_WIDTH;
	    size[1]=MyConst.NET_SHORT_HEIGHT;
	    p7.setSize(size);
	    gr.insertVertex("203.0.113.228_STUBNET_137",p7);
	    NetworkVertex p8 = new NetworkVertex("203.0.113.212","137","255.255.255.252",MyConst.GRAPH_NODE_STUB_NET);
	    p8.setCoord(new Coordinate(24.0,25.0));
	    size = new int[2];
	    size[0]=MyConst.NET_SHORT_WIDTH;
	    size[1]=MyConst.NET_SHORT_HEIGHT;
	    p8.setSize(size);
	    gr.insertVertex("203.0.113.212_STUBNET_137",p8);
   
	    NetworkVertex p9= new NetworkVertex("203.0.113.208","137","255.255.255.252",MyConst.GRAPH_NODE_STUB_NET);
	    p9.setCoord(new Coordinate(6.0,23.0));
	    size = new int[2];
	    size[0]=MyConst.NET_SHORT_WIDTH;
	    size[1]=MyConst.NET_SHORT_HEIGHT;
	    p9.setSize(size);
	    gr.insertVertex("203.0.113.208_STUBNET_137",p9);
  
	    NetworkVertex p10= new NetworkVertex("203.0.113.252","137","255.255.255.252",MyConst.GRAPH_NODE_STUB_NET);
	    p10.setCoord(new Coordinate(4.0,15.0));
	    size = new int[2];
	    size[0]=MyConst.NET_SHORT_WIDTH;
	    size[1]=MyConst.NET_SHORT_HEIGHT;
	    p10.setSize(size);
	    gr.insertVertex("203.0.113.252_STUBNET_137",p10);
   
	    //inserisco gli 8 archi
	    Vector vec = new Vector();
	    // Each edge's coordinate list starts at its source vertex's coordinate and ends at its
	    // target's, with right-angle bends between. Here it goes from (4,3) down to (4,8) and then
	    // across to (14,8).
	    Edge e2 = new Edge(MyConst.GRAPH_EDGE,"203.0.113.1_ROUTER_137","203.0.113.0_TRANSITNET_137");
	    CoordinateList clist = new CoordinateList();
	    clist.insertNewCoord(4.0,3.0);
	    clist.insertNewCoord(4.0,8.0);
	    clist.insertNewCoord(14.0,8.0);
	    e2.setCoords(clist);
	    vec.addElement(e2);
	    // The edge key is the source key and the target key joined by "-". insertEdge takes a
	    // Vector, so a single edge is wrapped in a one-element list.
	    gr.insertEdge("203.0.113.1_ROUTER_137-203.0.113.0_TRANSITNET_137",vec);
	
	    vec = new Vector();
	    Edge e = new Edge(MyConst.GRAPH_EDGE,"203.0.113.0_TRANSITNET_137","203.0.113.28_ROUTER_137");
	    clist = new CoordinateList();
	    clist.insertNewCoord(14.0,8.0);
	    clist.insertNewCoord(15.0,8.0);
	    clist.insertNewCoord(22.0,8.0);
	    e.setCoords(clist);
	    vec.addElement(e);
	    gr.insertEdge("203.0.113.0_TRANSITNET_137-203.0.113.28_ROUTER_137",vec);
   		
	    vec = new Vector();
	    e = new Edge(MyConst.GRAPH_EDGE,"203.0.113.28_ROUTER_137","203.0.113.204_STUBNET_137");
	    clist = new CoordinateList();
	    clist.insertNewCoord(22.0,8.0);
	    clist.insertNewCoord(27.0,8.0);
	    e.setCoords(clist);
	    vec.addElement(e);
	    gr.insertEdge("203.0.113.28_ROUTER_137-203.0.113.204_STUBNET_137",vec);
	
	    vec = new Vector();
	    e = new Edge(MyConst.GRAPH_EDGE,"203.0.113.6_ROUTER_137","203.0.113.224_STUBNET_137");
	    clist = new CoordinateList();
	    clist.insertNewCoord(14.0,15.0);
	    clist.insertNewCoord(24.0,15.0);
	    e.setCoords(clist);
	    vec.addElement(e);
	   
	    gr.insertEdge("203.0.113.6_ROUTER_137-203.0.113.224_STUBNET_137",vec);
	
	    vec = new Vector();
	    e = new Edge(MyConst.GRAPH_EDGE,"203.0.113.6_ROUTER_137","203.0.113.228_STUBNET_137");
	    clist = new CoordinateList();
	    clist.insertNewCoord(14.0,15.0);
	    clist.insertNewCoord(14.0,20.0);
	    clist.insertNewCoord(24.0,20.0);
	    e.setCoords(clist);
	    vec.addElement(e);
	    gr.insertEdge("203.0.113.6_ROUTER_137-203.0.113.228_STUBNET_137",vec);
	    
	    vec = new Vector();
	    e = new Edge(MyConst.GRAPH_EDGE,"203.0.113.6_ROUTER_137","203.0.113.212_STUBNET_137");
	    clist = new CoordinateList();
	    // Starts 0.2 left of the router at (14,15). Its vertical run at x=13.8 therefore does not
	    // lie on top of the run at x=14.0 used by the edge to the network at (24,20).
	    clist.insertNewCoord(13.8,15.0);
	    clist.insertNewCoord(13.8,25.0);
	    clist.insertNewCoord(24.0,25.0);
	    e.setCoords(clist);
	    vec.addElement(e);
	    gr.insertEdge("203.0.113.6_ROUTER_137-203.0.113.212_STUBNET_137",vec);
	    
	    vec = new Vector();
	    e = new Edge(MyConst.GRAPH_EDGE,"203.0.113.6_ROUTER_137","203.0.113.208_STUBNET_137");
	    clist = new CoordinateList();
	    // Leaves the router 0.2 below its centre, so this edge's horizontal run at y=15.2 is kept
	    // apart from the runs at y=15.0 that leave the same router.
	    clist.insertNewCoord(14.0,15.2);
	    clist.insertNewCoord(11.0,15.2);
	    clist.insertNewCoord(11.0,23.0);
	    clist.insertNewCoord(6.0,23.0);
	    e.setCoords(clist);
	    vec.addElement(e);
	    gr.insertEdge("203.0.113.6_ROUTER_137-203.0.113.208_STUBNET_137",vec);
	    
	    vec = new Vector();
	    e = new Edge(MyConst.GRAPH_EDGE,"203.0.113.6_ROUTER_137","203.0.113.252_STUBNET_137");
	    clist = new CoordinateList();
	    clist.insertNewCoord(14.0,15.0);
	    clist.insertNewCoord(4.0,15.0);
	    e.setCoords(clist);
	    vec.addElement(e);
	    gr.insertEdge("203.0.113.6_ROUTER_137-203.0.113.252_STUBNET_137",vec);
	    
	    return gr;
	   	
    }
    
    /**internalframe listener - gestione degli eventi sulle  finestre*/
    public void 	internalFrameActivated(javax.swing.event.InternalFrameEvent param1)
	{
		// Activation is the only place currentSelectedId is set, so the selected frame is the one
		// the user last brought to front.
		currentSelectedId = this.internalId;
		System.out.println("Attivato num : "+this.currentSelectedId+" Aperti : "+this.getOpenFrameNumber() );
	}
	
	public void 	internalFrameClosed(javax.swing.event.InternalFrameEvent param1)
	{
		//se chiudo la finestra attiva ..
		if (this.internalId==this.currentSelectedId) this.currentSelectedId =0;
		 // Runs once the frame has closed. It clears the selection if this frame held it,
		 // decrements the shared open count, then asks the Client to drop its entry for this id.
		 --this.nframes;
		System.out.println("Selezionato : "+currentSelectedId+" Aperti : "+this.getOpenFrameNumber() );
		//rimuovo il riferimento all'internalframe
		if(this.ref.removeInternalFrame(this.internalId)) 
		System.out.println("Rimosso dalla hastable");
	    
	}
	
	/**
	 * These callbacks have empty bodies because InternalFrameListener requires every method. Only
	 * activation and close carry bookkeeping.
	 */
	public void 	internalFrameClosing(javax.swing.event.InternalFrameEvent param1)
	{
	}
	
	public void 	internalFrameDeactivated(javax.swing.event.InternalFrameEvent param1)
	{
		
	}
	
	public void 	internalFrameDeiconified(javax.swing.event.InternalFrameEvent param1)
	{
	}
	
	public void 	internalFrameIconified(javax.swing.event.InternalFrameEvent param1)
	{
	}
	
	public void 	internalFrameOpened(javax.swing.event.InternalFrameEvent param1)
	{
	}

    /**setta il grafo da disegnare in modo che il MyDrawingContainers lo disegni*/
    public void setGraphToDraw(Graph graph){
        //aggiorno il titolo della finestra rispettando il title del grafo..
        this.setTitle(graph.getGraphTitle());
        // The title comes from the graph first, and then the container takes over drawing the
        // graph.
        this.drawingContainer.setGraphToDraw(graph);
    }
}
