/*
 * Draws a graph's geometry in a Swing panel and turns mouse clicks into view and selection
 * actions. setGraphToDraw stores the graph and its bounding points, then initGdtWindow picks a
 * visible window [x0,x2]×[y0,y2] in graph coordinates, which every paint scales to the panel's
 * pixel size. paintComponent draws border edges, then graph edges, then vertex boxes, and after
 * each window change it rebuilds the screen-rectangle-to-vertex table and the visible-edge list.
 * Clicks and popup menus use those two collections to find the vertex or edges to act on.
 * setParent must be called before setGraphToDraw, because every window update pushes scroll bar
 * ranges and values into the parent container.
 */
package zaltavel.gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import zaltavel.algo.Algo;
import zaltavel.structures.graph.AreaVertex;
import zaltavel.structures.graph.BorderLabelVertex;
import zaltavel.structures.graph.Coordinate;
import zaltavel.structures.graph.CoordinateList;
import zaltavel.structures.graph.Edge;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.NetworkVertex;
import zaltavel.structures.graph.RouterEdge;
import zaltavel.structures.graph.RouterVertex;
import zaltavel.structures.graph.Vertex;
import zaltavel.utility.MyConst;

/**
 * Disegna il grafo o comunque la geometria di un grafo
 * 
 */
public class MyRealDrawPanel extends JPanel {
	
	/**
	 * Modes for a left click, kept in status; the mode setters only record one and the next click
	 * applies it.
	 */
	public static final int ZOOM_IN = 1;
	public static final int ZOOM_OUT = 2;
	public static final int CENTER = 3;
	public static final int SELECT = 4;

	/**
	 * Limits the zoom is clamped to after each zoom click.
	 */
	public static final double ZOOM_MIN = 0.25f;
	public static final double ZOOM_MAX = 10.0f;
	
	public static final float VERTEX_LINE_SIZE = 1.0f;
	public static final float EDGE_LINE_SIZE = 1.0f;
	public static final float EDGE_LINE_SELECTED_SIZE = 2.0f;
	/**
	 * Dash pattern and stroke for border edges: 2.5-unit dashes with 2.5-unit gaps, 1 px wide.
	 */
	final static float dash1[] = {2.5f};
	final static BasicStroke dashed =
        new BasicStroke(1.0f,
                        BasicStroke.CAP_BUTT,
                        BasicStroke.JOIN_MITER,
                        2.5f,dash1,0.0f);	
			
    /**
     * Base URL that getURL resolves the arrow image names against.
     */
    private URL codebase;	
			
	
	/**
	 * Stays null until setGraphToDraw gets a non-null graph; paintComponent and centerWindow do
	 * nothing while it is null.
	 */
	private Graph graph = null;
	
	/**
	 * Copied from the graph when it is set and passed on to the network information window.
	 */
	private int graphType;
	
	/**
	 * Bounding points of the graph as reported by the graph itself.
	 */
	private Coordinate min;
	private Coordinate max;
	/**
	 * Bounds of the union of the graph's extent and the current window, kept as separate copies;
	 * the scroll bar ranges are derived from them.
	 */
	private Coordinate realMin;
	private Coordinate realMax;

	private final double minDiam = 0.8;
	/**
	 * Zoom change per click; for example zoom 1.0 becomes 1.1 after one zoom-in click.
	 */
	private final double step = 0.1;
	/**
	 * The window spans the graph extent divided by zoom, so zoom 2 shows half the width and half
	 * the height.
	 */
	private double zoom = 1.0f;
	
	private int status;
	
	/**
	 * Corners of the visible window in graph coordinates: (x0,y0) maps to pixel (0,0) and (x2,y2)
	 * to (getWidth(),getHeight()).
	 */
	private double x0;
	private double y0;
	private double x2;
	private double y2;

	/**
	 * Set whenever the window may have moved or resized; paintGraph rebuilds the hit-test
	 * collections only on a paint where it is true, then clears it.
	 */
	private boolean gdtWindowChanged;
	/**
	 * When true, vertices show their own label instead of the type text such as RTR or AREA.
	 */
	private boolean showLabelIP = false;
	private boolean showBorderEdge = true;
	/**
	 * Maps each vertex's screen Rectangle to its vertex key; getSelectedNodeLabel searches it for
	 * clicks.
	 */
	private Hashtable drawedNodesObj;
	/**
	 * Keys of the edges that had at least one piece drawn since the last window change;
	 * selectLinkForNode searches it.
	 */
	private Vector drawedEdgesObj;
	/**
	 * Key of the vertex picked by the last click; drawn in selectedColor, and the popup actions
	 * read it.
	 */
	private String selectedLabel = "";
	private Color selectedColor = Color.red;
	private String customSelectedLabel1 = "";
	private String customSelectedLabel2 = "";
	/**
	 * Compared against "<edge key>#<connection id>" in paintGraphEdge to highlight one particular
	 * edge.
	 */
	private String customSelectedEdge = "";
	private Color customSelectedColor1 = Color.green;
	private Color customSelectedColor2 = Color.gray;
	private Color virtualLinkColor = Color.blue;
	/**
	 * Edge keys drawn thick and in selectedColor; filled by selectLinkForNode and emptied by
	 * clear.
	 */
	private Vector selectedEdges = new Vector();
	
	/**
	 * Parent container that owns the scroll bars and supplies the current AS and the client.
	 */
	private MyDrawingContainer ref;
	
	/**
	 * The popup menus and their listeners are field initializers, so they already exist when
	 * setPopupMenu fills them at the end of this constructor.
	 */
	public MyRealDrawPanel() {
		setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
        setBackground(Color.white);
        setForeground(Color.black);
		setSize(400, 400);
		SymMouse aSymMouse = new SymMouse(this);
		this.addMouseListener(aSymMouse);
		SymAction lSymAction = new SymAction();
		
		// Left clicks recenter the view until another mode is chosen.
		status = CENTER;
        codebase = null;
		setPopupMenu();
	}

	/**
	 * The window coordinates stay the same, so a resized panel shows the same graph area stretched
	 * to the new pixel size; the flag makes the next paint rebuild the hit-test rectangles.
	 */
	public void changeWindowSize() {
		gdtWindowChanged = true;
		repaint();
	}

	public void changeWindowX(int incrX) {
		// Converts the pixel shift to graph units at the current scale; for example 40 px on a 400
		// px panel showing 100 units moves the window by 10 units.
		double incrGdt = getScreenToGdtWidth(incrX);
		this.x0 += incrGdt;
		this.x2 += incrGdt;
		gdtWindowChanged = true;
		repaint();
	}

	public void changeWindowY(int incrY) {
		double incrGdt = getScreenToGdtHeight(incrY);
		this.y0 += incrGdt;
		this.y2 += incrGdt;
		gdtWindowChanged = true;
		repaint();
	}

