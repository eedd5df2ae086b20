/*
 * Walks the OSPF intra-area discovery wizard through the Swing screens as a user would, with a
 * layout server started in this JVM when none is bound over RMI. The static client is built once,
 * and its first drawing is selected so that the wizard's result has a frame to go to. Each test
 * opens a fresh wizard from the menu and presses Next on the event thread. It then polls the
 * wizard's content pane until the expected step panel, matched by class simple name, is visible
 * with Next enabled. The first test checks the drawn vertex and edge keys of the sample network,
 * then repeats the run with the two stored-data options and expects the same keys.
 */
package zaltavel.algo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.rmi.Naming;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zaltavel.gui.ApplClient;
import zaltavel.gui.Client;
import zaltavel.gui.OspfIntraDiscoveryWizard;
import zaltavel.gui.TopologyInternalFrame;
import zaltavel.server.ZaltavelServer;
import zaltavel.structures.graph.Graph;

/**
 * Discovery OSPF > Intra-Area Connections walked as a user walks it, against the stand-in routers
 * (stubs/routers, AS 100), the databases of Config.xml and a layout server in this JVM.
 */
class IntraAreaDiscoveryTest {

    static Client client;

    @BeforeAll
    static void startClient() throws Exception {
        // Any lookup failure, not only an unbound name, leads to starting the server, so a later
        // test class in the same JVM finds it bound and reuses it.
        try {
            Naming.lookup("//localhost:2000/ZaltavelServer");
        } catch (Exception notBound) {
            ZaltavelServer.main(new String[0]);
        }
        // as Client.main does
        ApplClient applet = new ApplClient("Zaltavel v1.0");
        client = new Client();
        client.init();
        applet.getContentPane().add("Center", client);
        applet.show();
        // the user clicks into Drawing #1 before using the menu
        TopologyInternalFrame drawing = find(client, TopologyInternalFrame.class, f -> true);
        onEdt(() -> {
            try {
                // setSelected throws the checked PropertyVetoException, which a Runnable cannot
                // declare, so it is rethrown unchecked and surfaces from invokeAndWait.
                drawing.setSelected(true);
            } catch (java.beans.PropertyVetoException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    void discoversAreaZeroOfTheSampleNetworkAndRedrawsItFromTheDatabase() throws Exception {
        // first run: LSDB from R1, topology, layout, drawing
        OspfIntraDiscoveryWizard w = toAreaOptions("127.0.0.11");
        // The fresh LSDB fetch is expected to be the preselected choice; button matches by text
        // prefix among showing buttons only.
        assertTrue(button(w, "Get Link State DB").isSelected());
        next(w);
        // Next stays disabled while the step works, so reaching this panel with Next enabled means
        // the topology has been computed.
        await(w, "MyDetectingTopologyPanel");
        next(w);
        await(w, "MyEndDiscoveryPanel");
        Graph drawn = drawnGraph();
        assertEquals("AS 100 - Area 0.0.0.0", drawn.getGraphTitle());
        // Vertex keys are built as address, kind and AS number joined by underscores.
        String t = "127.1.0.0_TRANSITNET_100";
        // TreeSet comparison ignores the order in which the graph enumerates its keys.
        assertEquals(Set.of(r(11), r(12), r(13), t, "127.1.2.0_STUBNET_100", lo(11), lo(12), lo(13)), keys(drawn.getVertexKeys()));
        // R12 and R13 appear in both directions, while transit and stub edges appear only from the
        // router side.
        assertEquals(Set.of(r(11) + "-" + t, r(12) + "-" + t, r(13) + "-" + t, r(12) + "-" + r(13), r(13) + "-" + r(12),
                r(11) + "-127.1.2.0_STUBNET_100", r(11) + "-" + lo(11), r(12) + "-" + lo(12), r(13) + "-" + lo(13)),
                keys(drawn.getEdgeKeys()));
        next(w); // Finish
        assertFalse(w.isVisible());

        // second and third run: from the stored LSDB, then the stored topology
        for (String option : new String[] {"Rebuild intra area topology", "Use current intra area topology"}) {
            OspfIntraDiscoveryWizard again = toAreaOptions("127.0.0.11");
            onEdt(() -> button(again, option).doClick());
            next(again);
            await(again, "MyDetectingTopologyPanel");
            next(again);
            await(again, "MyEndDiscoveryPanel");
            // The option text is passed as the assertion message so a failure names the pass that
            // broke.
            assertEquals(keys(drawn.getVertexKeys()), keys(drawnGraph().getVertexKeys()), option);
            assertEquals(keys(drawn.getEdgeKeys()), keys(drawnGraph().getEdgeKeys()), option);
            next(again);
        }
    }

    @Test
    void wrongInputGetsTheWizardsOwnMessage() throws Exception {
        OspfIntraDiscoveryWizard w = openWizard();
        // The non-numeric octet must be refused before any SNMP traffic.
        w.setInputPanelComponent("127.0.0.x", "255.255.255.255", "", "", "", "100", 21, false);
        next(w);
        // Waiting for the input panel again confirms the wizard stayed on its first step.
        await(w, "MyInputPanel");
        assertNotNull(find(w, JLabel.class, l -> "Incorrect Router Ip format field".equals(l.getText())));

        // no agent answers there: after the SNMP probes time out the wizard offers its choices
        w.setInputPanelComponent("127.0.0.99", "255.255.255.255", "", "", "", "100", 21, false);
        // No agent answers at this address, so reaching the choice panel relies on await's 120 s
        // limit outlasting the SNMP timeouts.
        next(w);
        await(w, "MyAsOptionPanel");
        next(w);
        await(w, "MyCommunityPanel");
        next(w);
        JPanel choice = await(w, "MyChoicePanel");
        // The double space in the expected text must match the wizard's label exactly.
        assertNotNull(find(choice, JLabel.class, l -> l.getText().equals("No data available for ip  127.0.0.99")));
        // The wizard is left mid-way, so it is disposed instead of finished.
        w.dispose();
    }

    /** Walks router input, AS choice, community and area list of a new wizard up to the area options. */
    static OspfIntraDiscoveryWizard toAreaOptions(String router) throws Exception {
        OspfIntraDiscoveryWizard w = openWizard();
        w.setInputPanelComponent(router, "255.255.255.255", "", "", "", "100", 21, false);
        next(w);
        await(w, "MyAsOptionPanel");
        // the router's AS is not read over SNMP: a router not yet stored needs the AS typed by the user
        AbstractButton userAs = button(w, "  Update DB and continue with user specified AS");
        // Clicked only when enabled, which is when the router is not yet stored; otherwise the
        // default choice stands.
        if (userAs.isEnabled())
            onEdt(userAs::doClick);
        next(w);
        // The community panel may or may not come before the AS-found panel, so both orders are
        // accepted.
        if (await(w, "MyCommunityPanel", "MyAsFoundPanel").getClass().getSimpleName().equals("MyCommunityPanel")) {
            next(w);
            await(w, "MyAsFoundPanel");
        }
        next(w);
        JPanel areas = await(w, "MyAreaListPanel");
        assertEquals("0.0.0.0", find(areas, JList.class, l -> true).getSelectedValue());
        next(w);
        await(w, "MyAreaOptionDiscoveryPanel");
        return w;
    }

    static OspfIntraDiscoveryWizard openWizard() throws Exception {
        // Frames present before the click are remembered so the new wizard is found by difference.
        Set<Frame> before = Set.of(Frame.getFrames());
        JMenuItem item = find(client.getJMenuBar(), JMenuItem.class, m -> "Intra-Area Connections".equals(m.getText()));
        // each menu click opens a new wizard window
        onEdt(item::doClick);
        for (Frame f : Frame.getFrames())
            if (f instanceof OspfIntraDiscoveryWizard && !before.contains(f))
                return (OspfIntraDiscoveryWizard) f;
        throw new AssertionError("no wizard opened");
    }

    static void next(OspfIntraDiscoveryWizard w) throws Exception {
        onEdt(w.bntNext::doClick);
    }

    /** Waits until one of the named panels is shown with Next enabled; the error panel fails with its text. */
    static JPanel await(OspfIntraDiscoveryWizard w, String... panels) throws Exception {
        // 600 rounds of 200 ms give the 120 s named in the failure message.
        for (int i = 0; i < 600; i++) {
            for (Component c : w.getContentPane().getComponents()) {
                // Step panels that are hidden are skipped; only the visible step counts.
                if (!(c instanceof JPanel) || !c.isVisible())
                    continue;
                String name = c.getClass().getSimpleName();
                if (name.equals("MyErrorPanel"))
                    fail("wizard error: " + find((Container) c, JTextArea.class, a -> true).getText());
                if (Set.of(panels).contains(name) && w.bntNext.isEnabled())
                    return (JPanel) c;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("no " + String.join("/", panels) + " within 120 s");
    }

    static AbstractButton button(Container c, String prefix) {
        // isShowing excludes buttons with the same text on hidden steps.
        return find(c, AbstractButton.class, b -> b.getText() != null && b.getText().startsWith(prefix) && b.isShowing());
    }

    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        // A JMenu keeps its items in its popup, which getComponents does not reach, so
        // getMenuComponents is used to descend into menus.
        for (Component c : root instanceof javax.swing.JMenu ? ((javax.swing.JMenu) root).getMenuComponents() : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c)))
                return type.cast(c);
            if (c instanceof Container) {
                T inner = find((Container) c, type, test);
                if (inner != null)
                    return inner;
            }
        }
        // Null when no component in the tree matches.
        return null;
    }

    static Graph drawnGraph() {
        // The graph of whichever drawing frame is selected now, looked up by its index.
        return client.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex()).getGraph();
    }

    static Set<String> keys(Enumeration e) {
        Set<String> s = new TreeSet<>();
        // Elements are cast to String, so the keys must be String-typed.
        while (e.hasMoreElements())
            s.add((String) e.nextElement());
        return s;
    }

    static String r(int n) {
        return "127.0.0." + n + "_ROUTER_100";
    }

    static String lo(int n) {
        return "127.0.0." + n + "_STUBNET_100";
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }
}
