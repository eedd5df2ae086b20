/*
 * Lists discovered routers and their interfaces in a tree, lets the user pick one interface, and
 * shows the areas of the selected router beside it. The four-argument constructor takes a table
 * keyed by router ID with DeviceAreas values. For a non-empty table it builds a root node, one
 * child per router carrying a RouterIdInfo, and one leaf per interface record. A selection
 * listener keeps selectedInfo and selectionOk current, and fillInput hands the chosen record to a
 * DeviceChoicePanelData. An empty table builds no tree and hides the selection hint, which callers
 * can detect through isEmpty.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import zaltavel.structures.DeviceAreas;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.RouterIdInfo;
import zaltavel.structures.gui.DeviceChoicePanelData;

public class MyDeviceChoicePanel extends JPanel
{

	private URL codebase;
	/**
	 * True only while an interface leaf is the current selection.
	 */
	private boolean selectionOk = false;
	/**
	 * Last interface leaf chosen. It is not cleared when a router or the root is selected
	 * afterwards, so check isSelectionOk before relying on it.
	 */
	private GenericRecordIP selectedInfo = null;
	private String rootTitle;
	private boolean isEmpty;
	private JTree tree;
	private JScrollPane treeView;
	private JScrollPane areaView;
	private JSplitPane splitPane;
	private JList areaList;
	private DefaultMutableTreeNode top;
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel3 = new JLabel();

	public MyDeviceChoicePanel()
	{

		setLayout(null);
		setSize(478, 294);
		JLabel1.setText("RID founded for net");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setBounds(8, 4, 289, 18);
		JLabel2.setText("Select an interface from tree to continue");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel2.setBounds(9, 274, 332, 17);
		JLabel3.setRequestFocusEnabled(false);
		JLabel3.setText("Areas");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setBounds(317, 5, 101, 19);
		setBorderPanel();

	}

	public MyDeviceChoicePanel(URL codebase, Hashtable deviceInfo, String rootTitle,
		String title)
	{

		this();
		this.codebase = codebase;
		JLabel1.setText(title);
		// With an empty table the tree, list and split pane are never created, so only the labels
		// show.
		isEmpty = deviceInfo.isEmpty();
		this.rootTitle = rootTitle;
		if (isEmpty)
		{
			JLabel2.setVisible(false);
		} else
		{
			initComponent(deviceInfo, rootTitle);
		}
	}

	private void createNodes(DefaultMutableTreeNode root, Hashtable deviceInfo)
	{
		Enumeration keys;
		String auxRid;
		DeviceAreas auxAreaInfo;

		// Hashtable keys come in no fixed order, so routers appear in the tree unsorted.
		keys = deviceInfo.keys();

		while (keys.hasMoreElements())
		{
			// Each key must be a String and each value a DeviceAreas, or these casts throw
			// ClassCastException.
			auxRid = (String) keys.nextElement();
			auxAreaInfo = (DeviceAreas) deviceInfo.get(auxRid);
			RouterIdInfo routerInfo = new RouterIdInfo(auxRid, auxAreaInfo.getAreas(), null);

			createSingleNode(routerInfo, auxAreaInfo.getIpInfo(), root);
		} // end of while

	}

	private void createSingleNode(RouterIdInfo ridInfo, Vector iplist,
		DefaultMutableTreeNode root)
	{
		DefaultMutableTreeNode routerId = null;
		DefaultMutableTreeNode interfaceIp = null;

		GenericRecordIP singleIp;
		Enumeration enumeration;

		routerId = new DefaultMutableTreeNode(ridInfo);

		//	get interface info and add leaves

		for (enumeration = iplist.elements(); enumeration.hasMoreElements();)
		{
			// Every element of the interface list must be a GenericRecordIP. A router with an
			// empty list becomes a leaf itself.
			singleIp = (GenericRecordIP) enumeration.nextElement();
			interfaceIp = new DefaultMutableTreeNode(singleIp);
			routerId.add(interfaceIp);
		} // end of for each ip interface
		// The router node joins the root only after all its interface leaves are attached.
		root.add(routerId);
	}

	public void fillInput(DeviceChoicePanelData deviceChoicePanelData)
	{

		deviceChoicePanelData.setData(selectedInfo);

	}

	public GenericRecordIP getSelectedInfo()
	{
		return selectedInfo;
	}

	protected URL getURL(String filename)
	{
		URL url = null;
		try
		{
			url = new URL(codebase, filename);
			return url;
		}
		catch (MalformedURLException e)
		{
			System.out.println("Couldn't create image: badly specified URL");
			return null;
		}
	}

	private void initComponent(Hashtable deviceInfo, String rootTitle)
	{

		//Create the nodes.
		top = new DefaultMutableTreeNode(rootTitle);
		createNodes(top, deviceInfo);

		//Create a tree that allows one selection at a time.

		tree = new JTree(top);
		setImageForTree();
		// Single selection, so the listener sees at most one selected node.
		tree.getSelectionModel().setSelectionMode
			(TreeSelectionModel.SINGLE_TREE_SELECTION);


		//Create the scroll pane and add the tree to it.
		areaList = new JList();

		treeView = new JScrollPane(tree);
		areaView = new JScrollPane(areaList);

		//Add the scroll panes to a split pane.
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		// In a horizontal split the top component is placed on the left and the bottom one on the
		// right, which puts the tree left and the areas right.
		splitPane.setTopComponent(treeView);
		splitPane.setBottomComponent(areaView);

		Dimension minimumSize = new Dimension(100, 50);
		areaView.setMinimumSize(minimumSize);
		treeView.setMinimumSize(minimumSize);
		// The divider sits 300 pixels from the split pane's left edge, putting the area list
		// roughly under the Areas label at x 317.
		splitPane.setDividerLocation(300);
		splitPane.setBounds(6, 31, 467, 239);


		tree.addTreeSelectionListener(new MyTreeListener());

		add(splitPane);
	}

	public boolean isEmpty()
	{
		return isEmpty;
	}

	public boolean isSelectionOk()
	{
		return selectionOk;
	}

	private void setBorderPanel()
	{
		setBorder(BorderFactory.createEtchedBorder());
	}

	private void setImageForTree()
	{

		URL middleImage = getURL("zaltavel/gui/middle.gif");
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		// Interface leaves, and routers without interfaces, get the leaf icon. Routers with
		// interfaces and the root get the pc icon whether expanded or collapsed.
		renderer.setLeafIcon(new ImageIcon(getURL("zaltavel/gui/mac.jpg")));
		renderer.setOpenIcon(new ImageIcon(getURL("zaltavel/gui/pc.jpg")));
		renderer.setClosedIcon(new ImageIcon(getURL("zaltavel/gui/pc.jpg")));
		tree.setCellRenderer(renderer);
	}

	public void setTitle(String title)
	{
		// Puts the given title before the root title, the same text that labels the tree root.
		JLabel1.setText(title + " " + rootTitle);
	}


	// introduit un listener che valida la scelta
	class MyTreeListener implements TreeSelectionListener
	{
		public void valueChanged(TreeSelectionEvent e)
		{

			// controllo se e' una foglia
			DefaultMutableTreeNode node =
				(DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

			// Null when the selection has been cleared.
			if (node == null)
			{
				return;
			}
			Object nodeInfo = node.getUserObject();

			// An interface leaf takes its areas from its parent router node and becomes the chosen
			// interface. A router without interfaces is a leaf too, and is handled as a router.
			if (node.isLeaf() && nodeInfo instanceof GenericRecordIP)
			{
				DefaultMutableTreeNode fatherNode = (DefaultMutableTreeNode) node.getParent();
				RouterIdInfo info = (RouterIdInfo) fatherNode.getUserObject();
				areaList.setListData(info.getAreas());
				selectedInfo = (GenericRecordIP) nodeInfo;

				selectionOk = true;
			} else
			{
				// selectionOk is cleared before the cast. Selecting the root, whose user object is
				// the String title, therefore still leaves no valid choice, and the area list
				// keeps its previous contents.
				try
				{
					RouterIdInfo info;
					selectionOk = false;
					info = (RouterIdInfo) nodeInfo;
					areaList.setListData(info.getAreas());
				}
				catch (ClassCastException ex)
				{
					System.out.println("Root node selected");
				}
			}
		}
	}

}