	public void center() {
		status = CENTER;
	}	

	/**
	 * Runs at the start of every click, so any click clears the earlier selection, highlights and
	 * selected edges.
	 */
	public void clear() {
		customSelectedLabel1 = "";
		customSelectedLabel2 = "";
		customSelectedEdge = "";
		selectedLabel = "";
		selectedEdges = new Vector();
		this.repaint();
	}

	public void select() {
		status = SELECT;
	}

	public void zoomIn() {		
		status = MyRealDrawPanel.ZOOM_IN;
	}

	public void zoomOut() {
		status = MyRealDrawPanel.ZOOM_OUT;
	}

	/**
	 * A right click on a vertex selects it and opens the popup for its type, while a right click
	 * on empty space only clears. A left click acts by the current mode. Vertex lookup goes
	 * through drawedNodesObj, which is first created by a paint after a window change.
	 */
	void MyRealDrawPanel_mouseClicked(MouseEvent event) {
		clear();
		if(SwingUtilities.isRightMouseButton(event)) {
			String selectedNodeLabel = getSelectedNodeLabel(event);
			if(selectedNodeLabel != null) {
				selectedLabel = selectedNodeLabel;
				Vertex v = graph.getVertex(selectedLabel);
				// Type GRAPH_NODE_ROUTER is cast to RouterVertex, GRAPH_NODE_AREA gets the area popup, and any other type
				// gets the network popup.
				if(v.getVertexType() == MyConst.GRAPH_NODE_ROUTER)
				{
					RouterVertex rvert = (RouterVertex) v;
					if (rvert.getAsbr() || rvert.getAbr()) {
						// Index 3 is the "Advertised network" item, from the add order in
						// setPopupMenu; it is enabled only for routers flagged ABR or ASBR.
						Object disabledElement = routerPopup.getComponent(3);
						((JMenuItem)disabledElement).setEnabled(true);
					}
					else {
						Object disabledElement = routerPopup.getComponent(3);
						((JMenuItem)disabledElement).setEnabled(false);
					}
					
					routerPopup.show(this, event.getX(), event.getY());
				} else if(v.getVertexType() == MyConst.GRAPH_NODE_AREA) {
					areaPopup.show(this, event.getX(), event.getY());
				} else { //Network/Stub
					networkPopup.show(this, event.getX(), event.getY());
				}
				System.out.println("Selected Node :"+selectedNodeLabel);
				repaint();
				return;
			}
		} else {
		
			// Every mode except SELECT recenters on the clicked point. getScreenToGdtCoords rounds
			// that point to whole graph units, so the new center snaps to an integer coordinate.
			switch(status) {
				case CENTER : {
					int[] gdtCoord = getScreenToGdtCoords(event.getX(), event.getY());
					centerWindow(gdtCoord[0], gdtCoord[1], event.getX(), event.getY());
					System.out.println("Ho cliccato .... center");
					break;
				}
				case ZOOM_IN : {		
					// The zoom changes first, so centerWindow builds the new window at the new
					// scale around the clicked point.
					zoom += step;
					if (zoom > ZOOM_MAX) zoom = ZOOM_MAX;
					int[] gdtCoord = getScreenToGdtCoords(event.getX(), event.getY());
					centerWindow(gdtCoord[0], gdtCoord[1], event.getX(), event.getY());
					System.out.println("Ho cliccato .... zoom_in");
					break;
				}
				case ZOOM_OUT : {
					zoom -= step;
					if (zoom < ZOOM_MIN) zoom = ZOOM_MIN;
					int[] gdtCoord = getScreenToGdtCoords(event.getX(), event.getY());
					centerWindow(gdtCoord[0], gdtCoord[1], event.getX(), event.getY());
					System.out.println("Ho cliccato .... zoom_out");
					break;
				}
				case SELECT : {
					String selectedNodeLabel = getSelectedNodeLabel(event);
					if(selectedNodeLabel!=null) {
						selectedLabel = selectedNodeLabel;
						this.repaint();
					}
					System.out.println("Ho cliccato .... select");
					
					// The first click of a double click already arrived with count 1 and selected
					// the vertex; the second click selects again and then explores it.
					if (event.getClickCount() == 2) {
						System.out.println("Explore");
						
						Client client = ref.ref;
						
						try {
							// Only area vertices can be explored; for any other vertex the cast
							// throws and the catch below just prints a message.
							AreaVertex vertex = (AreaVertex) graph.getVertex(selectedLabel);
							String currentArea = vertex.getLabel();
							String currentAs = ref.getCurrentAs();
							Algo algo = new Algo();
							Graph intraAreaGraph = algo.getIntraAreaGraph(
								currentArea, currentAs);

							BorderLabelVertex blv = graph.getAreaBorderRouterList(vertex);
					
							// The server lays out the intra-area graph using the area's border
							// routers. A new internal frame is then created and fetched through
							// the selected frame index so the result can be drawn in it.
							intraAreaGraph = client.server.computeGraph(intraAreaGraph, blv);
							client.createInternalFrame(false);
							TopologyInternalFrame currentInternalFrame = client.getTopologyFrameFromID(
								TopologyInternalFrame.getSelectedFrameIndex());
							intraAreaGraph.setGraphTitle("AS "+currentAs+" - Area "+currentArea);
							intraAreaGraph.setGraphAsNumber(currentAs);
							intraAreaGraph.setGraphType(MyConst.INTRA_AREA_GRAPH);
							currentInternalFrame.setGraphToDraw(intraAreaGraph);
							
							
						} catch (ClassCastException e) {
							System.out.println("Non e' un nodo area");
						}catch (Exception ex) {
							client.showMessageDialog(ex.getMessage(), "Error in intra-graph computing");
						}	
					}
				
					break;
				}
			}
		}
	}

