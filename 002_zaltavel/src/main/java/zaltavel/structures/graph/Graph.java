/*
 * Stores a graph whose vertices live in one hashtable keyed by their full label id, and whose
 * edges are grouped into vectors under "source-target" keys. Typed insert methods parse the label
 * with VertexLabelInfo and reject the wrong node type before storing, while the edge inserts
 * append to the vector already under a key, so parallel edges build up. Degree, node size, edge
 * counts and border router sides are all computed from these two tables. Connection ids are
 * collected on the first getEdgeConnId call and cached, so edges inserted later do not appear in
 * that list.
 */
package zaltavel.structures.graph;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import zaltavel.exception.MyParseException;
import zaltavel.utility.MyConst;

/**
 * Serialized with default field serialization, because readObject and writeObject only call the
 * defaults, so the connection-id cache and its flag are saved as well.
 */
public class Graph implements Serializable {
	/**
	 * Maps a vertex label id to its Vertex, which can be any Vertex given to insertVertex as well
	 * as the typed ones.
	 */
	Hashtable hashVertex;
	/**
	 * Maps a "source-target" key to a Vector of Edge objects. One key can hold several parallel
	 * edges.
	 */
	Hashtable hashEdge;
	/**
	 * Filled only by insertBorderEdge and kept out of hashEdge, so these edges count toward
	 * neither degree nor getNumberOfEdge.
	 */
	Vector borderEdge;
	/**
	 * Both corners stay at (-1, -1) until setBoundingBox receives two non-null points.
	 */
	Coordinate min, max;
	private String graphTitle = "";
	private int graphType = -1;
	private String graphAsNumber;
	private Vector edgeConnId;
	/**
	 * Set once by getEdgeConnId and never cleared, so edgeConnId keeps the edges that existed at
	 * that first call.
	 */
	private boolean edgeConnIdComputed ;

	public Graph() {
		hashVertex = new Hashtable();
		hashEdge = new Hashtable();
		borderEdge = new Vector();
		min = new Coordinate(-1.0, -1.0);
		max = new Coordinate(-1.0, -1.0);
		edgeConnIdComputed = false;
	}
	

	

	/**
	 * Method returns a BorderLabelVertex label association. 
	 * Labels are found from the gdt ids of the routers on each
	 * of the four sides of the area node.
	 */
	public BorderLabelVertex getAreaBorderRouterList(
			AreaVertex areaNode) throws Exception{
		// Stays false when all four sides are null or empty, and the method then returns null
		// rather than an empty result.
		boolean found = false;
		BorderLabelVertex result = new BorderLabelVertex();

		//first side node
		Vector aux = areaNode.getRouterOnSide(1);
		// The four blocks differ only in the side number, 1 to 4, that is handed to addNodeLabel.
		// A gdt id with no vertex throws and discards all labels gathered so far.
		if (aux != null && !aux.isEmpty()) {
			found = true;
			Enumeration enumeration = aux.elements();
			while (enumeration.hasMoreElements()) {
				int id = ((Integer) enumeration.nextElement()).intValue();
				// getLabelIdFromGdtId scans every vertex, so the cost grows with routers times
				// vertices.
				String currNodeLabel = getLabelIdFromGdtId(id);
				if (currNodeLabel != null)
					result.addNodeLabel(currNodeLabel, 1);
				else
					throw new Exception("No label associated to gdtid:"+id);
			}
		}

		//second side node
		aux = areaNode.getRouterOnSide(2);
		if (aux != null && !aux.isEmpty()) {
			found = true;
			Enumeration enumeration = aux.elements();
			while (enumeration.hasMoreElements()) {
				int id = ((Integer) enumeration.nextElement()).intValue();
				String currNodeLabel = getLabelIdFromGdtId(id);
				if (currNodeLabel != null)
					result.addNodeLabel(currNodeLabel, 2);
				else
					throw new Exception("No label associated to gdtid:"+id);
			}
		}

		//third side node
		aux = areaNode.getRouterOnSide(3);
		if (aux != null && !aux.isEmpty()) {
			found = true;
			Enumeration enumeration = aux.elements();
			while (enumeration.hasMoreElements()) {
				int id = ((Integer) enumeration.nextElement()).intValue();
				String currNodeLabel = getLabelIdFromGdtId(id);
				if (currNodeLabel != null)
					result.addNodeLabel(currNodeLabel, 3);
				else
					throw new Exception("No label associated to gdtid:"+id);
			}
		}
		//fourth side node
		aux = areaNode.getRouterOnSide(4);
		if (aux != null && !aux.isEmpty()) {
			found = true;
			Enumeration enumeration = aux.elements();
			while (enumeration.hasMoreElements()) {
				int id = ((Integer) enumeration.nextElement()).intValue();
				String currNodeLabel = getLabelIdFromGdtId(id);
				if (currNodeLabel != null)
					result.addNodeLabel(currNodeLabel, 4);
				else
					throw new Exception("No label associated to gdtid:"+id);
			}
		}
		if (found)
			return result;
		else
			return null;
	}
	public Enumeration getBorderEdge() {
		return borderEdge.elements();
	}

