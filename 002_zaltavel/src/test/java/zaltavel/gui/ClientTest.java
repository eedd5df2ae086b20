/*
 * Runs the client's jobs as a user would against a topology of AS 65007 written straight into the
 * Topology and LinkState databases. Setup starts the RMI layout server if none answers, stores the
 * rows, then runs Client.main. It keeps the new window, its client panel and the first drawing
 * frame as static state shared by every test. Helpers act for the user: menu items are clicked
 * with invokeLater so a modal dialog does not block the test thread, the file chooser is answered,
 * and message dialogs are read and disposed. Nodes are clicked at the first pixel painted in their
 * colour. Most tests open their own frame with File > New.. and work on whichever frame is then
 * selected.
 */
package zaltavel.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import zaltavel.algo.Algo;
import zaltavel.database.ManageDBMS;
import zaltavel.ospf.ExternalLink;
import zaltavel.ospf.SummaryLink;
import zaltavel.server.ZaltavelServer;
import zaltavel.structures.AreaInfo;
import zaltavel.structures.DeviceAreas;
import zaltavel.structures.graph.Coordinate;
import zaltavel.structures.graph.CoordinateList;
import zaltavel.structures.graph.Edge;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.RouterVertex;

/**
 * The client's jobs as a user runs them: the layout server is up, a topology of AS 65007 is stored
 * (area 0.0.0.0: ABR 127.0.7.1 and router 127.0.7.3; area 0.0.0.7: the ABR and ASBR 127.0.7.2),
 * and Client.main opens the main window.
 */
class ClientTest {

    static final String AS = "65007";
    /**
     * Colours the drawing paints nodes in, as the tests rely on them: yellow opens the area popup,
     * ABR the router popup, STUB the network popup.
     */
    static final Color YELLOW = Color.yellow, ABR = new Color(160, 160, 255), STUB = new Color(10, 165, 182);
    static ApplClient window;
    static Client client;
    static TopologyInternalFrame first;

    @BeforeAll
    static void start() throws Exception {
        // Only a failed RMI call or an unbound name starts the server; any other exception fails
        // the setup.
        try {
            Naming.lookup("//localhost:2000/ZaltavelServer");
        } catch (RemoteException | NotBoundException notRunning) {
            ZaltavelServer.main(new String[0]);
        }
        storeTopology();
        // Frames present before Client.main let the new ApplClient be told apart from windows left
        // by other test classes.
        java.util.List<Frame> before = java.util.List.of(Frame.getFrames());
        Client.main(new String[0]);
        for (Frame f : Frame.getFrames())
            if (f instanceof ApplClient && !before.contains(f))
                window = (ApplClient) f;
        client = (Client) window.getContentPane().getComponent(0);
        // The first internal frame of the desktop is the drawing Client.main opens.
        first = (TopologyInternalFrame) ((JDesktopPane) client.getContentPane()).getAllFrames()[0];
    }