	/**
	 * Fills and outlines the vertex box in its state colour, then centres a text label in it. A
	 * vertex type outside the four handled cases keeps the label "UNK", gets no box and uses font
	 * size 0.
	 */
	private void addNodeToScene(Graphics2D g2, Vertex v, String labelVertexKey, int[] realCoord, int width, int height) {
		increaseLineSize(g2, VERTEX_LINE_SIZE);
		
		String label = "UNK";
		
		int fontSize = 0;

		switch(v.getVertexType()) {
			case MyConst.GRAPH_NODE_ROUTER : {
				RouterVertex rv = (RouterVertex) v;
				g2.setColor(getNodeColor(v.getVertexType(), rv.getAbr(), rv.getAsbr(), labelVertexKey));
				
				g2.fillRoundRect(realCoord[0], realCoord[1],
					width, height, 5, 5);
				g2.setColor(Color.black);
				g2.drawRoundRect(realCoord[0], realCoord[1],
					width, height, 5 , 5);
					
				if (rv.getAbr()) label = "ABR";
				else 
					if (rv.getAsbr()) label = "ASBR";
					else label = "RTR";	
				// Font size grows with the box; for example a 40×40 px box gives (int)(3+3) = 6.
				fontSize = (int)((width * 0.075) + (height * 0.075));
				break;
			}
			case MyConst.GRAPH_NODE_AREA : {
				g2.setColor(getNodeColor(v.getVertexType(), false, false, labelVertexKey));
				g2.fill3DRect(realCoord[0], realCoord[1],
					width, height, true);
				g2.setColor(Color.black);
				g2.draw3DRect(realCoord[0], realCoord[1],
					width, height, true);	
				label = "AREA";
				fontSize = (int)((width * 0.075) + (height * 0.075));
				break;
			}
			case MyConst.GRAPH_NODE_TRANSIT_NET : {
				g2.setColor(getNodeColor(v.getVertexType(), false, false, labelVertexKey));
				g2.fill3DRect(realCoord[0], realCoord[1],
					width, height, true);
				g2.setColor(Color.black);
				g2.draw3DRect(realCoord[0], realCoord[1],
					width, height, true);	
				label = "NET";
				fontSize = (int)((width * 0.075) + (height * 0.075));
				break;
			}
			case MyConst.GRAPH_NODE_STUB_NET :{
				g2.setColor(getNodeColor(v.getVertexType(), false, false, labelVertexKey));
				g2.fill3DRect(realCoord[0], realCoord[1],
					width, height, true);
				g2.setColor(Color.black);
				g2.draw3DRect(realCoord[0], realCoord[1],
					width, height, true);			
				label = "STUB";
				fontSize = (int)((width * 0.075) + (height * 0.075));
				break;
			}
		}
		
		Font currentFont = new Font("Serif", Font.BOLD, fontSize);
		g2.setFont(currentFont);
		FontMetrics currentMetrics = g2.getFontMetrics();
		if (showLabelIP) label = v.getLabel();
		int labelWidth = currentMetrics.stringWidth(label);
		// Two thirds of the font's max ascent approximates the height of the glyphs. Putting the
		// baseline half of that below the box centre centres the text vertically, and the width is
		// centred the same way.
		int labelHeight = (currentMetrics.getMaxAscent()/3)*2;
		int centerPosX = realCoord[0] + width/2;
		int centerPosY = realCoord[1] + height/2;
		int labelX = centerPosX - labelWidth/2;
		int labelY = centerPosY + labelHeight/2;
		g2.drawString(label, labelX, labelY);
	}

	/**
	 * Moves the window so that (xg,yg) is its centre at the current zoom, then widens the union
	 * bounds, refreshes the scroll bars and repaints. The pixel arguments are not used.
	 */
	private void centerWindow(double xg, double yg, int xr, int yr) {
		// With no graph set yet there is no window to move.
		if (graph == null) return;
		// Half the window size; for example an extent of 100 at zoom 1.25 gives 40, so centre 50
		// gives x0=10 and x2=90.
		double auxW = (max.getX()-min.getX())/(2.0 * zoom);
		double auxH = (max.getY()-min.getY())/(2.0 * zoom);
		
		double x01 = x0;
		double y01 = y0; 
		
		double x21 = x2;
		double y21 = y2; 
		
		x0 = xg - auxW;
		y0 = yg - auxH;
		x2 = xg + auxW;
		y2 = yg + auxH;

		// The hit-test collections are rebuilt only if the window actually moved.
		if ((x0 != x01) || 
			(y0 != y01) ||
			(x2 != x21) ||
			(y2 != y21)) 
			
			gdtWindowChanged = true;
		
		// realMin stays at or below min, so these branches reduce to realMin=min(window corner,
		// graph minimum) and realMax=max(window corner, graph maximum). For example graph 0..100
		// and window 60..140 give a union of 0..140.
		if (!(x0 <= realMin.getX()) && !(x0 <= min.getX())) {
			realMin.setXY(min.getX(), realMin.getY());
		} else {
			realMin.setXY(x0, realMin.getY());
		}

		if (!(y0 <= realMin.getY()) && !(y0 < min.getY())) {
			realMin.setXY(realMin.getX(), min.getY());
		} else {
			realMin.setXY(realMin.getX(), y0);
		}
		
		if (!(x2 >= realMax.getX()) && !(x2 > max.getX())) {
			realMax.setXY(max.getX(), realMax.getY());
		} else {
			realMax.setXY(x2, realMax.getY());
		}

		if (!(y2 >= realMax.getY()) && !(y2 > max.getY())) {
			realMax.setXY(realMax.getX(), max.getY());
		} else {
			realMax.setXY(realMax.getX(), y2);
		}

		System.out.println("RealMin out : "+realMin.getX()+","+realMin.getY());
		System.out.println("RealMax out : "+realMax.getX()+","+realMax.getY());		
		
		setScrollBarRange();
		
		System.out.println("Escursione : "+(x0 - realMin.getX()));
		// The scroll value is the window's offset from the union's left edge in pixels; in the
		// 0..140 example an 80-unit window at x0=60 on a 400 px panel gives 60*400/80 = 300, the
		// far end of the range.
		int valueH = getGdtToScreenWidth((x0 - realMin.getX()));
		int valueV = getGdtToScreenHeight((y0 - realMin.getY()));

		ref.setHorizontalValue(valueH);
		ref.setVerticalValue(valueV);
		
		repaint();
	}

	private int[] getScreenToGdtCoords(double xr, double yr) {
		// Linear map from pixels to graph units, rounded to an int; for example pixel 200 of 400
		// in window 10..90 gives 50.
		int x = (int) Math.round((xr * (x2 - x0))/getWidth() + x0);
		int y = (int) Math.round((yr * (y2 - y0))/getHeight() + y0);
		int result[] = new int[2];
		result[0] = x;
		result[1] = y;
		return result;
	}
	
	private double getScreenToGdtWidth(int screenWidth) {
		double res = (screenWidth * (x2 - x0))/getWidth();
		return res;
	}
	
	private double getScreenToGdtHeight(int screenHeight) {
		double res = (screenHeight * (y2 - y0))/getHeight();
		return res;
	}
	
	private int[] getGdtToScreenCoords(double x1, double y1) {
		// Inverse of getScreenToGdtCoords; graph x0 maps to pixel 0 and x2 maps to getWidth().
		int x = (int) Math.round(((x1-x0)*getWidth())/(x2 - x0));
		int y = (int) Math.round(((y1-y0)*getHeight())/(y2 - y0));
		int result[] = new int[2];
		result[0] = x;
		result[1] = y;
		return result;
	}	

