/*
 * Shows a graph drawing area framed by a vertical bar on the east, a horizontal bar on the south
 * and a toolbar of eight buttons on the north. One shared action listener routes each button click
 * to a MyRealDrawPanel operation, except the legend button, which opens a dialog. Moving a scroll
 * bar becomes a delta against the last saved bar value, and that delta is passed to the draw
 * panel. Deltas are applied only while updateWindow is true, and only the range and value setters
 * turn it on. drawArea exists only after the two-argument constructor, so every handler that uses
 * it needs that constructor to have run.
 */
package zaltavel.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JToolBar;

import zaltavel.structures.graph.Graph;

public class MyDrawingContainer extends JPanel {
	/**
	 * Holds the graph's getGraphAsNumber result after setGraphToDraw; it is "" after the
	 * two-argument constructor and null after the no-argument one.
	 */
	private String currentAS;
	/**
	 * Stays null until setGraphToDraw stores the graph that getGraph returns.
	 */
	private Graph graph = null;
	private MyRealDrawPanel drawArea;
	private int currentVerticalValue; //valore dela barra verticale
	private int currentHorizontalValue; //valore barra orizzontale
	boolean updateWindow = false; //serve per disabilitare il
		//cambiamento della finestra durante il settaggio dei
		//valori delle barre di scroll
	
	private URL codebase;

	public Client ref; //riferimento al client
		
	/**
	 * A new JScrollBar is vertical; the constructor gives this one a maximum of 50 and leaves the
	 * horizontal bar's range at the JScrollBar defaults.
	 */
	JScrollBar JVerticalScroolbar = new JScrollBar();
	JScrollBar JHorizontalScroolbar = new JScrollBar();
	JToolBar  JToolBar1 = new JToolBar();
	JButton bntZoomIn = new JButton();
	JButton bntZoomOut = new JButton();
	JButton bntSelect = new JButton();
	JButton bntCenter = new JButton();
	JButton bntShow = new JButton();
	/**
	 * By their tooltips and handlers, JButton1, JButton2 and JButton3 are the clear, legend and
	 * border buttons.
	 */
	JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();
	JButton JButton3 = new JButton();
    
    //bottoni immagini
	ImageIcon imgZoomPiu;
	ImageIcon imgZoomMeno;
	ImageIcon selectPointer;
	ImageIcon center;
	ImageIcon show;
	ImageIcon clear;
	ImageIcon legend;
    ImageIcon border;

	/**
	 * Builds and wires the bars and toolbar but leaves the panel hidden and creates neither the
	 * draw area nor the icons.
	 */
	public MyDrawingContainer(){
	    
		setLayout(new BorderLayout(0,0));
		setBackground(Color.white);
		setSize(450, 450);
		setVisible(false);
	
	    JVerticalScroolbar.setMaximum(50);
		add("East", JVerticalScroolbar);
		
        // A new bar is vertical, so the horizontal one needs its orientation set.
        JHorizontalScroolbar.setOrientation(JScrollBar.HORIZONTAL);
        add("South", JHorizontalScroolbar);
        
        JToolBar1.setAlignmentY(0.48F);
        add("North", JToolBar1);
        
        // Action commands are set, but SymAction routes by event source, so this class never reads
        // them.
        bntZoomIn.setActionCommand("zoom +");
               
        bntZoomIn.setDefaultCapable(false);
        bntZoomIn.setToolTipText("Zoom In");
        JToolBar1.add(bntZoomIn);
        
        bntZoomOut.setActionCommand("zoom -");
		bntZoomOut.setDefaultCapable(false);
		bntZoomOut.setToolTipText("Zoom Out");
        JToolBar1.add(bntZoomOut);
        
        bntSelect.setActionCommand("select");
		bntSelect.setDefaultCapable(false);
		bntSelect.setToolTipText("Select");
        JToolBar1.add(bntSelect);
        
        bntCenter.setActionCommand("center");
		bntCenter.setDefaultCapable(false);
		bntCenter.setToolTipText("Center");
        JToolBar1.add(bntCenter);
        
        bntShow.setActionCommand("jbutton");
		bntShow.setDefaultCapable(false);
		bntShow.setToolTipText("Show Label");
        JToolBar1.add(bntShow);
        
        JButton1.setActionCommand("clear");
		JButton1.setDefaultCapable(false);
		JButton1.setToolTipText("Clear");
        JToolBar1.add(JButton1);
        
        JButton2.setActionCommand("show legend");
		JButton2.setDefaultCapable(false);
		JButton2.setToolTipText("Show Legend");
        JToolBar1.add(JButton2);
        
        JButton3.setDefaultCapable(false);
		JButton3.setToolTipText("Show Border");
        JToolBar1.add(JButton3);
        
		// One listener serves both bars and tells them apart by event source.
		SymAdjustment lSymAdjustment = new SymAdjustment();
		JVerticalScroolbar.addAdjustmentListener(lSymAdjustment);
		JHorizontalScroolbar.addAdjustmentListener(lSymAdjustment);
		
		SymAction lSymAction = new SymAction();
		bntZoomIn.addActionListener(lSymAction);
		bntZoomOut.addActionListener(lSymAction);
		bntSelect.addActionListener(lSymAction);
		bntCenter.addActionListener(lSymAction);
		bntShow.addActionListener(lSymAction);
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
  
        // Saves the starting bar values as baselines, so the first user move is measured from
        // where the bars began.
        currentVerticalValue = JVerticalScroolbar.getValue();
		currentHorizontalValue = JHorizontalScroolbar.getValue();
               
    }
     
