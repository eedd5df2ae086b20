/*
 * Shows the four steps of OSPF topology detection as labels with status icons, and holds the graph
 * the detection produces. The two-argument constructor builds the widgets through the no-argument
 * one, then loads the arrow and check-mark icons relative to the codebase URL. Callers report
 * progress by passing step codes to setPanelComponent and store the result with setComputedGraph.
 * fillInput then hands over the RID-update choice and the graph.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import zaltavel.structures.graph.Graph;
import zaltavel.structures.gui.DetectingTopologyPanelData;
import zaltavel.utility.MyConst;

public class MyDetectingTopologyPanel extends JPanel
{

	/**
	 * Base for the icon URLs, set only by the two-argument constructor.
	 */
	private URL codebase;
	private OspfIntraDiscoveryWizard wizard; //wizard padre
	/**
	 * Last step code given to setPanelComponent, or 0 before the first call.
	 */
	private int selectedOption;
	private Graph graph;

	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel Progress1 = new JLabel();
	JLabel Progress2 = new JLabel();
	JLabel Progress3 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JLabel Progress4 = new JLabel();
	JCheckBox JUpdateRid = new JCheckBox();
	/**
	 * Arrow for the step in progress and check mark for finished steps. Both stay null on panels
	 * built with the no-argument constructor, so setting them there just clears the step's icon.
	 */
	ImageIcon freccia;
	ImageIcon spunta;

	public MyDetectingTopologyPanel()
	{

		setLayout(null);
		setSize(478, 294);
		JLabel1.setText("Topology Detection");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
		JLabel1.setBounds(13, 16, 278, 21);
		JLabel2.setText("getting ospf Link State Advertisements");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel2.setBounds(84, 57, 228, 32);
		JLabel3.setText("computing topology from LSA");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel3.setBounds(84, 101, 205, 32);
		JLabel4.setText("creating network graph");
		add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel4.setBounds(84, 145, 205, 32);
		// Each icon holder sits left of its step label, four pixels lower than the label's top.
		add(Progress1);
		Progress1.setBounds(53, 61, 27, 27);
		add(Progress2);
		Progress2.setBounds(53, 105, 29, 27);
		add(Progress3);
		Progress3.setBounds(53, 149, 27, 27);
		JLabel5.setText("computing graph layout");
		add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel5.setBounds(84, 190, 205, 32);
		add(Progress4);
		Progress4.setBounds(53, 194, 27, 27);
		JUpdateRid.setText(" Update founded RID information");
		JUpdateRid.setActionCommand(" Update founded RID information");
		add(JUpdateRid);
		JUpdateRid.setFont(new Font("Dialog", Font.PLAIN, 12));
		JUpdateRid.setBounds(19, 262, 211, 18);

	}

	public MyDetectingTopologyPanel(URL codebase,
		OspfIntraDiscoveryWizard parent)
	{
		// The widgets must exist before the icons are loaded and the border is set.
		this();
		this.codebase = codebase;
		this.wizard = parent;
		selectedOption = 0;
		System.out.println(new StringBuffer("CODEBASE :").append(codebase.
			toString()).toString());
		setImageForPanel();
		setBorderPanel();
	}

	public void fillInput(DetectingTopologyPanelData detectingTopologyData)
	{
		detectingTopologyData.setUpdateRid(JUpdateRid.isSelected());
		// Passes the graph reference, which is null until setComputedGraph has been called.
		detectingTopologyData.setGraph(graph);
	}

	public Graph getComputedGraph()
	{
		return graph;
	}

	protected URL getURL(String filename)
	{
		URL url = null;
		try
		{
			// Resolves filename against codebase by the rules of URL(URL, String). If codebase
			// ends in a slash, the path is appended; otherwise the path replaces its last segment.
			// A malformed result is logged and null is returned.
			url = new URL(codebase, filename);
			return url;
		}
		catch (MalformedURLException e)
		{
			System.out.println("Couldn't create image: badly specified URL");
			return null;
		}
	}

	private void setBorderPanel()
	{
		setBorder(BorderFactory.createEtchedBorder());
	}

	public void setComputedGraph(Graph graph)
	{
		this.graph = graph;
	}

	private void setImageForPanel()
	{

		// Paths are relative to codebase, so the images are looked up under the package directory
		// at that base.
		freccia = new ImageIcon(getURL("zaltavel/gui/freccia.jpg"));
		spunta = new ImageIcon(getURL("zaltavel/gui/spunta.jpg"));

	}


	/**
	 * Codes MyConst.RETRIEVE_LSDB_AND_TOPOLOGY, MyConst.COMPUTE_TOPOLOGY_FROM_LSDB, MyConst.USE_CURRENT_TOPOLOGY and MyConst.GETTING_GRAPH_LAYOUT put the arrow on steps 1 to 4. Code MyConst.TOPOLOGY_COMPLETE checks all four, so it comes
	 * after MyConst.GETTING_GRAPH_LAYOUT. Any other value changes nothing. Each code un-bolds only the label of the step
	 * before it, so skipping a code leaves an earlier label bold. For example, MyConst.RETRIEVE_LSDB_AND_TOPOLOGY then MyConst.USE_CURRENT_TOPOLOGY leaves
	 * both JLabel2 and JLabel4 bold.
	 */
	public void setPanelComponent(int option)
	{
		selectedOption = option;

		// every step done gets a check mark, the current one an arrow
		if (selectedOption == MyConst.TOPOLOGY_COMPLETE)
		{

			Progress1.setIcon(spunta);
			Progress2.setIcon(spunta);
			Progress3.setIcon(spunta);
			Progress4.setIcon(spunta);
			JLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));

		}

		if (selectedOption == MyConst.RETRIEVE_LSDB_AND_TOPOLOGY)
		{

			Progress1.setIcon(freccia);
			// Clearing steps 2 to 4 removes marks left from an earlier run shown on the same
			// panel.
			Progress2.setIcon(null);
			Progress3.setIcon(null);
			Progress4.setIcon(null);
			JLabel2.setFont(new Font("Dialog", Font.BOLD, 12));


		}


		if (selectedOption == MyConst.COMPUTE_TOPOLOGY_FROM_LSDB)
		{

			Progress1.setIcon(spunta);
			Progress2.setIcon(freccia);
			Progress3.setIcon(null);
			Progress4.setIcon(null);
			JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
			JLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
		}

		if (selectedOption == MyConst.USE_CURRENT_TOPOLOGY)
		{

			Progress1.setIcon(spunta);
			Progress2.setIcon(spunta);
			Progress3.setIcon(freccia);
			Progress4.setIcon(null);

			JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
			JLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
		}


		if (selectedOption == MyConst.GETTING_GRAPH_LAYOUT)
		{

			Progress1.setIcon(spunta);
			Progress2.setIcon(spunta);
			Progress3.setIcon(spunta);
			Progress4.setIcon(freccia);

			JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
			JLabel5.setFont(new Font("Dialog", Font.BOLD, 12));
		}
	}

}
