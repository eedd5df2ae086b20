package zaltavel.algo;

import static org.junit.jupiter.api.Assertions.*;
import static zaltavel.algo.IntraAreaDiscoveryTest.*;

import java.awt.Component;
import java.awt.Frame;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zaltavel.gui.OspfInterDiscoveryWizard;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.RouterVertex;

/**
 * Discovery OSPF > Inter-Area Connections walked as a user walks it, against the stand-in routers
 * (stubs/routers, AS 100: areas 0.0.0.0 and 0.0.0.1, R3 127.0.0.13 the only ABR), the databases of
 * Config.xml and a layout server in this JVM. The client and the helpers are the intra-area test's.
 */
class InterAreaDiscoveryTest {

    @BeforeAll
    static void start() throws Exception {
        if (client == null)
            startClient();
    }

    @Test
    void discoversTheAreasAndTheAbrOfTheSampleNetworkAndRedrawsThemFromTheDatabase() throws Exception {
        // from R1 (area 0.0.0.0): its LSDB, the ABR from its summary-LSAs, then the ABR's other area
        OspfInterDiscoveryWizard w = toDiscoveryChoice("127.0.0.11");
        assertTrue(button(w, "Rebuild whole AS topology").isSelected());
        next(w);
        JPanel abrs = await(w, "InterInputNoABRPanel");
        setAbrCommunity(abrs, "127.0.0.13", "public");
        next(w);
        await(w, "MyInterDetectingTopologyPanel");
        next(w);
        await(w, "MyEndInterDiscoveryPanel");
        Graph drawn = drawnGraph();
        assertEquals("AS 100", drawn.getGraphTitle());
        String a0 = "0.0.0.0_AREA_100", a1 = "0.0.0.1_AREA_100", r3 = "127.0.0.13_ROUTER_100";
        assertEquals(Set.of(a0, a1, r3), keys(drawn.getVertexKeys()));
        assertEquals(Set.of(a0 + "-" + r3, a1 + "-" + r3), keys(drawn.getEdgeKeys()));
        assertTrue(((RouterVertex) drawn.getVertex(r3)).getAbr());
        assertFalse(drawn.getVertex(a1).getCenterCoord().areEmpty(), "laid out by the server");
        next(w); // Finish
        assertFalse(w.isVisible());

        // again, from the AS topology now stored
        OspfInterDiscoveryWizard again = toDiscoveryChoice("127.0.0.11");
        onEdt(button(again, "Use current AS topology")::doClick);
        next(again);
        await(again, "MyInterDetectingTopologyPanel");
        next(again);
        await(again, "MyEndInterDiscoveryPanel");
        assertEquals(keys(drawn.getVertexKeys()), keys(drawnGraph().getVertexKeys()));
        assertEquals(keys(drawn.getEdgeKeys()), keys(drawnGraph().getEdgeKeys()));
        next(again);
    }

    @Test
    void wrongInputGetsTheWizardsOwnMessage() throws Exception {
        OspfInterDiscoveryWizard w = openInterWizard();
        w.setInputPanelComponent("127.0.0.x", "255.255.255.255", "", "", "", "100", 21, false);
        next(w);
        await(w, "MyInterInputPanel");
        assertNotNull(find(w, JLabel.class, l -> "Incorrect Router Ip format field".equals(l.getText())));
        w.dispose();

        // from R5 (area 0.0.0.1) with no community given for the ABR, no LSDB of the backbone can be read
        w = toDiscoveryChoice("127.0.0.15");
        next(w);
        setAbrCommunity(await(w, "InterInputNoABRPanel"), "127.0.0.13", "");
        next(w);
        JPanel error = await(w, "MyErrorPanel");
        assertEquals("Couldn't acquire lsdb from ABRs ", find(error, JTextArea.class, a -> true).getText());
        w.dispose();
    }

    static OspfInterDiscoveryWizard current;