	/**
	 * Order matters: this() builds the components, and codebase is stored before initDrawingPanel
	 * hands it to the draw panel and before setImageForPanel resolves the icon URLs against it.
	 */
	public MyDrawingContainer(URL codebase, Client ref){
		this();
		this.ref = ref;
		this.codebase = codebase;
		initDrawingPanel();
		setImageForPanel();   
		currentAS = ""; 
	}
	
	
/**
 * Routes adjustment events to the handler of whichever bar fired them; events from any other
 * source are ignored.
 */
class SymAdjustment implements AdjustmentListener {
		public void adjustmentValueChanged(AdjustmentEvent event) {
			Object object = event.getSource();
			if (object == JVerticalScroolbar)
				JVerticalScroolbar_adjustmentValueChanged(event);
			else if (object == JHorizontalScroolbar)
				JHorizontalScroolbar_adjustmentValueChanged(event);
		}
	}
  

	/**
	 * Sends each button click to the handler of its own button by comparing the event source.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == bntZoomIn)
				bntZoomIn_actionPerformed(event);
			else if (object == bntZoomOut)
				bntZoomOut_actionPerformed(event);
			else if (object == bntSelect)
				bntSelect_actionPerformed(event);
			else if (object == bntCenter)
				bntCenter_actionPerformed(event);
			else if (object == bntShow)
				bntShow_actionPerformed(event);
			else if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
		}
	}

	
	void JButton1_actionPerformed(ActionEvent event){
		drawArea.clear();
	}
	
	void JButton2_actionPerformed(ActionEvent event){
		// Each click builds a new LegendDialog rather than reusing one.
		new LegendDialog().setVisible(true);
	}
	
	void JButton3_actionPerformed(ActionEvent event){
		drawArea.showBorder();
	}

    /**
     * Logs the new value and hands the move to changeVisibleWindowH, which may ignore it.
     */
    void JHorizontalScroolbar_adjustmentValueChanged(AdjustmentEvent event) {
		System.out.println("Valore barra orizzontale: " + JHorizontalScroolbar.getValue());
		changeVisibleWindowH();
	}
  

	void JVerticalScroolbar_adjustmentValueChanged(AdjustmentEvent event) {
	    System.out.println("Valore barra verticale : " + JVerticalScroolbar.getValue());
		changeVisibleWindowV();
	}

	void bntCenter_actionPerformed(ActionEvent event) {
		drawArea.center();
	}

	void bntSelect_actionPerformed(ActionEvent event) {
		drawArea.select();
	}

	void bntShow_actionPerformed(ActionEvent event) {
		drawArea.showLabel();
	}

	void bntZoomIn_actionPerformed(ActionEvent event) {
		drawArea.zoomIn();
	}

	void bntZoomOut_actionPerformed(ActionEvent event) {
		drawArea.zoomOut();
	}
    
    //Dato lo spostamento della barra orizzontale nella finestra di
	//scorrimento, andiamo a scorrere la parte visibile della
	//finestra.
	private void changeVisibleWindowH(){
		// While updateWindow is false, which is its initial value, the move is dropped and the
		// baseline is left unchanged.
		if(updateWindow){
			//recuper valore
			int aux = JHorizontalScroolbar.getValue() - currentHorizontalValue;
			//aggiorno valore attuale
			currentHorizontalValue = JHorizontalScroolbar.getValue();
			drawArea.changeWindowX(aux);
		}	
		
	}
  
    //Dato lo spostamento della barra verticale nella finestra di
	//scorrimento, andiamo a scorrere la parte visibile della
	//finestra.
	private void changeVisibleWindowV(){
		// Same delta scheme as the horizontal bar, applied to the vertical axis through
		// changeWindowY.
		if(updateWindow){
			//recuper valore
			int aux = JVerticalScroolbar.getValue() - currentVerticalValue;
			//aggiorno valore attuale
			currentVerticalValue = JVerticalScroolbar.getValue();
			drawArea.changeWindowY(aux);
		}	
	}

