/*
 * Exercises the layout server over RMI through the stub held in a static field that all tests
 * share. The stub is found once at localhost:2000, and the server is started in this JVM if the
 * lookup fails. Helper methods build an intra-area graph and an AS graph in the shape the topology
 * database produces. The tests check that computeGraph places every vertex and routes every edge
 * as an axis-parallel polyline inside the graph's bounds. They also check that printGraph writes
 * the graph keys, that an area's border sides list its routers and can constrain the area's own
 * layout, and that a failed layout arrives as a RemoteException.
 */
package zaltavel.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zaltavel.structures.graph.AreaVertex;
import zaltavel.structures.graph.BorderLabelVertex;
import zaltavel.structures.graph.Coordinate;
import zaltavel.structures.graph.CoordinateList;
import zaltavel.structures.graph.Edge;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.Vertex;

class ZaltavelServerTest {

    static ServerRemoteInterface server;

    @BeforeAll
    static void startServer() throws Exception {
        try {
            server = (ServerRemoteInterface) Naming.lookup("//localhost:2000/ZaltavelServer");
        } catch (RemoteException | NotBoundException notRunning) {
            // The second lookup succeeds only if main has bound the server under this name by the
            // time it returns.
            ZaltavelServer.main(new String[0]);
            server = (ServerRemoteInterface) Naming.lookup("//localhost:2000/ZaltavelServer");
        }
    }

    /** An area graph as TopologyDatabase.getIntraAreaGraph builds it; without R2 when withR2 is false. */
    static Graph intraAreaGraph(boolean withR2) throws Exception {
        Graph g = new Graph();
        g.insertRouterVertex("127.0.0.1_ROUTER_100", true, false);
        g.insertRouterVertex("127.0.0.3_ROUTER_100", false, false);
        // Two parallel edges from R1 to R3, told apart by interface address and edge id, plus one
        // edge back; the last argument gives each of the 7 edges its own id from 1 to 7.
        g.insertRouterEdge("127.0.0.1_ROUTER_100", "127.0.0.3_ROUTER_100", 10, "127.0.1.1", false, 1);
        g.insertRouterEdge("127.0.0.1_ROUTER_100", "127.0.0.3_ROUTER_100", 10, "127.0.1.5", false, 2);
        g.insertRouterEdge("127.0.0.3_ROUTER_100", "127.0.0.1_ROUTER_100", 10, "127.0.1.2", false, 3);
        g.insertNetworkVertex("127.0.2.0_TRANSITNET_100", "255.255.255.0");
        g.insertNetEdge("127.0.0.1_ROUTER_100", "127.0.2.0_TRANSITNET_100", 1, "127.0.2.1", true, 4);
        g.insertNetEdge("127.0.0.3_ROUTER_100", "127.0.2.0_TRANSITNET_100", 1, "127.0.2.3", true, 5);
        g.insertNetworkVertex("127.0.3.0_STUBNET_100", "255.255.255.0");
        g.insertNetEdge("127.0.0.3_ROUTER_100", "127.0.3.0_STUBNET_100", 1, "not-available", false, 6);
        if (withR2) {
            // R2 is linked only to the transit network, so dropping it leaves the rest of the
            // graph unchanged.
            g.insertRouterVertex("127.0.0.2_ROUTER_100", false, true);
            g.insertNetEdge("127.0.0.2_ROUTER_100", "127.0.2.0_TRANSITNET_100", 1, "127.0.2.2", true, 7);
        }
        return g;
    }