	private int getGdtToScreenWidth(double gdtNodeWidth) {
		int width = (int) Math.round((gdtNodeWidth * getWidth())/(x2 - x0));
		return width;
	}
	
	private int getGdtToScreenHeight(double gdtNodeHeight) {
		int height = (int) Math.round((gdtNodeHeight * getHeight())/(y2 - y0));
		return height;
	}

	/**
	 * Colour priority: the clicked vertex first, then the first custom label, then the second,
	 * then a colour by vertex type. For routers the colour also depends on the ABR and ASBR flags.
	 */
	private Color getNodeColor(int nodeType, boolean abr, boolean asbr, String nodeLabel) {
		if(nodeLabel.equals(selectedLabel)) {
			return selectedColor;
		}
		
		//checkCustomNode					
		if(nodeLabel.equals(customSelectedLabel1)) {
			return customSelectedColor1;
		}
		
		//checkCustomNode					
		if(nodeLabel.equals(customSelectedLabel2)) {
			return customSelectedColor2;
		}
		
		switch(nodeType) {

			case MyConst.GRAPH_NODE_ROUTER : {
				if (!abr && !asbr) return Color.yellow;
				else if (!abr && asbr) return new Color(37, 80, 252);
					else if (abr && !asbr) return new Color(160,160,255);
						else if (abr && asbr) return new Color(255, 160, 255);
				break;
			}
			case MyConst.GRAPH_NODE_AREA : {
				return Color.yellow;
			}
			case MyConst.GRAPH_NODE_TRANSIT_NET : {
				return Color.orange;
			}
			case MyConst.GRAPH_NODE_STUB_NET :{
				return new Color(10, 165, 182);		
			}
			default : {
				System.out.println("Incorrect node type return Color.gray");
				return Color.gray;
			}
		}
		return Color.orange;
	}
	
	private String getSelectedNodeLabel(MouseEvent event) {
		System.out.println("Cerco il nodo 1");
		// Returns the first rectangle containing the click in Hashtable enumeration order, which
		// is unspecified, so for overlapping boxes either vertex may win. Returns null if no box
		// matches.
		Enumeration keys = drawedNodesObj.keys();
		String result = null;
		while (keys.hasMoreElements()) {
			Rectangle currNode = (Rectangle) keys.nextElement();
			if (currNode.contains(event.getX(), event.getY())) {
				result = (String) drawedNodesObj.get(currNode);
				break;
			}
		}
		return result;
	}

	/**
	 * Picks the arrow direction from the last two polyline points and draws the arrow image where
	 * the line meets the target's box. The list must hold at least two coordinates.
	 */
	private void drawArrow (Vertex target, CoordinateList coord, Graphics2D g2) {
		int nCoord = coord.getNumberOfCoordinate();
		int sizeNode[] = target.getSize();
		Coordinate last = coord.getCoordinateAt(nCoord - 1);
		Coordinate prec = coord.getCoordinateAt(nCoord - 2);
		double x;
		double y;
		Image image;
		URL img;
		Coordinate center;
		
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		
		// A horizontal final segment heading right means the edge enters the box from its left
		// side.
		if(((last.getY() - prec.getY()) == 0.0) 
			&& (last.getX() > prec.getX())) {
			System.out.println("STAMPO LA FRECCIA A DESTRA");
			img = getURL("zaltavel/gui/destra.gif");
			System.out.println("URL DI ACQ : "+img.toString());
			image = toolkit.getImage(getURL("zaltavel/gui/destra.gif"));
			y = prec.getY();
			center = target.getCenterCoord();
		 	// The box's left edge: centre minus half of size+0.8, the same margin paintGraphNodes
		 	// draws; for example centre 10 and size 4 give 7.6.
		 	x =	center.getX()-(sizeNode[0]+0.8)/2;
			Coordinate realLast = new Coordinate(x,y);
			if(isInVisibleWindow(realLast)) {
				// The arrow is an eighth of the padded size; for size 4 that is 0.55 graph units.
				int width = getGdtToScreenWidth((sizeNode[0]+0.4)/8);
				int height = getGdtToScreenHeight((sizeNode[1]+0.4)/8);
				// Shifted left by one arrow width and up by half its height, so the image ends at
				// the box edge and is centred on the line.
				int[] start = getGdtToScreenCoords(
					(realLast.getX()-(sizeNode[0]+0.4)/8), (realLast.getY()-((sizeNode[1]+0.4)/8)/2));
			
				g2.drawImage(image, start[0], start[1], width, height, this);	
			}
		} else 
			if(((last.getY() - prec.getY()) == 0.0) 
				&& (last.getX() < prec.getX())) {	
				System.out.println("STAMPO LA FRECCIA A SINISTRA");
				img = getURL("zaltavel/gui/sinistra.gif");
				System.out.println("URL DI ACQ : "+img.toString());
				image = toolkit.getImage(getURL("zaltavel/gui/sinistra.gif"));
				y = prec.getY();
				center = target.getCenterCoord();
				// Leftward arrows attach to the box's right edge, so the image starts exactly at
				// that edge.
				x =	center.getX()+(sizeNode[0]+0.8)/2;
				Coordinate realLast = new Coordinate(x,y);
				if(isInVisibleWindow(realLast)) {
					int width = getGdtToScreenWidth((sizeNode[0]+0.4)/8);
					int height = getGdtToScreenHeight((sizeNode[1]+0.4)/8);
					int[] start = getGdtToScreenCoords(
						(realLast.getX()), (realLast.getY()-((sizeNode[1]+0.4)/8)/2));
				
					g2.drawImage(image, start[0], start[1], width, height, this);	
				}
		} else 
			if(((last.getX() - prec.getX()) == 0.0) 
				&& (last.getY() > prec.getY())) {	
				System.out.println("STAMPO LA FRECCIA IN BASSO");
				img = getURL("zaltavel/gui/basso.gif");
				System.out.println("URL DI ACQ : "+img.toString());
				image = toolkit.getImage(getURL("zaltavel/gui/basso.gif"));
				x = prec.getX();
				center = target.getCenterCoord();
				y =	center.getY()-(sizeNode[1]+0.8)/2;
				Coordinate realLast = new Coordinate(x,y);
				if(isInVisibleWindow(realLast)) {
					int width = getGdtToScreenWidth((sizeNode[0]+0.4)/8);
					int height = getGdtToScreenHeight((sizeNode[1]+0.4)/8);
					int[] start = getGdtToScreenCoords(
						(realLast.getX()-((sizeNode[0]+0.4)/8)/2), (realLast.getY()-((sizeNode[1]+0.4)/8)));
				
					g2.drawImage(image, start[0], start[1], width, height, this);	
				}
		} else  {	
				System.out.println("STAMPO LA FRECCIA IN ALTO");
				img = getURL("zaltavel/gui/alto.gif");
				System.out.println("URL DI ACQ : "+img.toString());
				image = toolkit.getImage(getURL("zaltavel/gui/alto.gif"));
				x = prec.getX();
				center = target.getCenterCoord();
				y =	center.getY()+(sizeNode[1]+0.8)/2;
				Coordinate realLast = new Coordinate(x,y);
				if(isInVisibleWindow(realLast)) {
					int width = getGdtToScreenWidth((sizeNode[0]+0.4)/8);
					int height = getGdtToScreenHeight((sizeNode[1]+0.4)/8);
					int[] start = getGdtToScreenCoords(
						(realLast.getX()-((sizeNode[0]+0.4)/8)/2), realLast.getY());
				
					g2.drawImage(image, start[0], start[1], width, height, this);	
				}
		}
	}
	