	public void changeWindowSize(){
		drawArea.changeWindowSize();
	}
	
	public String getCurrentAs(){
		return currentAS;
	}
	
	public Graph getGraph(){
		return graph;
	}
  
	//ritorna URL dopo averlo costruito
	protected URL getURL(String filename) {
		// Resolves filename relative to codebase; if that fails it prints a message and returns
		// null.
		URL url = null;
		try {
			url = new URL(codebase, filename);
		} catch (MalformedURLException e) {
			System.out.println("Couldn't create image: badly specified URL");
			return null;
		}
		return url;
	}
  
	//metodo che inizializza il pannello Drawing        
	private void initDrawingPanel(){
		// setParent gives the draw panel a reference back to this container.
		drawArea = new MyRealDrawPanel();
		drawArea.setParent(this);	
        drawArea.setVisible(true);
        drawArea.setCodeBase(codebase);
	    //aggiungo pannello drawing a quello principale
	    add(drawArea);		
	}
    
    /**
     * graph must be non-null, since its number is read straight after the draw panel receives it.
     */
    public void setGraphToDraw(Graph graph){
    	drawArea.setGraphToDraw(graph);
    	currentAS = graph.getGraphAsNumber();
    	this.graph = graph;
    }
    
    //valore barra orizzontale
	void setHorizontalValue(int value){
		// The flag is off while the value is set, so the adjustment event this fires is dropped
		// instead of scrolling the window.
		updateWindow = false;
		JHorizontalScroolbar.setValue(value);
		//salvo valore corrente
		currentHorizontalValue = value;
		// Turning the flag on also enables user scrolling if it was still off.
		updateWindow = true;
	}
	
	/**
	 * Loads one icon for each of the eight toolbar buttons from a path relative to codebase.
	 */
	private void setImageForPanel(){
	    //bottone zoomPiu
	    imgZoomPiu = new ImageIcon(getURL("zaltavel/gui/zoompiu.jpg"));
	    bntZoomIn.setIcon(imgZoomPiu);
	    
	    //bottone zoomMeno
        imgZoomMeno = new ImageIcon(getURL("zaltavel/gui/zoommeno.jpg"));
        bntZoomOut.setIcon(imgZoomMeno);
        
        //bottone select pointer
        selectPointer = new ImageIcon(getURL("zaltavel/gui/pointer.jpg"));
        bntSelect.setIcon(selectPointer);
        
        //bottone center
        center = new ImageIcon(getURL("zaltavel/gui/center.jpg"));
        bntCenter.setIcon(center);
        
        //bottone show
        show = new ImageIcon(getURL("zaltavel/gui/show.jpg"));
        bntShow.setIcon(show);
        
        //bottone clear
        clear = new ImageIcon(getURL("zaltavel/gui/clear.jpg"));
        JButton1.setIcon(clear);
        
        //bottone legend
        legend = new ImageIcon(getURL("zaltavel/gui/legend.jpg"));
        JButton2.setIcon(legend);
        
        //bottone border
        
        border = new ImageIcon(getURL("zaltavel/gui/border.jpg"));
        JButton3.setIcon(border);
	}
		
    //valore massimo barra orizzontale
	void setMaximumHorizontalValue(int value){
		// The range setters wrap the change in the flag, so any adjustment event it fires is not
		// turned into a scroll.
		updateWindow = false;
		JHorizontalScroolbar.setMaximum(value);
		updateWindow = true;
	}
    
    //valore massimo barra verticale
	void setMaximumVerticalvalue(int value){
		updateWindow = false;
		JVerticalScroolbar.setMaximum(value);
		updateWindow = true;
	}
	
    //valore minimo barra orizzontale
	void setMinimimumHorizontalValue(int value){
		updateWindow = false;
		JHorizontalScroolbar.setMinimum(value);
		updateWindow = true;
	}
    
    //valore minimo barra verticale
	void setMinimimumVerticalValue(int value){
		updateWindow = false;
		JVerticalScroolbar.setMinimum(value);
		updateWindow = true;
	}
    
    //valore barra verticale
	void setVerticalValue(int value){
		// Vertical counterpart of setHorizontalValue: the event is suppressed, the baseline is
		// saved and scrolling is enabled.
		updateWindow = false;
		JVerticalScroolbar.setValue(value);
		//salvo il valore corrente
		currentVerticalValue = value;
		updateWindow = true;
	}
}