	/**
	 * Method searches in all node to find border node adn place it 
	 * on a area flag.
	 */
	public BorderLabelVertex getBorderRouterPlacement() {
		BorderLabelVertex result = new BorderLabelVertex();
		// Routers are visited in Hashtable enumeration order, not insertion order, so the side
		// each router gets can differ between graphs built the same way.
		Enumeration routerList = hashVertex.elements();
		RouterVertex v;
		int i = 0;
		boolean found = false;
		// The loop ends only through the break when the enumeration runs out.
		while (true) {
			try {
				if (!routerList.hasMoreElements())
					break;
				// Vertices that are not RouterVertex fail this cast and are skipped by the catch.
				// nextElement has already advanced, so the continue cannot loop forever.
				v = (RouterVertex) routerList.nextElement();
				if (v.isAbr || v.isAsbr) {
					found = true;
					String realRouterKey =
						v.getLabel() + "_ROUTER_" + v.getAs();
					// Sides are handed out in rotation, so with border routers counted from i = 0
					// the third one (i = 2) goes to side 3 and the fifth (i = 4) goes back to side
					// 1.
					result.addNodeLabel(realRouterKey, (i % 4) + 1);
					i++;
				}
			} catch (ClassCastException e) {
				continue;
			}

		}
		if (found)
			return result;
		else
			return null;
	}

	/**
	 * Returns the stored vector itself, or null for an unknown key.
	 */
	public Vector getEdge(String edgeLabelId) {
		return (Vector) hashEdge.get(edgeLabelId);
	}
	
	public Vector getEdgeConnId( ){
		
		if( edgeConnIdComputed )
			return edgeConnId;
		else
		{
			edgeConnId = getGraphEdgeConnId();
			edgeConnIdComputed = true;
			return edgeConnId;				
		}
	}
	
	public Enumeration getEdgeKeys() {
		return hashEdge.keys();
	}

	public int[] getGdtEdgeId(String edgeLabelId) {
		int idlist[] = null;
		Edge e;
		Vector edges = (Vector) hashEdge.get(edgeLabelId);
		if (edges == null) {
			return idlist;
		}
		// Holds one entry per parallel edge, in vector order. A key with no entry gives null
		// instead of an empty array.
		idlist = new int[edges.size()];
		for (int i = 0; i < edges.size(); i++) {
			e = (Edge) edges.elementAt(i);
			idlist[i] = e.gdtEdgeId;
		}
		return idlist;
	}

	/**
	 * Method returns the truth GDT number
	 * @param vertexLabelId
	 * @return int
	 */
	public int getGdtVertexId(String vertexLabelId) {
		int idGdt;
		Vertex v = (Vertex) hashVertex.get(vertexLabelId);
		if (v != null) {
			idGdt = v.getGdtId();
			return idGdt;
		}
		// -1 is returned as the sentinel for an unknown label, after a warning on standard output.
		System.out.println(
			"GetGdtVertexId Warning : node "
				+ vertexLabelId
				+ " doesn't exist");
		return -1;
	}

	public String getGraphAsNumber() {
		return graphAsNumber;
	}
	