    static void storeTopology() throws Exception {
        Connection topo = ManageDBMS.getIstance().getTopologyDBConnection().getConnection();
        Connection ls = ManageDBMS.getIstance().getLinkStateDBConnection().getConnection();
        sql(topo, "delete from areaospf where asnumber=?", AS);
        sql(topo, "delete from areacontainrouter where asnumber=?", AS);
        // Metric rows reference conn ids, so they are deleted before the conn rows they point to.
        sql(topo, "delete from metric where idconn in (select id from conn where refas=?)", AS);
        sql(topo, "delete from conn where refas=?", AS);
        sql(topo, "delete from ipnet where asnumber=?", AS);
        // Routers are matched by their 127.0.7. prefix, since the router table has no AS column.
        sql(topo, "delete from router where rid like ?", "127.0.7.%");
        sql(ls, "delete from areaospf where asnumber=?", AS);
        sql(topo, "insert into router values(?,?,?)", "127.0.7.1", "true(1)", "false(2)");
        sql(topo, "insert into router values(?,?,?)", "127.0.7.2", "false(2)", "true(1)");
        sql(topo, "insert into router values(?,?,?)", "127.0.7.3", "false(2)", "false(2)");
        // area, its two routers, its transit network's prefix, its stub network (on the second router)
        String[][] areas = {{"0.0.0.0", "127.0.7.1", "127.0.7.3", "127.0.60", "127.0.61.0"},
            {"0.0.0.7", "127.0.7.1", "127.0.7.2", "127.0.70", "127.0.71.0"}};
        for (String[] a : areas) {
            sql(topo, "insert into areaospf values(?,?)", a[0], AS);
            sql(ls, "insert into areaospf values(?,?,?,?,?,?,?)", AS, a[0], "1", "1", a[0].equals("0.0.0.7") ? "1" : "0", "4", "unknown");
            // r runs over the two routers a[1] and a[2].
            for (int r = 1; r <= 2; r++) {
                sql(topo, "insert into areacontainrouter values(?,?,?,0)", a[0], AS, a[r]);
                conn(topo, a[0], "transit", a[r], a[3] + "." + r, a[3] + ".0");
            }
            conn(topo, a[0], "stub", a[2], "not available", a[4]);
            sql(topo, "insert into ipnet values(?,'255.255.255.0',1,?,?,?,?)", a[3] + ".0", a[2], a[3] + ".2", a[0], AS);
            sql(topo, "insert into ipnet values(?,'255.255.255.0',0,'-','-',?,?)", a[4], a[0], AS);
        }
    }

    static void conn(Connection c, String area, String type, String rid, String iface, String net) throws Exception {
        // A null id lets the database assign it, and the metric row inserted right after picks it
        // up.
        sql(c, "insert into conn values(null,?,?,?,?,?,'-',?,'255.255.255.0')", area, AS, type, rid, iface, net);
        // LAST_INSERT_ID() is per connection in MariaDB, so this must run on the same connection,
        // directly after its conn insert.
        sql(c, "insert into metric values('0',10,LAST_INSERT_ID())");
    }

    static void sql(Connection c, String statement, Object... values) throws Exception {
        try (PreparedStatement ps = c.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
        }
    }

    // ---- helpers that act as the user ----

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Picks a menu item; the call returns at once, as dialogs it opens are modal. */
    static void menu(String name, String item) throws Exception {
        for (int i = 0; i < client.menuBar.getMenuCount(); i++) {
            JMenu m = client.menuBar.getMenu(i);
            if (m.getText().equals(name))
                for (int j = 0; j < m.getItemCount(); j++)
                    if (m.getItem(j).getText().equals(item)) {
                        JMenuItem it = m.getItem(j);
                        // invokeAndWait would hold the test thread until a modal dialog opened by
                        // the item closed, so the click is only posted.
                        SwingUtilities.invokeLater(it::doClick);
                        return;
                    }
        }
        fail("no menu item " + name + " > " + item);
    }

    static void waitFor(java.util.function.BooleanSupplier shown) throws Exception {
        boolean ok = false;
        // Polls up to 200 × 50 ms = 10 s; ok keeps the last answer for the assertion.
        for (int i = 0; i < 200 && !(ok = shown.getAsBoolean()); i++)
            Thread.sleep(50);
        assertTrue(ok);
    }

    /** Answers the file chooser the menu opened with this file. */
    static void choose(File file) throws Exception {
        // The chooser is the client's own fc, shown by the menu action that was posted.
        waitFor(client.fc::isShowing);
        edt(() -> { client.fc.setSelectedFile(file); client.fc.approveSelection(); });
        // An empty task queued behind the selection; the call returns once the event thread
        // reaches it.
        edt(() -> {});
    }