	private void increaseLineSize(Graphics2D g2, float pixelSizeLine) {
		BasicStroke pen = new BasicStroke(pixelSizeLine, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND); 
		g2.setStroke (pen);		
	}
	
	/**
	 * Disegna i segmenti (i punti e quant'altro) che sono visibili nella
	 * finestra...
	 * @param coord Sono tutte le coordinate della polilinea
	 * @param g2 dove disegno
	 * @return <code>true</code> Se e' in grado di disegnare almeno un segmento
	 *      <code>false</code> Se non e' in grado di disegnare nulla
	 */
	private boolean drawVisiblePoint(CoordinateList coord, Graphics2D g2, boolean selected, Edge e, boolean highlight, Vertex target) {
		// Treats every segment as horizontal or vertical: equal x means vertical, and anything
		// else is drawn as a horizontal line at one endpoint's screen y. Returns true if any piece
		// was drawn. Router edges that draw something also get an arrow.
		int edgeType = e.getEdgeType();
		boolean result = false;
		Coordinate c1 = null;
		Coordinate c2 = null;
		int ncoord = coord.getNumberOfCoordinate();
		boolean firstCheck = true;
		boolean inWindowC1 = true, inWindowC2 = true;
		int i = 0;
		
		increaseLineSize(g2, EDGE_LINE_SIZE);
		
		boolean virtual = false;
		
		try {
			// A failed cast means the edge is not a RouterEdge and keeps the default colour.
			RouterEdge rEdge = (RouterEdge) e;
			if(rEdge.getVirtualLink()) {
				g2.setColor(virtualLinkColor);
				virtual = true;
			}
		} catch (ClassCastException ccEx) {
			//l'arco non e' un RouterEdge
		}
		
		// A selected or highlighted edge overrides the virtual-link colour with selectedColor and
		// a thicker stroke.
		if(selected) {
			g2.setColor(selectedColor);
			increaseLineSize(g2, EDGE_LINE_SELECTED_SIZE);
		} else if(!virtual) {
			g2.setColor(Color.black);
		}
		
		if(highlight) {
			g2.setColor(selectedColor);
			increaseLineSize(g2, EDGE_LINE_SELECTED_SIZE);	
		}
			
		// The dashed stroke replaces any thicker stroke set above, so type GRAPH_EDGE_BORDER edges are always
		// drawn 1 px wide.
		if(e.getEdgeType() == MyConst.GRAPH_EDGE_BORDER) {
			g2.setStroke(dashed);
		}
		
		// Walks consecutive point pairs, reusing the second point's visibility test as the next
		// pair's first.
		while (i < ncoord - 1) {
			
			if (firstCheck) {
				c1 = coord.getCoordinateAt(i);
				inWindowC1 = isInVisibleWindow(c1);
				firstCheck = false;
			} else {
				c1 = c2;
				inWindowC1 = inWindowC2;
			}
			c2 = coord.getCoordinateAt(i + 1);
			inWindowC2 = isInVisibleWindow(c2);

			if (inWindowC1 && inWindowC2) { 
				int[] c1S = getGdtToScreenCoords(c1.getX(), c1.getY());
				int[] c2S = getGdtToScreenCoords(c2.getX(), c2.getY());
				g2.drawLine(c1S[0], c1S[1], c2S[0], c2S[1]);
				result = true;
			} else if (!inWindowC1 && inWindowC2) {	
				int[] c1S = getGdtToScreenCoords(c1.getX(), c1.getY());
				int[] c2S = getGdtToScreenCoords(c2.getX(), c2.getY());
				if((c1.getX()-c2.getX())==0.0) {
						if (c1.getY() < c2.getY()) { 
							g2.drawLine(c1S[0], 0, c2S[0], c2S[1]);
						}
						else {
							g2.drawLine(c2S[0], c2S[1], c1S[0], getHeight());
						}
						result = true;
				} else {
					if (c1.getX() < c2.getX()) 
						g2.drawLine(0, c1S[1], c2S[0], c2S[1]);
					else
						g2.drawLine(c2S[0], c2S[1], getWidth(), c1S[1]);
					result = true;	
				}
			} else if (inWindowC1 && !inWindowC2) {
				int[] c1S = getGdtToScreenCoords(c1.getX(), c1.getY());
				if((c1.getX()-c2.getX())==0.0) {
						if (c1.getY() < c2.getY()) { 
							g2.drawLine(c1S[0], c1S[1], c1S[0], getHeight());
						}
						else {
							g2.drawLine(c1S[0], c1S[1], c1S[0], 0);
						}
						result = true;
				} else {
					if (c1.getX() < c2.getX()) 
						g2.drawLine(c1S[0], c1S[1], getWidth(), c1S[1]);
					else
						g2.drawLine(c1S[0], c1S[1], 0, c1S[1]);
					result = true;	
				}
			} else if (!inWindowC1 && !inWindowC2) {
				int[] c1S = getGdtToScreenCoords(c1.getX(), c1.getY());
				if((c1.getX()-c2.getX())==0.0) {
					if (c1.getY() < c2.getY()) { 
						if (((c1.getX() > x0) && (c1.getX() < x2)) 
							&& ((c2.getY() > y2) && (c1.getY() < y2))) {
							g2.drawLine(c1S[0], 0, c1S[0], getHeight());
							result = true;
						}
					}
					else {
						if (((c1.getX() > x0) && (c1.getX() < x2)) 
							&& ((c2.getY() < y0) && (c1.getY() > y0))) {
							g2.drawLine(c1S[0], 0, c1S[0], getHeight());
							result = true;
						}
					}
				} else {
					if (c1.getX() < c2.getX()) {
						if (((c1.getY() > y0) && (c1.getY() < y2)) 
							&& ((c2.getX() > x2) && (c1.getX() < x2))) {
							g2.drawLine(0, c1S[1], getWidth(), c1S[1]);
							result = true;
						}
					}
					else {
						if (((c1.getY() > y0) && (c1.getY() < y2)) 
							&& ((c2.getX() < x0) && (c1.getX() > x0))) {
							g2.drawLine(0, c1S[1], getWidth(), c1S[1]);
							result = true;
						}
					}
				}
			}

			i++;
		}
		
		// An arrow is added only for type GRAPH_EDGE_ROUTER edges with at least one visible piece and a target,
		// which the caller looks up from getTargetLabelId.
		if(result && edgeType == MyConst.GRAPH_EDGE_ROUTER) {
			
			if (target == null) {
				System.out.println("Warning..no target node found for ppp or virtual link edge....");
			}
			else
				drawArrow(target, coord, g2);
		}
		
		return result;
	}