    /** Walks router input, AS choice, community and AS found of a new wizard up to the discovery choice. */
    static OspfInterDiscoveryWizard toDiscoveryChoice(String router) throws Exception {
        OspfInterDiscoveryWizard w = openInterWizard();
        w.setInputPanelComponent(router, "255.255.255.255", "", "", "", "100", 21, false);
        next(w);
        await(w, "MyAsOptionPanel");
        // the router's AS is not read over SNMP: a router not yet stored needs the AS typed by the user
        AbstractButton userAs = button(w, "  Update DB and continue with user specified AS");
        if (userAs.isEnabled())
            onEdt(userAs::doClick);
        next(w);
        if (await(w, "MyCommunityPanel", "MyAsFoundPanel").getClass().getSimpleName().equals("MyCommunityPanel")) {
            next(w);
            await(w, "MyAsFoundPanel");
        }
        next(w);
        await(w, "MyInterDiscoveryChoicePanel");
        return w;
    }

    /** Gives every address of the only ABR listed this community and port 161, through the panel's tree and set buttons. */
    static void setAbrCommunity(JPanel panel, String abr, String text) throws Exception {
        JTree tree = find(panel, JTree.class, t -> true);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        assertEquals(1, root.getChildCount());
        assertEquals(abr, ((DefaultMutableTreeNode) root.getChildAt(0)).getUserObject());
        JTextField community = find(panel, JTextField.class, t -> true);
        JTextField port = find(panel, JTextField.class, t -> t != community);
        AbstractButton setCommunity = button(panel, "set");
        AbstractButton setPort = find(panel, AbstractButton.class, b -> "set".equals(b.getText()) && b != setCommunity);
        for (int i = 0; i < root.getChildAt(0).getChildCount(); i++) {
            TreePath leaf = new TreePath(((DefaultMutableTreeNode) root.getChildAt(0).getChildAt(i)).getPath());
            onEdt(() -> {
                tree.setSelectionPath(leaf);
                community.setText(text);
                setCommunity.doClick();
                port.setText("161");
                setPort.doClick();
            });
        }
    }

    /** File > New.. opens the drawing to draw in, then Discovery OSPF > Inter-Area Connections opens a new wizard on it. */
    static OspfInterDiscoveryWizard openInterWizard() throws Exception {
        onEdt(find(client.getJMenuBar(), JMenuItem.class, m -> "New..".equals(m.getText()))::doClick);
        JMenuItem item = find(client.getJMenuBar(), JMenuItem.class, m -> "Inter-Area Connections".equals(m.getText()));
        // not waited for: without a drawing the client answers with a modal message instead
        SwingUtilities.invokeLater(item::doClick);
        for (int i = 0; i < 50; i++, Thread.sleep(200))
            for (Frame f : Frame.getFrames())
                if (f instanceof OspfInterDiscoveryWizard && f.isVisible() && f != current)
                    return current = (OspfInterDiscoveryWizard) f;
        throw new AssertionError("no wizard opened");
    }

    static void next(OspfInterDiscoveryWizard w) throws Exception {
        onEdt(w.bntNext::doClick);
    }

    /** Waits until one of the named panels is shown with Next or Back enabled; another error panel fails with its text. */
    static JPanel await(OspfInterDiscoveryWizard w, String... panels) throws Exception {
        for (int i = 0; i < 600; i++) {
            for (Component c : w.getContentPane().getComponents()) {
                if (!(c instanceof JPanel) || !c.isVisible())
                    continue;
                String name = c.getClass().getSimpleName();
                if (name.equals("MyErrorPanel") && !Set.of(panels).contains(name))
                    fail("wizard error: " + find((JPanel) c, JTextArea.class, a -> true).getText());
                if (Set.of(panels).contains(name) && (w.bntNext.isEnabled() || w.bntBack.isEnabled()))
                    return (JPanel) c;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("no " + String.join("/", panels) + " within 120 s");
    }
}