    @Test
    void computeGraphLaysOutEveryVertexAndEdge() throws Exception {
        Graph g = server.computeGraph(intraAreaGraph(true), null);
        Coordinate min = g.getMinimumPoint(), max = g.getMaximumPoint();
        // R1, R3, the transit net, the stub net and R2 make the 5 vertices.
        assertEquals(5, g.getNumberOfVertex());
        for (Enumeration keys = g.getVertexKeys(); keys.hasMoreElements();) {
            Vertex v = g.getVertex((String) keys.nextElement());
            // An id of -1 would mean the layout assigned the vertex no id.
            assertNotEquals(-1, v.getGdtId());
            assertFalse(v.getCenterCoord().areEmpty());
        }
        Vector ids = new Vector();
        for (Enumeration keys = g.getEdgeKeys(); keys.hasMoreElements();) {
            for (Enumeration edges = g.getEdge((String) keys.nextElement()).elements(); edges.hasMoreElements();) {
                Edge e = (Edge) edges.nextElement();
                ids.addElement(Integer.valueOf(e.getGdtEdgeId()));
                CoordinateList c = e.getCoords();
                int n = c.getNumberOfCoordinate();
                assertTrue(n >= 2);
                Coordinate first = c.getCoordinateAt(0), last = c.getCoordinateAt(n - 1);
                Coordinate src = g.getVertex(e.getSourceLabelId()).getCenterCoord();
                Coordinate trg = g.getVertex(e.getTargetLabelId()).getCenterCoord();
                // Each routed edge must start exactly at its source vertex's centre and end
                // exactly at its target vertex's centre.
                assertTrue(first.getX() == src.getX() && first.getY() == src.getY());
                assertTrue(last.getX() == trg.getX() && last.getY() == trg.getY());
                for (int i = 0; i < n; i++) {
                    Coordinate p = c.getCoordinateAt(i);
                    // The bounds are strict, so no bend may lie on the bounding box of the graph.
                    assertTrue(p.getX() > min.getX() && p.getX() < max.getX() && p.getY() > min.getY() && p.getY() < max.getY());
                    if (i > 0) {
                        Coordinate q = c.getCoordinateAt(i - 1);
                        // Each consecutive pair of points shares an x or a y value, so every
                        // segment is horizontal or vertical.
                        assertTrue(p.getX() == q.getX() || p.getY() == q.getY(), "axis-parallel segment");
                    }
                }
            }
        }
        // 7 edges, the two parallel ones included, each with its own id
        assertEquals(7, ids.size());
        // A set of the ids that is still size 7 proves the ids from the layout have no duplicates,
        // even across the parallel edges.
        assertEquals(7, new java.util.HashSet(ids).size());
        // When no border label vertex is passed, the layout must add no border edges.
        assertFalse(g.getBorderEdge().hasMoreElements());
    }

    @Test
    void printGraphPrintsTheGraphKeys() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is global to the JVM, so the output is captured only when the server object
        // runs in this process, as it does when startServer launched it; the finally block
        // restores the stream even if the call throws.
        System.setOut(new PrintStream(printed, true));
        try {
            server.printGraph(intraAreaGraph(false));
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("127.0.3.0_STUBNET_100"));
        // Edge keys read "source-target", as in R3 to the stub net here.
        assertTrue(printed.toString().contains("127.0.0.3_ROUTER_100-127.0.3.0_STUBNET_100"));
    }

    /** The AS graph as TopologyDatabase.getAsGraph builds it: areas joined to their border routers. */
    static Graph asGraph() throws Exception {
        Graph g = new Graph();
        g.insertAreaVertex("0.0.0.0_AREA_100");
        g.insertAreaVertex("0.0.0.1_AREA_100");
        g.insertRouterVertex("127.0.0.1_ROUTER_100", true, false);
        g.insertRouterVertex("127.0.0.2_ROUTER_100", false, true);
        g.insertRouterVertex("127.0.0.4_ROUTER_100", true, false);
        g.insertEdge("0.0.0.0_AREA_100", "127.0.0.1_ROUTER_100");
        g.insertEdge("0.0.0.0_AREA_100", "127.0.0.2_ROUTER_100");
        g.insertEdge("0.0.0.1_AREA_100", "127.0.0.1_ROUTER_100");
        g.insertEdge("0.0.0.1_AREA_100", "127.0.0.4_ROUTER_100");
        g.insertRouterEdge("127.0.0.1_ROUTER_100", "127.0.0.4_ROUTER_100", 10, "127.0.4.1", true, 8);
        return g;
    }

    /** Explore Area Topology: the area's sides name its border routers, which then constrain its own layout. */
    @Test
    void areaSidesListTheRoutersJoinedToTheArea() throws Exception {
        Graph as = server.computeGraph(asGraph(), null);
        BorderLabelVertex blv = as.getAreaBorderRouterList((AreaVertex) as.getVertex("0.0.0.0_AREA_100"));
        Vector labels = new Vector();
        // Sides are numbered 1 to 4; the routers are gathered from all four, since the test checks
        // only which routers appear and not which side each is on.
        for (int side = 1; side <= 4; side++)
            labels.addAll(blv.getNodeLabelList(side));
        assertEquals(2, labels.size());
        assertTrue(labels.contains("127.0.0.1_ROUTER_100") && labels.contains("127.0.0.2_ROUTER_100"));

        // Passing the area's border label vertex makes the layout place R2 as the border list
        // asks, and R2 must still get coordinates.
        Graph area = server.computeGraph(intraAreaGraph(true), blv);
        assertFalse(area.getVertex("127.0.0.2_ROUTER_100").getCenterCoord().areEmpty());
    }

    @Test
    void failedLayoutReachesTheCallerAsRemoteException() throws Exception {
        BorderLabelVertex blv = new BorderLabelVertex();
        // The border list names R2, but the graph is built without R2, so the layout cannot place
        // it and computeGraph must fail.
        blv.addNodeLabel("127.0.0.2_ROUTER_100", 1);
        RemoteException ex = assertThrows(RemoteException.class,
            () -> server.computeGraph(intraAreaGraph(false), blv));
        assertTrue(ex.getMessage().contains("could not be computed"));
    }
}