	/**
	 * Method returns  table of edge connections DB id
	 * @return Vector
	 */
	private Vector getGraphEdgeConnId( ) {
		// Flattens every vector into a single list with one Long per edge, parallel edges
		// included. Border edges are not part of hashEdge and are left out.
		Vector result = new Vector();
		Enumeration enumeration = hashEdge.elements();
		while( enumeration.hasMoreElements() ){
			Vector edgeList = (Vector) enumeration.nextElement();
			Enumeration edgeElements = edgeList.elements();
			while( edgeElements.hasMoreElements() ){
				Edge currentEdge = (Edge) edgeElements.nextElement();
				result.add(new Long(currentEdge.getConnIdDB()) );
			}
		}
		return result;
	}


	public String getGraphTitle() {

		return graphTitle;
	}

	public int getGraphType() {
		return graphType;
	}

	private String getLabelIdFromGdtId(int gdtid) {
		String currKey;
		Vertex v;
		Enumeration enumeration = hashVertex.keys();
		while (enumeration.hasMoreElements()) {
			currKey = (String) enumeration.nextElement();
			v = (Vertex) hashVertex.get(currKey);
			// When several vertices share a gdt id, the key returned is whichever the Hashtable
			// enumerates first.
			if (v.getGdtId() == gdtid)
				return currKey;
		}
		return null;
	}

	public Coordinate getMaximumPoint() {
		return max;
	}

	public Coordinate getMinimumPoint() {
		return min;
	}

	public int getNodeDegree(String vertexLabelId) {
		int degree = 0;
		String currentKey;
		Vector v;
		Enumeration keys = hashEdge.keys();
		while (keys.hasMoreElements()) {
			currentKey = (String) keys.nextElement();
			// The label must be the source or the target of the "source-target" key, so edges in
			// both directions are counted. Parallel edges all count: with 2 edges under "A-B" and 1
			// under "C-A", the degree of A is 3.
			if (currentKey.startsWith(vertexLabelId + "-") || currentKey.endsWith("-" + vertexLabelId)) {
				v = (Vector) hashEdge.get(currentKey);
				degree += v.size();
			}
		}
		return degree;
	}

	/**
	 * Method return an array of int where there is the 
	 * diameter of the node. 
	 */
	public int[] getNodeSize(String vertexLabelId) throws MyParseException {
		// Holds the width in [0] and the height in [1]. The size class depends on the label type
		// and on the degree from getNodeDegree.
		int[] size = new int[2];
		VertexLabelInfo info = new VertexLabelInfo(vertexLabelId);
		int degree = getNodeDegree(vertexLabelId);

		//check if the node is an area node
		if (info.getType() == MyConst.GRAPH_NODE_AREA) {
			if (degree < 2) {
				size[0] = MyConst.AREA_SHORT_WIDTH;
				size[1] = MyConst.AREA_SHORT_HEIGHT;
			} else {
				size[0] = MyConst.AREA_NORMAL_WIDTH;
				size[1] = MyConst.AREA_NORMAL_HEIGHT;
			}
			return size;
		}
		// This branch applies when the type equals MyConst.GRAPH_EDGE_ROUTER and uses a threshold
		// of 5, so degree 4 gives the short size and degree 5 the normal size.
		if (info.getType() == MyConst.GRAPH_EDGE_ROUTER) {
			if (degree < 5) {
				size[0] = MyConst.ROUTER_SHORT_WIDTH;
				size[1] = MyConst.ROUTER_SHORT_HEIGHT;
			} else {
				size[0] = MyConst.ROUTER_NORMAL_WIDTH;
				size[1] = MyConst.ROUTER_NORMAL_HEIGHT;
			}
			return size;
		}
		// Every other type falls through to network sizes: degree 0–1 is short, 2–9 is normal, and
		// 10 or more is large. For example, degree 3 gives NET_NORMAL.
		if (degree < 2) {
			size[0] = MyConst.NET_SHORT_WIDTH;
			size[1] = MyConst.NET_SHORT_HEIGHT;
		} else if (degree >= 2 && degree < 10) {
			size[0] = MyConst.NET_NORMAL_WIDTH;
			size[1] = MyConst.NET_NORMAL_HEIGHT;
		} else {
			size[0] = MyConst.NET_LARGE_WIDTH;
			size[1] = MyConst.NET_LARGE_HEIGHT;
		}
		return size;
	}