	/**
	 * Bounds are inclusive, so a point exactly on the window edge counts as visible.
	 */
	private boolean isInVisibleWindow(Coordinate coord) {
		if ((coord.getX() >= x0) && (coord.getX() <= x2) &&
			(coord.getY() >= y0) && (coord.getY() <= y2)) return true;
		return false;
	}
	
	/**
	 * Centres a window of extent/zoom on the graph's bounding box, with corners rounded to whole
	 * units. For example min 0, extent 100 and zoom 2 give x0=25 and x2=75, and zoom 1 shows the
	 * whole box. realMin, realMax and ref must already be set.
	 */
	private void initGdtWindow() {
		double auxX0 = min.getX() + (max.getX()-min.getX())/2.0f * (1.0f - 1.0f/zoom);	
		double auxY0 = min.getY() + (max.getY()-min.getY())/2.0f * (1.0f - 1.0f/zoom);	
		this.x0 = Math.round(auxX0);
		this.y0 = Math.round(auxY0);
		this.x2 = Math.round(auxX0 + (max.getX()-min.getX())/zoom);
		this.y2 = Math.round(auxY0 + (max.getY()-min.getY())/zoom);
		
		gdtWindowChanged = true;
		
		// Same union update as in centerWindow: realMin becomes the smaller of the window corner
		// and the graph minimum, and realMax the larger.
		if (!(x0 <= realMin.getX()) && !(x0 <= min.getX())) {
			realMin.setXY(min.getX(), realMin.getY());
		} else {
			realMin.setXY(x0, realMin.getY());
		}

		if (!(y0 <= realMin.getY()) && !(y0 < min.getY())) {
			realMin.setXY(realMin.getX(), min.getY());
		} else {
			realMin.setXY(realMin.getX(), y0);
		}
		
		if (!(x2 >= realMax.getX()) && !(x2 > max.getX())) {
			realMax.setXY(max.getX(), realMax.getY());
		} else {
			realMax.setXY(x2, realMax.getY());
		}

		if (!(y2 >= realMax.getY()) && !(y2 > max.getY())) {
			realMax.setXY(realMax.getX(), max.getY());
		} else {
			realMax.setXY(realMax.getX(), y2);
		}

		setScrollBarRange();
		
		repaint();
	}
	
	public void paintComponent (Graphics graphicContext) {
		Graphics2D g2 = (Graphics2D) graphicContext;
		super.paintComponent(g2);

		if (graph != null) {
			paintGraph(g2);
		}
	}

	private void paintGraph(Graphics2D g2) {			
		// The hit-test collections are replaced only after a window change; other repaints keep
		// the old ones.
		if (gdtWindowChanged) {
			drawedNodesObj = new Hashtable();
			drawedEdgesObj = new Vector();
		}
		
		// Draw order puts vertex boxes over the edge lines.
		if (showBorderEdge) paintBorderEdge(g2);
		
		paintGraphEdge(g2);
		paintGraphNodes(g2);	
		
		gdtWindowChanged = false;	
	}
	
	/**
	 * Disegna i bordi dei nodi
	 *
	 */
	private void paintBorderEdge(Graphics2D g2) {
		//disegno il border edges
		boolean inserted = false;
		// Border edges pass no target and are not selectable, so they never get arrows or
		// selection colours.
		Enumeration borderEdge = graph.getBorderEdge();
		while (borderEdge.hasMoreElements()) {
			Edge edge = (Edge) borderEdge.nextElement();
			CoordinateList coord = edge.getCoords();
			inserted = drawVisiblePoint(coord, g2, false, edge, false, null);
		}
	}

	/**
	 * Disegna la geometria della componente connessa (that is gli edges)
	 *
	 */
	private void paintGraphEdge(Graphics2D g2) {
		//disegno la componente connessa
		boolean inserted = false, selected = false;
		// v keeps the last router edge's target across iterations; only router edges use it, and
		// each router edge reassigns it first.
		Vertex v = null;
		Enumeration edgeKeys = graph.getEdgeKeys();
		while (edgeKeys.hasMoreElements()) {
			String currentEdgeLabelKey = (String)edgeKeys.nextElement();
			Vector edges = graph.getEdge(currentEdgeLabelKey);
			Enumeration edgeList = edges.elements();
			while (edgeList.hasMoreElements()) {
				Edge e = (Edge) edgeList.nextElement();
				CoordinateList coord = e.getCoords();
				if(e.getEdgeType() == MyConst.GRAPH_EDGE_ROUTER) {
					String targetLabelNode = e.getTargetLabelId();
					v = graph.getVertex(targetLabelNode);
				} 
				if (selectedEdges.contains(currentEdgeLabelKey)) 
					selected = true;
				else
					selected = false;
				
				long connId = e.getConnIdDB();
				// Builds the same "<key>#<connection id>" form that setCustomSelectedEdge is
				// expected to receive.
				String customEdgeString = currentEdgeLabelKey+"#"+connId;
				boolean highlight = false;
				if(customEdgeString.equals(customSelectedEdge))
					highlight = true;
				inserted = drawVisiblePoint(coord, g2, selected, e, highlight, v);
				// An edge key is recorded once even when several edges share it.
				if (inserted && gdtWindowChanged) 
					if(!drawedEdgesObj.contains(currentEdgeLabelKey)) {
						drawedEdgesObj.addElement(currentEdgeLabelKey);
						System.out.println("Arco Inserito");	
					} 
			}
		}
	}

