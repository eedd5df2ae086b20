/*
 * Tests what inter-area discovery rests on: finding ABRs from summary-LSAs, reading each area's
 * LSDB once across several ABRs, and building the AS graph from stored LSAs. Each test first
 * clears its own AS number, so rows left by earlier runs cannot change its counts.
 */
package zaltavel.algo;

import static org.junit.jupiter.api.Assertions.*;
import static zaltavel.algo.IntraAreaTopologyTest.link;
import static zaltavel.algo.IntraAreaTopologyTest.routerLsa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import zaltavel.database.LinkStateDatabase;
import zaltavel.database.ManageDBMS;
import zaltavel.database.TopologyDatabase;
import zaltavel.snmp.SnmpTableQuery;
import zaltavel.structures.DeviceAreas;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.RouterEdge;

/**
 * The rules the inter-area wizard rests on, against the stand-in routers (stubs/routers: R1
 * 127.0.0.11 in area 0.0.0.0, R3 127.0.0.13 the ABR of 0.0.0.0 and 0.0.0.1) and the databases of
 * Config.xml. Each test keeps to an AS number of its own.
 */
class InterAreaRulesTest {

    /**
     * Passed as the retrieval mode to both LSDB reads here.
     */
    static final int USER = SnmpTableQuery.USER_RETRIEVING;

    @Test
    void theAbrsOfAnAsAreTheRoutersThatOriginateSummaryLsas() throws Exception {
        LinkStateDatabase lsdb = new LinkStateDatabase();
        assertTrue(lsdb.deleteLinkStateDB("101"));
        // R1's LSDB is area 0.0.0.0: router-LSAs of R1, R2, R3, R1's network-LSA, R3's summaries
        assertTrue(lsdb.getLinkStateDB("127.0.0.11", "public", 161, 2000, 1, 10, 0, "101", USER, null, false));
        // With true only R3 comes back, the one router whose summary-LSAs are in the database;
        // with false every router of the area does.
        assertEquals(Set.of("127.0.0.13"), new Algo().getRouterIdInfo("101", true).keySet());
        assertEquals(Set.of("127.0.0.11", "127.0.0.12", "127.0.0.13"), new Algo().getRouterIdInfo("101", false).keySet());
    }

    @Test
    void eachAreaIsReadOnceFromOneAbrAndFromAnotherWhenTheFirstDoesNotAnswer() throws Exception {
        LinkStateDatabase lsdb = new LinkStateDatabase();
        assertTrue(lsdb.deleteLinkStateDB("102"));
        Hashtable abrInfo = new Hashtable();
        abrInfo.put("127.0.0.13", abr("127.0.0.13", "public", "0.0.0.0", "0.0.0.1"));
        // a second ABR that does not answer (wrong community) and alone claims area 0.0.0.9
        abrInfo.put("127.0.0.14", abr("127.0.0.14", "wrong", "0.0.0.1", "0.0.0.9"));
        Vector retrieved = new Vector(List.of("0.0.0.0")), notRetrievable = new Vector();
        lsdb.getAllLinkStateDatabaseInAs("102", abrInfo, 1000, 0, 10, 0, USER, notRetrievable, retrieved);
        assertEquals(Set.of("0.0.0.0", "0.0.0.1"), Set.copyOf(retrieved));
        assertEquals(List.of("0.0.0.9"), notRetrievable);
        assertTrue(lsdb.existAreaLsdb("0.0.0.1", "102"));
        assertFalse(lsdb.existAreaLsdb("0.0.0.0", "102"), "an area already retrieved is not read again");
    }

    @Test
    void theAsGraphJoinsEachAreaToItsBorderRoutersAndTheBorderRoutersByTheirVirtualLinks() throws Exception {
        String as = "103", a = "127.9.3.1", b = "127.9.3.2";
        assertTrue(new LinkStateDatabase().deleteLinkStateDB(as));
        assertTrue(new TopologyDatabase().deleteTopologyInfo(as));
        // With no LSAs or topology stored for the AS, no graph is built at all.
        assertNull(new Algo().getAsGraph(as));
        Connection c = ManageDBMS.getIstance().getLinkStateDBConnection().getConnection();
        lsa(c, as, "0.0.0.0", a, routerLsa(a, 1, link(b, "127.9.32.1", 4, 20)));
        lsa(c, as, "0.0.0.0", b, routerLsa(b, 1, link(a, "127.9.32.2", 4, 20)));
        lsa(c, as, "0.0.0.2", a, routerLsa(a, 1, link("127.9.32.0", "255.255.255.0", 3, 1)));
        lsa(c, as, "0.0.0.2", b, routerLsa(b, 1, link("127.9.32.0", "255.255.255.0", 3, 1)));
        Algo algo = new Algo();
        // Each area's topology is computed and stored before getAsGraph can join the areas.
        assertTrue(algo.computeTopology("0.0.0.0", as));
        assertTrue(algo.computeTopology("0.0.0.2", as));

        Graph g = algo.getAsGraph(as);
        String area0 = "0.0.0.0_AREA_103", area2 = "0.0.0.2_AREA_103", ra = a + "_ROUTER_103", rb = b + "_ROUTER_103";
        assertEquals(Set.of(area0, area2, ra, rb), IntraAreaDiscoveryTest.keys(g.getVertexKeys()));
        // Each area is joined to both routers, and the virtual link gives one edge per direction,
        // one for each router-LSA.
        assertEquals(Set.of(area0 + "-" + ra, area0 + "-" + rb, area2 + "-" + ra, area2 + "-" + rb, ra + "-" + rb, rb + "-" + ra),
                IntraAreaDiscoveryTest.keys(g.getEdgeKeys()));
        RouterEdge virtual = (RouterEdge) g.getEdge(ra + "-" + rb).firstElement();
        assertTrue(virtual.getVirtualLink());
        // The edge carries the metric 20 from the virtual link.
        assertEquals(20, virtual.getSrcDefMetric());
    }

    /**
     * One address of the ABR, with its community and port 161, is filed under the first area
     * listed.
     */
    static DeviceAreas abr(String ip, String community, String... areas) {
        DeviceAreas d = new DeviceAreas(new Vector(List.of(areas)), new Vector());
        d.add(areas[0], ip, community, 161);
        return d;
    }

    /** an ospfAreaTable row and an ospfLsdbTable row, as the LSDB walk stores them */
    static void lsa(Connection c, String as, String area, String rid, String adv) throws Exception {
        // replace into overwrites a row with the same key, so rerunning the test does not fail on
        // duplicates.
        try (PreparedStatement p = c.prepareStatement("replace into areaospf values (?,?,'importExternal(1)','2','0','2','unknown')")) {
            p.setString(1, as);
            p.setString(2, area);
            p.executeUpdate();
        }
        IntraAreaTopologyTest.lsa(c, as, area, rid, "RouterLink", rid, adv);
    }
}