    /** The text of the message dialog with this title, which is then closed. */
    static String message(String title) throws Exception {
        // A one-element array lets the polling lambda hand back the dialog it found.
        JDialog[] found = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                    found[0] = (JDialog) w;
            return found[0] != null;
        });
        // The dialog's first content component is the JOptionPane; String.valueOf covers a
        // non-String message.
        String text = String.valueOf(((JOptionPane) found[0].getContentPane().getComponent(0)).getMessage());
        // Disposing the modal dialog lets the menu handler that opened it continue.
        edt(found[0]::dispose);
        return text;
    }

    static Frame frame(String title) {
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && f.getTitle().equals(title))
                return f;
        return null;
    }

    static TopologyInternalFrame selectedFrame() {
        return client.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
    }

    static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T inner = find((Container) child, type);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }

    static BufferedImage paint(MyRealDrawPanel panel) throws Exception {
        // The image takes the panel's current size, and painting runs on the event thread.
        BufferedImage img = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        edt(() -> panel.paint(img.getGraphics()));
        return img;
    }

    static int count(BufferedImage img, Color c) {
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if (img.getRGB(x, y) == c.getRGB())
                    n++;
        return n;
    }

    /** Clicks the drawing on the first pixel painted in this colour (a node of that kind). */
    static void click(MyRealDrawPanel panel, Color c, int button) throws Exception {
        BufferedImage img = paint(panel);
        // Columns are scanned left to right, so the click lands on the leftmost, then topmost,
        // pixel of that colour.
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if (img.getRGB(x, y) == c.getRGB()) {
                    // For button 3 the event is flagged as a popup trigger with the matching
                    // modifier mask; otherwise it is a plain left click.
                    MouseEvent e = new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                        button == 3 ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, button == 3, button);
                    edt(() -> panel.dispatchEvent(e));
                    return;
                }
        fail("nothing drawn in " + c);
    }

    /** Draws the AS graph in a new frame, as the Inter-Area wizard ends. */
    static MyRealDrawPanel drawAsGraph() throws Exception {
        // The server lays out the AS graph over RMI before it is drawn.
        Graph g = client.server.computeGraph(new Algo().getAsGraph(AS), null);
        g.setGraphTitle("AS " + AS);
        g.setGraphAsNumber(AS);
        g.setGraphType(1);
        // A new frame keeps the drawings of other tests unchanged.
        menu("File", "New..");
        // Waits until the posted New.. click has run, so selectedFrame is the new frame.
        edt(() -> {});
        edt(() -> selectedFrame().setGraphToDraw(g));
        // Lets events queued by setting the graph run before the panel is looked up.
        edt(() -> {});
        return find(selectedFrame(), MyRealDrawPanel.class);
    }

    static Set<String> vertexKeys(Graph g) {
        Set<String> keys = new HashSet<>();
        for (Enumeration e = g.getVertexKeys(); e.hasMoreElements();)
            keys.add((String) e.nextElement());
        return keys;
    }

    // ---- the jobs ----

    @Test
    void startShowsTheMainWindowWithItsMenusAndAFirstDrawing() {
        assertEquals("Zaltavel v1.0", window.getTitle());
        // "Discovery OSPF" is one menu's text, so four menus give these five words.
        assertEquals("File Edit Discovery OSPF Help", client.menuBar.getMenu(0).getText() + " " + client.menuBar.getMenu(1).getText()
            + " " + client.menuBar.getMenu(2).getText() + " " + client.menuBar.getMenu(3).getText());
        // A non-null server means the client found the layout server at start.
        assertNotNull(client.server, "the layout server was found");
        assertEquals("Drawing #" + first.getId(), first.getTitle());
        // The frame registry must return this very instance for its id.
        assertSame(first, client.getTopologyFrameFromID(first.getId()));
        assertTrue(first.isShowing());
    }

    @Test
    void newOpensAnotherDrawingAndSelectsIt() throws Exception {
        int before = TopologyInternalFrame.getSelectedFrameIndex();
        menu("File", "New..");
        edt(() -> {});
        // Frame indices grow, so the new frame's index exceeds the previous selection.
        assertTrue(TopologyInternalFrame.getSelectedFrameIndex() > before);
        assertEquals("Drawing #" + TopologyInternalFrame.getSelectedFrameIndex(), selectedFrame().getTitle());
        assertTrue(selectedFrame().isShowing());
    }

    @Test
    void saveThenOpenDrawsTheSavedLaidOutGraphInANewFrame(@TempDir File dir) throws Exception {
        // The graph is laid out first, so the saved file carries coordinates.
        Graph area = client.server.computeGraph(new Algo().getIntraAreaGraph("0.0.0.7", AS), null);
        area.setGraphTitle("AS " + AS + " - Area 0.0.0.7");
        area.setGraphAsNumber(AS);
        menu("File", "New..");
        edt(() -> {});
        edt(() -> selectedFrame().setGraphToDraw(area));
        File file = new File(dir, "area7");
        menu("File", "Save");
        choose(file);
        assertTrue(file.length() > 0);

        // Kept to show that opening makes a new frame instead of reusing this one.
        TopologyInternalFrame saved = selectedFrame();
        menu("File", "Open File..");
        choose(file);
        TopologyInternalFrame opened = selectedFrame();
        assertNotSame(saved, opened);
        // The frame title comes from the graph title stored in the file.
        assertEquals("AS 65007 - Area 0.0.0.7", opened.getTitle());
        Graph back = opened.getGraph();
        assertEquals(vertexKeys(area), vertexKeys(back));
        Coordinate c = back.getVertex("127.0.70.0_TRANSITNET_65007").getCenterCoord();
        // The stored x coordinate is expected back as it was saved.
        assertEquals(area.getVertex("127.0.70.0_TRANSITNET_65007").getCenterCoord().getX(), c.getX());
        assertTrue(count(paint(find(opened, MyRealDrawPanel.class)), STUB) > 0, "the stub network is drawn");
    }

    @Test
    void savingIntoAFolderThatIsNotThereTellsTheUser(@TempDir File dir) throws Exception {
        drawAsGraph();
        // "no folder" is never created, so the save must fail.
        File file = new File(dir, "no folder/as-graph");
        menu("File", "Save");
        choose(file);
        assertTrue(message("Error in saving").contains("as-graph"));
        assertFalse(file.exists());
    }

    @Test
    void openingAFileThatIsNotASavedGraphSaysIncorrectFileFormat(@TempDir File dir) throws Exception {
        File text = new File(dir, "notes.txt");
        java.nio.file.Files.writeString(text.toPath(), "not a graph");
        // A serialized Vector is readable Java serialization but not a graph; both files must give
        // the same message.
        File other = new File(dir, "vector.ser");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(other))) {
            out.writeObject(new Vector());
        }
        for (File f : new File[] {text, other}) {
            TopologyInternalFrame before = selectedFrame();
            menu("File", "Open File..");
            choose(f);
            assertEquals("Incorrect file format", message("Information"));
            // A refused file must leave the selection on the same frame.
            assertSame(before, selectedFrame());
        }
    }

    @Test
    void settingsAreKeptOnOkRestoredOnCancelAndInvalidTextIsRefused() throws Exception {
        SettingFrame settings = client.getSettings();
        SnmpSettingPanel panel = (SnmpSettingPanel) settings.tabbedPane.getComponentAt(0);
        menu("Edit", "Settings");
        waitFor(settings::isShowing);
        // The timeout is typed in seconds and read back in milliseconds: "2" gives 2000.
        edt(() -> { panel.txtTimeout.setText("2"); panel.txtRetries.setText("3"); panel.tableModeCombo.setSelectedItem("User retrieving"); });
        edt(settings.okButton::doClick);
        assertFalse(settings.isVisible());
        assertEquals(2000, settings.getSnmpTimeout());
        assertEquals(3, settings.getSnmpRetries());
        // "User retrieving" is expected to map to mode 3.
        assertEquals(3, settings.getSnmpTableRetrievingMode());

        menu("Edit", "Settings");
        waitFor(settings::isShowing);
        edt(() -> { panel.txtTimeout.setText("9"); panel.tableModeCombo.setSelectedItem("Fast retrieving"); });
        edt(settings.cancelButton::doClick);
        // Cancel puts back the values accepted by the last OK.
        assertEquals("2", panel.txtTimeout.getText());
        assertEquals("User retrieving", panel.tableModeCombo.getSelectedItem());
        assertEquals(2000, settings.getSnmpTimeout());

        menu("Edit", "Settings");
        waitFor(settings::isShowing);
        // An invalid port refuses the whole OK: the dialog stays open and the valid timeout 4 is
        // not applied either.
        edt(() -> { panel.txtTimeout.setText("4"); panel.txtPort.setText("16x"); });
        edt(settings.okButton::doClick);
        assertTrue(settings.isVisible());
        assertEquals("Invalid Port field", panel.messageLabel.getText());
        assertEquals(2000, settings.getSnmpTimeout());
        assertEquals(161, settings.getSnmpPort());
        // Ends with valid values and a closed dialog, since later tests share this SettingFrame.
        edt(() -> { panel.txtTimeout.setText("5"); panel.txtRetries.setText("0"); panel.txtPort.setText("161");
            panel.tableModeCombo.setSelectedItem("Slow retrieving"); settings.okButton.doClick(); });
        assertFalse(settings.isVisible());
    }

    @Test
    void helpShowsContentsAndTheProgramNameAndVersion() throws Exception {
        menu("Help", "Contents");
        assertTrue(message("Contents").contains("Discovery OSPF > Intra-Area Connections"));
        menu("Help", "About");
        // The About text must equal the window title.
        assertEquals(window.getTitle(), message("About"));
    }

    @Test
    void toolbarZoomsInAndShowsTheLegend() throws Exception {
        MyRealDrawPanel panel = drawAsGraph();
        MyDrawingContainer tools = find(selectedFrame(), MyDrawingContainer.class);
        // The scroll range before zooming, to compare against afterwards.
        int range = tools.JHorizontalScroolbar.getMaximum();
        edt(tools.bntZoomIn::doClick);
        // The zoom is expected to act at a left click on the drawing, here on an area's pixel.
        click(panel, YELLOW, 1);
        assertTrue(tools.JHorizontalScroolbar.getMaximum() > range, "zoomed in, the drawing scrolls further");
        edt(tools.JButton2::doClick);
        // closeDialog is true only once the Legend dialog has shown and been disposed.
        waitFor(() -> closeDialog("Legend"));
    }

    static boolean closeDialog(String title) {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getTitle().equals(title)) {
                w.dispose();
                return true;
            }
        return false;
    }

    @Test
    void areaPopupShowsAreaInformationAndExploresTheAreaThroughTheServer() throws Exception {
        MyRealDrawPanel panel = drawAsGraph();
        // A right click on an area node opens the area popup.
        click(panel, YELLOW, 3);
        assertTrue(panel.areaPopup.isVisible());

        edt(((JMenuItem) panel.areaPopup.getComponent(0))::doClick);
        AreaInformation info = (AreaInformation) frame("Area Information");
        AreaInformationPanel general = (AreaInformationPanel) info.JTabbedPane1.getComponentAt(0);
        String area = general.txtArea.getText();
        assertTrue(area.equals("0.0.0.0") || area.equals("0.0.0.7"));
        assertEquals(AS, general.txtAs.getText());
        // Each stored area holds two routers.
        assertEquals(2, general.routerList.getModel().getSize());
        // Matches the ASBR count stored for each area.
        assertEquals(area.equals("0.0.0.7") ? "1" : "0", general.txtAsbr.getText());
        assertTrue(general.extChk.isSelected());
        edt(info::dispose);

        // The second item explores the area: the server lays it out and a new frame draws it.
        edt(((JMenuItem) panel.areaPopup.getComponent(1))::doClick);
        TopologyInternalFrame explored = selectedFrame();
        assertEquals("AS " + AS + " - Area " + area, explored.getTitle());
        Graph drawn = explored.getGraph();
        assertEquals(vertexKeys(new Algo().getIntraAreaGraph(area, AS)), vertexKeys(drawn));
        // A non-empty centre coordinate shows that the server laid the graph out.
        assertFalse(drawn.getVertex("127.0.7.1_ROUTER_" + AS).getCenterCoord().areEmpty(), "laid out by the server");
    }

    @Test
    void routerAndNetworkPopupsOpenTheirInformationAndShowLinkMarksTheLinks() throws Exception {
        MyRealDrawPanel as = drawAsGraph();
        click(as, YELLOW, 3);
        // Exploring an area gives a drawing with routers and networks; either area contains the
        // ABR 127.0.7.1.
        edt(((JMenuItem) as.areaPopup.getComponent(1))::doClick);
        MyRealDrawPanel panel = find(selectedFrame(), MyRealDrawPanel.class);

        click(panel, ABR, 3);
        assertTrue(panel.routerPopup.isVisible());
        // Red pixels before Show link, so the increase can be measured.
        int red = count(paint(panel), Color.red);
        edt(((JMenuItem) panel.routerPopup.getComponent(5))::doClick);
        assertTrue(count(paint(panel), Color.red) > red, "Show link draws the router's links in red");

        edt(((JMenuItem) panel.routerPopup.getComponent(2))::doClick);
        RouterInformation router = (RouterInformation) frame("Router information");
        assertEquals(5, router.JTabbedPane1.getTabCount());
        assertEquals(2, router.JTabbedPane1.getSelectedIndex(), "opened on Network Connection");
        assertFalse(router.JTabbedPane1.isEnabledAt(1), "no point-to-point or virtual links");
        RouterGenericPropertyPanel general = (RouterGenericPropertyPanel) router.JTabbedPane1.getComponentAt(0);
        assertEquals("127.0.7.1", general.JRid.getText());
        assertTrue(general.chkAbr.isSelected());
        edt(router::dispose);

        // The stub network is attached to the second router of the area.
        click(panel, STUB, 3);
        edt(((JMenuItem) panel.networkPopup.getComponent(0))::doClick);
        NetworkInformation net = (NetworkInformation) frame("Network Information");
        NetworkInformationPanel netPanel = (NetworkInformationPanel) net.tabbedPane.getComponentAt(0);
        assertTrue(netPanel.chkStub.isSelected());
        assertEquals(1, netPanel.routerList.getModel().getSize());
        edt(net::dispose);
    }

    @Test
    void aVirtualLinkToARouterNotInTheGraphLeavesTheRestDrawn() throws Exception {
        Graph g = new Graph();
        g.setBoundingBox(new Coordinate(0, 0), new Coordinate(20, 20));
        RouterVertex abr = new RouterVertex("127.0.7.1", AS, true, false);
        abr.setCoord(new Coordinate(5, 10));
        abr.setSize(new int[] {2, 2});
        g.insertVertex("127.0.7.1_ROUTER_" + AS, abr);
        Edge virtual = new Edge(505, "127.0.7.1_ROUTER_" + AS, "127.0.7.9_ROUTER_" + AS);
        CoordinateList line = new CoordinateList();
        line.insertNewCoord(5, 10);
        line.insertNewCoord(15, 10);
        virtual.setCoords(line);
        g.insertEdge("127.0.7.1_ROUTER_" + AS + "-127.0.7.9_ROUTER_" + AS, new Vector(java.util.List.of(virtual)));
        menu("File", "New..");
        edt(() -> {});
        edt(() -> selectedFrame().setGraphToDraw(g));
        assertTrue(count(paint(find(selectedFrame(), MyRealDrawPanel.class)), ABR) > 0, "the router is drawn");
    }

    @Test
    void clearingTheSelectedEntryOfAnInformationListChangesNothing() throws Exception {
        Hashtable areas = new Hashtable();
        // The area info is built with "1" values, so the ASBR field must keep showing "1".
        areas.put("0.0.0.7", new AreaInfo("0.0.0.7", AS, "1", "1", "1", new Vector(), 0));
        RouterAreaConnectionPanel area = new RouterAreaConnectionPanel(areas, "127.0.7.1", AS, find(first, MyRealDrawPanel.class));
        Hashtable external = new Hashtable(), summary = new Hashtable();
        // The exported and summary lists are filled from one external and one summary
        // advertisement given as stored hex text.
        external.put("10.0.0.0", new ExternalLink("00 00 00 05 0a 00 00 00 7f 00 07 02 80 00 00 01 00 00 00 24"
            + " ff 00 00 00 80 00 00 14 00 00 00 00 00 00 00 00"));
        summary.put("127.0.70.0", new SummaryLink("00 00 00 03 7f 00 46 00 7f 00 07 01 80 00 00 01 00 00 00 1c"
            + " ff ff ff 00 00 00 00 0a"));
        RouterSummaryExternalNetPanel asbr = new RouterSummaryExternalNetPanel(external, summary);
        // Each list is selected and then cleared; clearing must leave the fields as the selection
        // set them.
        for (JList list : new JList[] {area.areaList, asbr.exportedList, asbr.summaryList}) {
            edt(() -> list.setSelectedIndex(0));
            edt(list::clearSelection);
        }
        assertEquals("1", area.txtAsbr.getText());
        assertEquals("255.0.0.0", asbr.txtExportedNetmask.getText());
        assertEquals("255.255.255.0", asbr.txtSummaryNetmask.getText());
    }

    @Test
    void wizardTreesTakeARouterWithoutInterfacesAndKeepTheirAbrTable() throws Exception {
        URL codebase = new URL("file:/C:/Zaltavel/Client/");
        Hashtable routers = new Hashtable();
        // A router with one area and an empty interface list.
        routers.put("127.0.7.2", new DeviceAreas(new Vector(java.util.List.of("0.0.0.7")), new Vector()));
        MyDeviceChoicePanel choice = new MyDeviceChoicePanel(codebase, routers, "127.0.7.0", "RID founded for net");
        JTree tree = find(choice, JTree.class);
        DefaultMutableTreeNode router = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) tree.getModel().getRoot()).getFirstChild();
        edt(() -> tree.setSelectionPath(new TreePath(router.getPath())));
        // Selecting the router node itself is not an accepted choice.
        assertFalse(choice.isSelectionOk(), "a router is no interface");
        assertEquals(1, find(choice, JList.class).getModel().getSize(), "its area is shown");

        InterInputNoABRPanel abrs = new InterInputNoABRPanel(codebase, null);
        edt(() -> abrs.setPanelComponent(false, "127.0.7.1", true, routers, new Vector(), "ABR"));
        // A second call without tables must keep showing the table passed first.
        edt(() -> abrs.setPanelComponent(false, "127.0.7.1", true, null, null, "ABR"));
        assertEquals(1, abrs.tree.getModel().getChildCount(abrs.tree.getModel().getRoot()), "the kept table is shown");
    }

    @Test
    void progressBarStartedJustAsItsThreadGoesIdleAnimates() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        AtomicInteger repaints = new AtomicInteger();
        // Each repaint parks on the latch until it is released, so the bar's thread can be held
        // inside its first repaint.
        ProgressBar bar = new ProgressBar() {
            public void repaint() {
                repaints.incrementAndGet();
                try { started.await(); } catch (InterruptedException e) { }
            }
        };
        waitFor(() -> repaints.get() == 1); // its thread saw running false and repaints the empty bar
        // start happens while the thread is held in its idle repaint; countDown then releases it.
        bar.start();
        started.countDown();
        // More than three repaints show that it went on animating instead of staying idle.
        waitFor(() -> repaints.get() > 3);
        bar.stop();
    }
}