	/**
	 * Counts single edges rather than keys, so 2 edges under "A-B" plus 1 under "B-A" give 3.
	 */
	public int getNumberOfEdge() {
		int numEdge = 0;
		Vector v;
		Enumeration enumeration = hashEdge.elements();
		while (enumeration.hasMoreElements()) {
			v = (Vector) enumeration.nextElement();
			numEdge += v.size();
		}
		return numEdge;
	}

	public int getNumberOfVertex() {
		return hashVertex.size();
	}

	public Vertex getVertex(String vertexLabelId) {
		return (Vertex) hashVertex.get(vertexLabelId);
	}

	public Enumeration getVertexKeys() {
		return hashVertex.keys();
	}

	public AreaVertex insertAreaVertex(String vertexId)
		throws MyParseException {
		VertexLabelInfo info = new VertexLabelInfo(vertexId);
		AreaVertex areaVertex;
		// Only area labels are accepted. An existing vertex under the same id is replaced.
		if (info.getType() == MyConst.GRAPH_NODE_AREA)
			areaVertex = new AreaVertex(info.getLabel(), info.getAs());
		else
			throw new MyParseException(
				"InsertAreaVertex ex : vertexid "
					+ vertexId
					+ " not is an area node");

		hashVertex.put(vertexId, areaVertex);
		return areaVertex;
	}

	public void insertBorderEdge(Edge edge) {
		borderEdge.addElement(edge);
	}

	/**
	 * Method insert an edge in the hashtable
	 * @param sourceNode
	 * @param targetNode
	 */
	public Vector insertEdge(String sourceNode, String targetNode) {
		// The key keeps the direction, so "A-B" and "B-A" are separate entries. The new vector is
		// used only when the key is absent. Otherwise the stored vector gets the edge and the put
		// stores it again unchanged.
		Vector edges = new Vector();
		StringBuffer edgeKey = new StringBuffer(sourceNode);
		edgeKey.append("-");
		edgeKey.append(targetNode);
		Edge edge = new Edge(MyConst.GRAPH_EDGE, sourceNode, targetNode);
		if (hashEdge.containsKey(edgeKey.toString())) {
			edges = (Vector) hashEdge.get(edgeKey.toString());
			edges.addElement(edge);
		} else {
			edges.addElement(edge);
		}
		hashEdge.put(edgeKey.toString(), edges);
		// The caller gets the live vector for the key, so changes to it alter the graph.
		return edges;
	}

	/**
	 * Method insert in the hashtable the edge paramether
	 * @param edgeLabelId
	 * @param edgeList
	 */
	public Vector insertEdge(String edgeLabelId, Vector edgeList) {
		// Replaces the whole list under the key and returns the one it had before, or null.
		return (Vector) hashEdge.put(edgeLabelId, edgeList);
	}

	public Vector insertNetEdge(
		String sourceNode, String targetNode, long defMetric,
			String connectingInterface, boolean transitLink, long connIdDB) {
		// Uses the same key-and-append pattern as insertEdge, but stores a NetEdge that carries
		// metric, interface, transit flag and connection id.
		Vector edges = new Vector();
		StringBuffer edgeKey = new StringBuffer(sourceNode);
		edgeKey.append("-");
		edgeKey.append(targetNode);
		NetEdge edge =
			new NetEdge(
				MyConst.GRAPH_EDGE_NET,
				sourceNode,
				targetNode,
				defMetric,
				connectingInterface,
				transitLink, 
				connIdDB);
		if (hashEdge.containsKey(edgeKey.toString())) {
			edges = (Vector) hashEdge.get(edgeKey.toString());
			edges.addElement(edge);
		} else {
			edges.addElement(edge);
		}
		hashEdge.put(edgeKey.toString(), edges);
		return edges;
	}

	public NetworkVertex insertNetworkVertex(
		String vertexId,
		String netNetmask)
		throws MyParseException {
		VertexLabelInfo info = new VertexLabelInfo(vertexId);
		// The vertex is built before the type check, but only types GRAPH_NODE_TRANSIT_NET and GRAPH_NODE_STUB_NET are stored.
		NetworkVertex netVertex =
			new NetworkVertex(
				info.getLabel(),
				info.getAs(),
				netNetmask,
				info.getType());
		if (info.getType() == MyConst.GRAPH_NODE_TRANSIT_NET
			|| info.getType() == MyConst.GRAPH_NODE_STUB_NET)
			{}
		else
			throw new MyParseException(
				"InsertNetworkVertex ex : vertexId "
					+ vertexId
					+ " not is a network node");

		// An existing vertex under the same id is overwritten.
		hashVertex.put(vertexId, netVertex);
		return netVertex;
	}

