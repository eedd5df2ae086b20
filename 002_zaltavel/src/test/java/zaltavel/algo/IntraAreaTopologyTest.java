/*
 * Stores hand-built router-LSAs and a network-LSA for one AS and area in the LinkState database,
 * in the hex text form the SNMP walk writes. It then runs Algo.computeTopology and
 * getIntraAreaGraph once for all tests. Rows of this AS are deleted first so reruns insert
 * cleanly. The helpers assemble LSAs byte by byte from RFC 2328 fields, and the last test checks
 * Graph.getNodeDegree on a graph built directly.
 */
package zaltavel.algo;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zaltavel.database.ManageDBMS;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.NetEdge;
import zaltavel.structures.graph.RouterEdge;

/**
 * computeTopology turns the router-LSAs of one area into connections, and getIntraAreaGraph draws
 * them (point-to-point and stub links: database.TopologyDatabaseTest). One LSDB (AS 65001, area
 * 0.0.0.1): R2 and R3 on a transit net whose DR is R3 (network-LSA), a virtual link R1-R3.
 */
class IntraAreaTopologyTest {

    static final String AS = "65001", AREA = "0.0.0.1";
    static final String R1 = "127.9.0.1", R2 = "127.9.0.2", R3 = "127.9.0.3";
    static Graph graph;

    @BeforeAll
    static void computeFromLsdb() throws Exception {
        Connection c = ManageDBMS.getIstance().getLinkStateDBConnection().getConnection();
        // Clears this AS's LSAs so the inserts below do not duplicate rows of an earlier run.
        try (PreparedStatement del = c.prepareStatement("delete from lsa where asnumber=?")) {
            del.setString(1, AS);
            del.executeUpdate();
        }
        try (PreparedStatement area = c.prepareStatement("replace into areaospf values (?,?,'importExternal(1)','2','0','4','unknown')")) {
            area.setString(1, AS);
            area.setString(2, AREA);
            area.executeUpdate();
        }
        // Flag 1 is the B bit; link type 4 is a virtual link to R3 with metric 30.
        lsa(c, AS, AREA, R1, "RouterLink", R1, routerLsa(R1, 1, link(R3, "127.9.12.1", 4, 30)));
        lsa(c, AS, AREA, R2, "RouterLink", R2, routerLsa(R2, 0, link("127.9.23.3", "127.9.23.2", 2, 5)));
        // R3's transit link names its own interface as the DR.
        lsa(c, AS, AREA, R3, "RouterLink", R3, routerLsa(R3, 1, link("127.9.23.3", "127.9.23.3", 2, 5), link(R1, "127.9.23.3", 4, 30)));
        // Length 32 = 20 header bytes + 4 mask bytes + 2 attached routers × 4 bytes.
        lsa(c, AS, AREA, R3, "NetworkLink", "127.9.23.3", hex(header(2, "127.9.23.3", R3, 32) + ip("255.255.255.0") + ip(R2) + ip(R3)));

        Algo algo = new Algo();
        assertTrue(algo.computeTopology(AREA, AS));
        graph = algo.getIntraAreaGraph(AREA, AS);
    }

    @Test
    void transitLinkGoesToTheNetworkOfTheDesignatedRouter() {
        String net = "127.9.23.0_TRANSITNET_" + AS;
        assertNotNull(graph.getVertex(net));
        // getEdge returns the vector of edges stored under the key; the first one is checked.
        NetEdge e = (NetEdge) graph.getEdge(r(R2) + "-" + net).firstElement();
        assertTrue(e.getTransitLink());
        assertEquals("127.9.23.2", e.getConnInterface());
        assertNotNull(graph.getEdge(r(R3) + "-" + net));
    }

    @Test
    void virtualLinkJoinsItsEndsAsAVirtualRouterEdge() {
        RouterEdge e = (RouterEdge) graph.getEdge(r(R1) + "-" + r(R3)).firstElement();
        assertTrue(e.getVirtualLink());
        assertEquals(30, e.getSrcDefMetric());
        assertTrue(((RouterEdge) graph.getEdge(r(R3) + "-" + r(R1)).firstElement()).getVirtualLink());
        // Vertices: R1, R2, R3 and the net; edges: R2-net, R3-net, R1-R3 and R3-R1.
        assertEquals(4, graph.getNumberOfVertex());
        assertEquals(4, graph.getNumberOfEdge());
    }

    @Test
    void aNodesDegreeCountsOnlyItsOwnEdges() {
        // 7.9.0.1_ROUTER_65001 is a part of R1's label 127.9.0.1_ROUTER_65001
        Graph g = new Graph();
        g.insertEdge(r("7.9.0.1"), r(R2));
        g.insertEdge(r(R1), r(R3));
        g.insertEdge(r(R3), r(R1));
        // A key that is a substring of another node's key must not pick up that node's edges.
        assertEquals(1, g.getNodeDegree(r("7.9.0.1")));
        // The asserted 2 counts both R1-R3 and R3-R1.
        assertEquals(2, g.getNodeDegree(r(R1)));
    }

    static String r(String rid) {
        return rid + "_ROUTER_" + AS;
    }

    /** an ospfLsdbTable row, as the LSDB walk stores it */
    static void lsa(Connection c, String as, String area, String rid, String type, String lsid, String adv) throws Exception {
        // The area is bound last to match the table's column order, which differs from the
        // parameter order.
        try (PreparedStatement p = c.prepareStatement("insert into lsa values (?,?,?,?,?,?)")) {
            p.setString(1, as);
            p.setString(2, rid);
            p.setString(3, type);
            p.setString(4, lsid);
            p.setString(5, adv);
            p.setString(6, area);
            p.executeUpdate();
        }
    }

    /** LSA header (RFC 2328 A.4.1) as hex: age, options, type, link state id, advertising router, seq, checksum, length */
    static String header(int type, String lsid, String adv, int length) {
        // Age, options, sequence number and checksum are fixed; header(2, ..., 32) ends with
        // length "0020".
        return "0001" + "02" + String.format("%02x", type) + ip(lsid) + ip(adv) + "80000001" + "0000" + String.format("%04x", length);
    }

    static String routerLsa(String rid, int flags, String... links) {
        // 24 = 20 header bytes + flags byte, zero byte and 2-byte link count; each link adds 12,
        // so two links give 48 = "0030".
        return hex(header(1, rid, rid, 24 + 12 * links.length) + String.format("%02x00%04x", flags, links.length) + String.join("", links));
    }

    static String link(String id, String data, int type, int metric) {
        // Type byte, zero TOS count, 2-byte metric: type 4 and metric 30 give "0400001e".
        return ip(id) + ip(data) + String.format("%02x00%04x", type, metric);
    }

    static String ip(String dotted) {
        StringBuilder sb = new StringBuilder();
        for (String b : dotted.split("\\.")) sb.append(String.format("%02x", Integer.parseInt(b)));
        return sb.toString();
    }

    /** "0a0b" becomes "0a 0b", the way the SNMP walk stores an advertisement */
    static String hex(String s) {
        // Adds a space after every pair except the last, which assumes an even-length string.
        return s.replaceAll("(..)(?!$)", "$1 ");
    }
}