	/**
	 * Disegna i nodi della componente connessa
	 *
	 */
	private void paintGraphNodes(Graphics2D g2) {
		//disegno i nodi
		Enumeration nodeKeys = graph.getVertexKeys();
		
		while (nodeKeys.hasMoreElements()) {		
			String currentNodeLabelKey = (String)nodeKeys.nextElement();
			Vertex v = graph.getVertex(currentNodeLabelKey);
			Coordinate coords = v.getCenterCoord();
			int[] size = v.getSize();
			// The box is the vertex size plus a 0.4 margin on each side, centred on the vertex. For
			// example, size 4 and center 10 give start 7.6 and width 4.8, ending at 12.4; size 3
			// gives 8.1 to 11.9.
			double startGdtX = coords.getX()-size[0]/2.0 - 0.4;
			double startGdtY = coords.getY()-size[1]/2.0 - 0.4;
			int[] realCoord = getGdtToScreenCoords(startGdtX, startGdtY);
			int width = getGdtToScreenWidth(size[0]+0.8);
			int height = getGdtToScreenHeight(size[1]+0.8);
			Rectangle currRect = new Rectangle(realCoord[0], realCoord[1], width, height);

			// Only boxes overlapping the panel are drawn and recorded. Because Rectangle compares
			// by bounds, two vertices with identical screen boxes share one entry and the later
			// one replaces the earlier.
			if(currRect.intersects(new Rectangle(0,0, getWidth(), getHeight()))) {
				addNodeToScene(g2, v, currentNodeLabelKey, realCoord, width, height);
				if (gdtWindowChanged) {
					System.out.println("INSERISCO");
					drawedNodesObj.put(currRect, currentNodeLabelKey);
				}
			}
		}
	}

	public void setCodeBase(URL codebase) {
        this.codebase = codebase;
		System.out.println("PANEL CODEBASE : "+this.codebase.toString());
	}

	/**
	 * Resolves a relative name against the code base; a MalformedURLException is printed and null
	 * is returned.
	 */
	protected URL getURL(String filename) {
        URL url = null;
        try {
            url = new URL(codebase, filename);
            return url;
        } catch (MalformedURLException e) {
            System.out.println("Couldn't create image: badly specified URL");
            return null;
        }
    }

	public void setGraphToDraw(Graph graph) {
		// A null argument is ignored and the previous graph stays.
		if (graph != null) {
			this.graph = graph;
			graphType = graph.getGraphType();
			min = graph.getMinimumPoint();
			max = graph.getMaximumPoint();
			// Fresh copies, so widening the union bounds never changes the graph's own bounding
			// points.
			realMin = new Coordinate(min.getX(), min.getY());
			realMax = new Coordinate(max.getX(), max.getY());
			initGdtWindow();
		}
	}
	
	public int getGraphType() {
		return graphType;
	}
	
	public void setParent(MyDrawingContainer parent) {
		ref = parent;
	}
	
	private MyRealDrawPanel getThisRef() {
		return this;
	}
	
	/**
	 * Scroll range in pixels is the union size minus the window size; for example a 140-unit
	 * union, an 80-unit window and a 400 px panel give a maximum of 300.
	 */
	public void setScrollBarRange() {
		ref.setMinimimumHorizontalValue(0);
		ref.setMaximumHorizontalValue(getGdtToScreenWidth((realMax.getX()-realMin.getX())-(x2-x0)));
		ref.setMinimimumVerticalValue(0);
		ref.setMaximumVerticalvalue(getGdtToScreenHeight((realMax.getY()-realMin.getY())-(y2-y0)));
		System.out.println("MAX : "+getGdtToScreenWidth((realMax.getX()-realMin.getX())-(x2-x0))+","+getGdtToScreenHeight((realMax.getY()-realMin.getY())-(y2-y0)));
	}
	
	public void setCustomSelectedEdge(String edgeLabelId) {
		customSelectedEdge = edgeLabelId;
	}
	
	/**
	 * Only edges recorded in drawedEdgesObj can be selected, that is, those drawn since the last
	 * window change.
	 */
	public void selectLinkForNode(String nodeKey) {
		selectedEdges = new Vector();
		Enumeration keys = drawedEdgesObj.elements();
		while(keys.hasMoreElements()) {
			String currentEdgeKey = (String) keys.nextElement();
			// Edge keys are "<source key>-<target key>", so an edge of nodeKey has it at one end.
			if (currentEdgeKey.startsWith(nodeKey + "-") || currentEdgeKey.endsWith("-" + nodeKey)) {
				selectedEdges.add(currentEdgeKey);
			}
		}
		repaint();		
	}
	
	public void setCustomSelectedLabel(String labelKey, int nLabel) {
		// 1 sets the first custom label; any other number sets the second.
		if(nLabel == 1)
			customSelectedLabel1 = labelKey;
		else
			customSelectedLabel2 = labelKey;
		repaint();
	}
	
	public void showBorder() {
		if(this.showBorderEdge) {
			this.showBorderEdge = false;
		}
		else {
			this.showBorderEdge = true;
		}
		repaint();
	}
	
	public void showLabel() {
		if (showLabelIP) showLabelIP = false;
		else showLabelIP = true;
		repaint();
	}
	
	private void setPopupMenu() {
			JMenuItem generalElement = new JMenuItem("General property");
			JMenuItem virtualElement = new JMenuItem("Virtual/PPP connection");
			JMenuItem networkElement = new JMenuItem("Network connection");
			JMenuItem summaryElement = new JMenuItem("Advertised network");
			JMenuItem areaElement = new JMenuItem("Area connection");
			JMenuItem showRouterLinkElement = new JMenuItem("Show link");

			// The same router listener handles every router item and tells them apart by their
			// text, so the texts here must match its comparisons.
			generalElement.addActionListener(routerlistener);
			virtualElement.addActionListener(routerlistener);
			networkElement.addActionListener(routerlistener);
			summaryElement.addActionListener(routerlistener);
			areaElement.addActionListener(routerlistener);
			showRouterLinkElement.addActionListener(routerlistener);
			
			// Add order fixes component indexes; index 3 ("Advertised network") is enabled or
			// disabled on each right click.
			routerPopup.add(generalElement);
			routerPopup.add(virtualElement);
			routerPopup.add(networkElement);
			routerPopup.add(summaryElement);
			routerPopup.add(areaElement);
			routerPopup.add(showRouterLinkElement);
		
		JMenuItem networkProperty = new JMenuItem("Network Information");
		JMenuItem showNetworkLinkElement = new JMenuItem("Show link");
		networkProperty.addActionListener(networklistener);
		showNetworkLinkElement.addActionListener(networklistener);
		networkPopup.add(networkProperty);
		networkPopup.add(showNetworkLinkElement);
		
		JMenuItem areainfo = new JMenuItem("Area Information");
		JMenuItem exploreArea = new JMenuItem("Explore Area Topology");
		JMenuItem showAreaLinkElement = new JMenuItem("Show link");
		areainfo.addActionListener(arealistener);
		exploreArea.addActionListener(arealistener);
		showAreaLinkElement.addActionListener(arealistener);
		areaPopup.add(areainfo);
		areaPopup.add(exploreArea);
		areaPopup.add(showAreaLinkElement);	
	}
	
	JPopupMenu routerPopup = new JPopupMenu();
	JPopupMenu networkPopup = new JPopupMenu();
	JPopupMenu areaPopup = new JPopupMenu();
	