	/**
	 * Method insert a router edge in the hashtable
	 * @param sourceNode
	 * @param targetNode
	 * @param srcDefMetric
	 */
	public Vector insertRouterEdge(
		String sourceNode, String targetNode, long srcDefMetric,
		String srcConnInterface, boolean virtualLink, long connIdDB) {
		// Uses the same key-and-append pattern, storing a RouterEdge with the source metric,
		// interface, virtual-link flag and connection id.
		Vector edges = new Vector();
		StringBuffer edgeKey = new StringBuffer(sourceNode);
		edgeKey.append("-");
		edgeKey.append(targetNode);
		RouterEdge edge =
			new RouterEdge(
				MyConst.GRAPH_EDGE_ROUTER,
				sourceNode,
				targetNode,
				srcDefMetric,
				srcConnInterface,
				virtualLink, connIdDB);
		if (hashEdge.containsKey(edgeKey.toString())) {
			edges = (Vector) hashEdge.get(edgeKey.toString());
			edges.addElement(edge);
		} else {
			edges.addElement(edge);
		}
		hashEdge.put(edgeKey.toString(), edges);
		return edges;
	}

	/**
	 * Method insert a Router node in a graph
	 * @param vertexId
	 * @param isAbr
	 * @param isAsbr
	 * @throws MyParseException
	 */
	public RouterVertex insertRouterVertex(
		String vertexId,
		boolean isAbr,
		boolean isAsbr)
		throws MyParseException {
		VertexLabelInfo info = new VertexLabelInfo(vertexId);
		// Only type GRAPH_NODE_ROUTER is accepted here. An existing vertex under the same key is overwritten.
		if (info.getType() != MyConst.GRAPH_NODE_ROUTER)
			throw new MyParseException(
				"InsertRouterVertex ex : vertexid "
					+ vertexId
					+ " not is a router node");
		RouterVertex routVertex =
			new RouterVertex(info.getLabel(), info.getAs(), isAbr, isAsbr);
		hashVertex.put(vertexId, routVertex);
		return routVertex;
	}

	/**
	 * Method Insert a vertex key in the vertex key set
	 * @param vertexKey
	 * @param v
	 * @return the vertex previously stored under the key, or null
	 */
	public Vertex insertVertex(String vertexKey, Vertex v) {
		return (Vertex) hashVertex.put(vertexKey, v);
	}

	public boolean isEmpty() {
		// Only vertices are checked. The edge inserts never look for their end vertices, so a
		// graph with edges and no vertices still counts as empty.
		if (getNumberOfVertex() == 0)
			return true;
		else
			return false;
	}
	public void printGraph() {
		String currentNodeKey;
		System.out.println("Printing node keys :");
		// The print sits in the loop's update clause, so it runs right after each nextElement
		// assignment and shows every key once.
		for (Enumeration nodes = hashVertex.keys();
			nodes.hasMoreElements();
			System.out.println(currentNodeKey))
			currentNodeKey = (String) nodes.nextElement();

		String currentEdgeKey;
		Enumeration edges = hashEdge.keys();
		System.out.println("Printing edge keys :");
		while (edges.hasMoreElements()) {
			currentEdgeKey = (String) edges.nextElement();
			System.out.println(currentEdgeKey);
		}
	}
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}
	public void setBoundingBox(Coordinate min, Coordinate max) {
		// The call is ignored if either point is null, and the previous box stays in place.
		if (min != null && max != null) {
			this.min = min;
			this.max = max;
		}
	}

	public void setGraphAsNumber(String graphAsNumber) {
		this.graphAsNumber = graphAsNumber;
	}

	public void setGraphTitle(String graphTitle) {
		this.graphTitle = graphTitle;
	}

	public void setGraphType(int graphType) {
		this.graphType = graphType;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}
}
