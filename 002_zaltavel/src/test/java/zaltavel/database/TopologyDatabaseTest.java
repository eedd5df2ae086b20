package zaltavel.database;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.RouterVertex;
import zaltavel.utility.RetrievingLsdbDatabaseAction;

/**
 * LSAs of two areas stored in the LinkState database and the topology computed from them in the
 * Topology database, both on MariaDB as Config.xml sets them (sql/prepare.sh has run). The ABR
 * 127.0.77.2 is met three times: as neighbour, by its own router-LSA in area 0 and in area 1; the
 * /30 and the /24 are announced by two routers each.
 */
class TopologyDatabaseTest {

    static final String AS = "64512", A0 = "0.0.0.0", A1 = "0.0.0.1";
    static final String R1 = "127.0.77.1", R2 = "127.0.77.2", R3 = "127.0.77.3";

    @Test
    void computesTheTopologyOfEachAreaAndOfTheAsFromStoredLsas() throws Exception {
        assertTrue(ManageDBMS.getIstance().getLinkStateDBConnection().isMySql());
        assertTrue(ManageDBMS.getIstance().getTopologyDBConnection().isMySql());
        LinkStateDatabase lsdb = new LinkStateDatabase();
        TopologyDatabase topo = new TopologyDatabase();
        assertTrue(lsdb.deleteLinkStateDB(AS));
        assertTrue(topo.deleteTopologyInfo(AS));

        // as the LSDB walk stores ospfAreaTable and ospfLsdbTable rows
        String r2InArea0 = routerLsa(R2, 1, link(R1, "127.0.12.2", 1, 10), link("127.0.12.0", "255.255.255.252", 3, 10));
        String[][] lsas = {
            {A0, R1, routerLsa(R1, 0, link(R2, "127.0.12.1", 1, 10), link("127.0.12.0", "255.255.255.252", 3, 10))},
            {A0, R2, r2InArea0},
            {A1, R2, routerLsa(R2, 1, link("127.0.23.0", "255.255.255.0", 3, 1))},
            {A1, R3, routerLsa(R3, 0, link("127.0.23.0", "255.255.255.0", 3, 1))}};
        for (String area : new String[] {A0, A1})
            GenericDatabaseTest.call(lsdb, "insertInTable", "areaospf",
                    "values (" + AS + ",'" + area + "','importExternal(1)','1','0','2','unknown')");
        for (String[] l : lsas)
            GenericDatabaseTest.call(lsdb, "insertInTable", "lsa", lsaValues(l[0], l[1], l[2]));
        // the same LSA read from a second router: the duplicate the LSDB walk skips
        Exception again = assertThrows(Exception.class,
                () -> GenericDatabaseTest.call(lsdb, "insertInTable", "lsa", lsaValues(A0, R2, r2InArea0)));
        assertTrue(again.getCause() instanceof SQLException);
        assertNotEquals(-1, again.getCause().getMessage().indexOf("uplic"));
        assertTrue(lsdb.existAreaLsdb(A1, AS));
        assertEquals(2, lsdb.getAreasForAs(AS).size());

        assertTrue(topo.computeTopology(A0, AS));
        assertTrue(topo.computeTopology(A1, AS));
        assertTrue(topo.computeTopology(A0, AS)); // again: the old topology of the area is replaced

        Graph area0 = topo.getIntraAreaGraph(A0, AS);
        assertNotNull(area0.getEdge(r(R1) + "-" + r(R2)));
        assertNotNull(area0.getEdge(r(R2) + "-" + r(R1)));
        assertNull(area0.getVertex("127.0.12.0_STUBNET_" + AS));
        Graph area1 = topo.getIntraAreaGraph(A1, AS);
        assertNotNull(area1.getEdge(r(R2) + "-127.0.23.0_STUBNET_" + AS));
        assertNotNull(area1.getEdge(r(R3) + "-127.0.23.0_STUBNET_" + AS));

        Graph as = topo.getAsGraph(AS);
        assertEquals(3, as.getNumberOfVertex());
        assertTrue(((RouterVertex) as.getVertex(r(R2))).getAbr());
        assertNotNull(as.getEdge(A0 + "_AREA_" + AS + "-" + r(R2)));
        assertNotNull(as.getEdge(A1 + "_AREA_" + AS + "-" + r(R2)));
        assertEquals(2, topo.getAreaInfoForRid(R2, AS).size());
        assertEquals(0, topo.getInterfaceForRid("O'Brien").size()); // a name with a quote: no interfaces
    }

    /** ABR R1 was asked for area 0.0.0.1, whose only other router R2 was asked for 0.0.0.2; both fail */
    @Test
    void anAreaWithoutRoutersLeftAfterTwoFailedAbrsIsNotRetrievable() throws Exception {
        String a2 = "0.0.0.2";
        Vector actions = new Vector();
        actions.add(new RetrievingLsdbDatabaseAction(R1, new Vector(), 2000, 1, 0, 0, "64519", 0, new Vector(List.of(A1)), true, null));
        actions.add(new RetrievingLsdbDatabaseAction(R2, new Vector(), 2000, 1, 0, 0, "64519", 0, new Vector(List.of(a2)), true, null));
        Hashtable areaHash = new Hashtable();
        areaHash.put(A1, new Vector(List.of(R2)));
        areaHash.put(a2, new Vector());
        Vector notRetrievable = new Vector();
        GenericDatabaseTest.call(new LinkStateDatabase(), "checkResultAndRetrieveMoreInfo", "64519", actions, areaHash,
                new Hashtable(), 2000, 1, 0, 0, 0, notRetrievable);
        assertEquals(Set.of(A1, a2), new HashSet(notRetrievable));
    }

    static String lsaValues(String area, String rid, String adv) {
        return "values (" + AS + ",'" + rid + "','RouterLink','" + rid + "','" + adv + "','" + area + "')";
    }

    static String r(String rid) {
        return rid + "_ROUTER_" + AS;
    }

    /** router-LSA (RFC 2328 A.4.2) as the SNMP walk stores it: hex bytes separated by spaces */
    static String routerLsa(String rid, int flags, String... links) {
        String hex = "0001" + "02" + "01" + ip(rid) + ip(rid) + "80000001" + "0000"
                + String.format("%04x", 24 + 12 * links.length)
                + String.format("%02x00%04x", flags, links.length) + String.join("", links);
        return hex.replaceAll("(..)(?!$)", "$1 ");
    }

    static String link(String id, String data, int type, int metric) {
        return ip(id) + ip(data) + String.format("%02x00%04x", type, metric);
    }

    static String ip(String dotted) {
        StringBuilder sb = new StringBuilder();
        for (String b : dotted.split("\\."))
            sb.append(String.format("%02x", Integer.parseInt(b)));
        return sb.toString();
    }
}