	MenuListener routerlistener = new MenuListener();
	NetworkMenuListener networklistener = new NetworkMenuListener();
	AreaMenuListener arealistener = new AreaMenuListener();
	
	/**
	 * Maps the five router item texts to tabs 0 to 4 of the router information window, and any
	 * other text (Show link) selects the vertex's edges.
	 */
	class MenuListener implements ActionListener {
	
	JMenuItem generalElement = new JMenuItem("General property");
	JMenuItem virtualElement = new JMenuItem("Virtual/PPP connection");
	JMenuItem networkElement = new JMenuItem("Network connection");
	JMenuItem summaryElement = new JMenuItem("Advertised network");
	JMenuItem areaElement = new JMenuItem("Area connection");


		public MenuListener() {
			
		}
		public void actionPerformed(ActionEvent event) {
		
			// Fetched for every action, including Show link, which does not use it.
			Vector edgeIdList = graph.getEdgeConnId();
			int selectedTab = 0;
			
			JMenuItem source = (JMenuItem) event.getSource();
			String choice = source.getText();
			if (choice.equals("General property")) {
				System.out.println("General property");
				selectedTab = 0;
				// The popup is shown only for router vertices, so the selected vertex can be cast
				// here.
				RouterVertex vertex = (RouterVertex) graph.getVertex(selectedLabel);
				RouterInformation rinfo = new RouterInformation(vertex.getLabel(), vertex.getAbr(), vertex.getAsbr(), ref.getCurrentAs(), selectedTab, edgeIdList, getThisRef());
				rinfo.setVisible(true);
			}
			else if (choice.equals("Virtual/PPP connection")) {
				System.out.println("Virtual/PPP connection");
				selectedTab = 1;
				RouterVertex vertex = (RouterVertex) graph.getVertex(selectedLabel);
				RouterInformation rinfo = new RouterInformation(vertex.getLabel(), vertex.getAbr(), vertex.getAsbr(), ref.getCurrentAs(), selectedTab, edgeIdList, getThisRef());
				rinfo.setVisible(true);
			}
			else if (choice.equals("Network connection")) {
				System.out.println("Network connection");
				selectedTab = 2;
				RouterVertex vertex = (RouterVertex) graph.getVertex(selectedLabel);
				RouterInformation rinfo = new RouterInformation(vertex.getLabel(), vertex.getAbr(), vertex.getAsbr(), ref.getCurrentAs(), selectedTab, edgeIdList, getThisRef());
				rinfo.setVisible(true);
			}
			else if (choice.equals("Advertised network")) {
				System.out.println("Advertised network");
				selectedTab = 3;
				RouterVertex vertex = (RouterVertex) graph.getVertex(selectedLabel);
				RouterInformation rinfo = new RouterInformation(vertex.getLabel(), vertex.getAbr(), vertex.getAsbr(), ref.getCurrentAs(), selectedTab, edgeIdList,getThisRef());
				rinfo.setVisible(true);
			}
			else if (choice.equals("Area connection")) {
				System.out.println("Area connection");
				selectedTab = 4;
				RouterVertex vertex = (RouterVertex) graph.getVertex(selectedLabel);
				RouterInformation rinfo = new RouterInformation(vertex.getLabel(), vertex.getAbr(), vertex.getAsbr(), ref.getCurrentAs(), selectedTab, edgeIdList,getThisRef());
				rinfo.setVisible(true);
			}
			else {
				getThisRef().selectLinkForNode(selectedLabel);
			}
		}
	}
	
	class NetworkMenuListener implements ActionListener {
	
		public NetworkMenuListener() {
			
		}
		
		public void actionPerformed(ActionEvent event) {
			JMenuItem source = (JMenuItem) event.getSource();
			String choice = source.getText();
			if (choice.equals("Network Information")) {
				System.out.println("Network Information");
				// Casts to NetworkVertex for both transit and stub vertices, since both open this
				// popup.
				NetworkVertex vertex = (NetworkVertex) graph.getVertex(selectedLabel);
				NetworkInformation ninfo = new NetworkInformation(vertex.getLabel(),  ref.getCurrentAs(), getThisRef(), graphType);
				ninfo.setVisible(true);	
			} else {
				getThisRef().selectLinkForNode(selectedLabel);
			}
		}
	}
	
	class AreaMenuListener implements ActionListener {
		
		public AreaMenuListener() {
			
		}
		
		public void actionPerformed(ActionEvent event) {
			JMenuItem source = (JMenuItem) event.getSource();
			String choice = source.getText();
			if (choice.equals("Area Information")) {
				System.out.println("Area Information");
				AreaVertex vertex = (AreaVertex) graph.getVertex(selectedLabel);
				String currentArea = vertex.getLabel();
				String currentAs = ref.getCurrentAs();
				AreaInformation areaInfo = new AreaInformation(currentArea, currentAs, getThisRef());
				areaInfo.setVisible(true);
			} else if (choice.equals("Explore Area Topology")) {
				System.out.println("Explore");
				
				Client client = ref.ref;
				// Here the cast is outside the try, and errors inside the try go to a message
				// dialog.
				AreaVertex vertex = (AreaVertex) graph.getVertex(selectedLabel);
				String currentArea = vertex.getLabel();
				String currentAs = ref.getCurrentAs();
				try {
					Algo algo = new Algo();
					Graph intraAreaGraph = algo.getIntraAreaGraph(
						currentArea, currentAs);

					BorderLabelVertex blv = graph.getAreaBorderRouterList(vertex);
			
					intraAreaGraph = client.server.computeGraph(intraAreaGraph, blv);
					client.createInternalFrame(false);
					TopologyInternalFrame currentInternalFrame = client.getTopologyFrameFromID(
						TopologyInternalFrame.getSelectedFrameIndex());
					intraAreaGraph.setGraphTitle("AS "+currentAs+" - Area "+currentArea);
					intraAreaGraph.setGraphAsNumber(currentAs);
					intraAreaGraph.setGraphType(MyConst.INTRA_AREA_GRAPH);
					currentInternalFrame.setGraphToDraw(intraAreaGraph);
				}catch (Exception ex) {
					client.showMessageDialog(ex.getMessage(), "Error in intra-graph computing");
				}	
			} else {
				getThisRef().selectLinkForNode(selectedLabel);
			}
		}
	}

	/**
	 * Forwards a click to the panel only when the panel itself is the event source.
	 */
	static class SymMouse extends MouseAdapter {
		private final MyRealDrawPanel panel;

		SymMouse(MyRealDrawPanel panel) {
			this.panel = panel;
		}

		public void mouseClicked(MouseEvent event) {
			Object object = event.getSource();
			if (object == panel)
				panel.MyRealDrawPanel_mouseClicked(event);
		}
	}

	class SymAction implements ActionListener {
	
		public void actionPerformed(ActionEvent event) {
		}
	
	}
}
