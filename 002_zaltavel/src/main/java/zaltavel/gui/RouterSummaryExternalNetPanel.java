package zaltavel.gui;

import java.awt.Font;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import zaltavel.ospf.ExternalInfo;
import zaltavel.ospf.ExternalLink;
import zaltavel.ospf.MetricInfo;
import zaltavel.ospf.SummaryLink;

/**
 * Panel showing information about an AS Border Router.
 * 
 * <p>
 * It contains two sections, one with external network exported by that ASBR and
 * other section with summary sent by that ASBR.
 */
public class RouterSummaryExternalNetPanel extends JPanel {

	JScrollPane exportedScrollPane = new JScrollPane();

	JList exportedList = new JList();

	JLabel exportedLabel = new JLabel();

	JTextField txtExportedNetmask = new JTextField();

	JLabel exportedNetmaskLabel = new JLabel();

	JScrollPane externInfoScrollPane = new JScrollPane();

	JTextArea areaExternInfo = new JTextArea();

	JLabel externInfoLabel = new JLabel();

	JScrollPane summaryScrollPane = new JScrollPane();

	JList summaryList = new JList();

	JScrollPane summaryInfoScrollPane = new JScrollPane();

	JTextArea areaSummaryInfo = new JTextArea();

	JLabel summaryInfoLabel = new JLabel();

	JTextField txtSummaryNetmask = new JTextField();

	JLabel summaryNetmaskLabel = new JLabel();

	JLabel summaryNetworkLabel = new JLabel();

	JCheckBox announceAsbrCheckBox = new JCheckBox();

	/**
	 * Table containing external network exported by the AS Border Router
	 * selected.
	 * 
	 * <p>
	 * <b>Key</b> - network id
	 * 
	 * <p>
	 * <b>Value</b> - ExternalLink instance
	 * 
	 */
	private Hashtable externalNet;

	/**
	 * Table containing summary network sent by the AS Border Router selected
	 * <p>
	 * <b>Key</b> - network id
	 * 
	 * <p>
	 * <b>Value</b> - SummaryLink instance
	 */
	private Hashtable summaryNet;

	/**
	 * Constructor method
	 */
	public RouterSummaryExternalNetPanel() {

		// Null layout: every component is placed by setBounds inside a fixed 729 by 298 panel, so
		// moving one component means adjusting its neighbours by hand.
		setLayout(null);
		setSize(729, 298);
		exportedScrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		exportedScrollPane.setOpaque(true);
		add(exportedScrollPane);
		exportedScrollPane.setBounds(23, 33, 136, 119);
		exportedScrollPane.getViewport().add(exportedList);
		exportedList.setBounds(0, 0, 116, 115);
		exportedLabel.setText("External network");
		add(exportedLabel);
		exportedLabel.setForeground(java.awt.Color.black);
		exportedLabel.setBounds(26, 3, 146, 27);
		txtExportedNetmask.setEditable(false);
		add(txtExportedNetmask);
		txtExportedNetmask.setBackground(java.awt.Color.white);
		txtExportedNetmask.setBounds(172, 34, 110, 21);
		exportedNetmaskLabel.setText("Network netmask");
		add(exportedNetmaskLabel);
		exportedNetmaskLabel.setForeground(java.awt.Color.black);
		exportedNetmaskLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		exportedNetmaskLabel.setBounds(173, 61, 148, 19);
		externInfoScrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		externInfoScrollPane.setOpaque(true);
		add(externInfoScrollPane);
		externInfoScrollPane.setBounds(22, 183, 263, 96);
		externInfoScrollPane.getViewport().add(areaExternInfo);
		areaExternInfo.setBounds(0, 0, 243, 92);
		externInfoLabel.setText("Additional network information");
		add(externInfoLabel);
		externInfoLabel.setForeground(java.awt.Color.black);
		externInfoLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		externInfoLabel.setBounds(24, 163, 148, 19);
		summaryScrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		summaryScrollPane.setOpaque(true);
		add(summaryScrollPane);
		summaryScrollPane.setBounds(408, 33, 136, 119);
		summaryScrollPane.getViewport().add(summaryList);
		summaryList.setBounds(0, 0, 116, 115);
		summaryInfoScrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		summaryInfoScrollPane.setOpaque(true);
		add(summaryInfoScrollPane);
		summaryInfoScrollPane.setBounds(409, 183, 263, 96);
		summaryInfoScrollPane.getViewport().add(areaSummaryInfo);
		areaSummaryInfo.setBounds(0, 0, 243, 92);
		summaryInfoLabel.setText("Additional network information");
		add(summaryInfoLabel);
		summaryInfoLabel.setForeground(java.awt.Color.black);
		summaryInfoLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		summaryInfoLabel.setBounds(408, 163, 148, 19);
		txtSummaryNetmask.setEditable(false);
		add(txtSummaryNetmask);
		txtSummaryNetmask.setBackground(java.awt.Color.white);
		txtSummaryNetmask.setBounds(558, 34, 110, 21);
		summaryNetmaskLabel.setText("Network netmask");
		add(summaryNetmaskLabel);
		summaryNetmaskLabel.setForeground(java.awt.Color.black);
		summaryNetmaskLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		summaryNetmaskLabel.setBounds(559, 58, 148, 19);
		summaryNetworkLabel.setText("Summary network");
		add(summaryNetworkLabel);
		summaryNetworkLabel.setForeground(java.awt.Color.black);
		summaryNetworkLabel.setBounds(411, 6, 170, 27);
		announceAsbrCheckBox.setText("Announce ASBR");
		announceAsbrCheckBox.setActionCommand("Announce ASBR");
		add(announceAsbrCheckBox);
		announceAsbrCheckBox.setFont(new Font("Dialog", Font.PLAIN, 10));
		announceAsbrCheckBox.setBounds(560, 85, 119, 17);

		// One listener serves both lists and dispatches on the event source. When only this
		// constructor runs, the tables stay null and initPanelComponent is never called, so the
		// lists keep their empty default models and neither handler can run.
		SymListSelection lSymListSelection = new SymListSelection();
		exportedList.addListSelectionListener(lSymListSelection);
		summaryList.addListSelectionListener(lSymListSelection);

	}

	/**
	 * Preferred method of construction.
	 * 
	 * @param externalNet
	 *            table containing external network exported by the ASBR
	 * @param summaryNet
	 *            table containing summary network sent by the ASBR
	 */
	public RouterSummaryExternalNetPanel(Hashtable externalNet,
			Hashtable summaryNet) {

		// this() builds and wires the components first. The tables are stored before
		// initPanelComponent because it reads both of them.
		this();
		this.externalNet = externalNet;
		this.summaryNet = summaryNet;

		initPanelComponent();
	}

	class SymListSelection implements javax.swing.event.ListSelectionListener {
		public void valueChanged(javax.swing.event.ListSelectionEvent event) {

			Object object = event.getSource();
			if (object == exportedList)
				exportedList_valueChanged(event);
			else if (object == summaryList)
				summaryList_valueChanged(event);
		}
	}

	void exportedList_valueChanged(javax.swing.event.ListSelectionEvent event) {

		// get the selected item
		String selectedNet = (String) exportedList.getSelectedValue();
		// a cleared selection changes nothing
		if (selectedNet == null)
			return;

		// The list entries are the keys of externalNet, so the selected string finds its
		// ExternalLink.
		ExternalLink extLink = (ExternalLink) externalNet.get(selectedNet);

		// visualize the network mask
		txtExportedNetmask.setText(extLink.getNetmask());

		// visualize all info relative to that external link network
		Vector addinfo = extLink.getExtInfo();
		// Each ExternalInfo becomes one block ending in a blank line, for example "MetricType :
		// E2", "TOS : 0 Metric : 20", then the forwarding address. An empty vector clears the
		// area.
		StringBuffer data = new StringBuffer();
		Enumeration enumeration = addinfo.elements();
		while (enumeration.hasMoreElements()) {
			ExternalInfo currInfo = (ExternalInfo) enumeration.nextElement();
			data.append("MetricType : ");
			// metric-type (E1 or E2)
			if (currInfo.isMetricTwo())
				data.append("E2\n");
			else
				data.append("E1\n");
			data.append("TOS : " + currInfo.getTos() + " Metric : "
					+ currInfo.getMetric() + "\n");
			data.append("Forwarding address : " + currInfo.getForwardingAddress());
			data.append("\n\n");
		}
		areaExternInfo.setText(data.toString());
	}

	/**
	 * Method for filling and initialising all components. It takes care of
	 * setting the value of both <code>JList</code> on the right and on the left
	 * side of the split. This method takes the value from the two hashtable
	 * belonging to this panel and shows them to the user.
	 */
	private void initPanelComponent() {

		// Keys must be Strings, because both selection handlers cast them.
		// Hashtable enumerates keys in hash order, so the list order need not match insertion
		// order.
		DefaultListModel model = new DefaultListModel();
		// An empty table yields an empty model, which still replaces whatever the list showed
		// before.
		if (!externalNet.isEmpty()) {
			Enumeration enumeration = externalNet.keys();
			while (enumeration.hasMoreElements())
				model.addElement(enumeration.nextElement());
		}
		exportedList.setModel(model);

		DefaultListModel summaryModel = new DefaultListModel();
		if (!summaryNet.isEmpty()) {
			Enumeration summaryKeys = summaryNet.keys();
			while (summaryKeys.hasMoreElements())
				summaryModel.addElement(summaryKeys.nextElement());
		}
		summaryList.setModel(summaryModel);

	}

	void summaryList_valueChanged(javax.swing.event.ListSelectionEvent event) {

		// get the selected link
		String selectedNet = (String) summaryList.getSelectedValue();
		// a cleared selection changes nothing
		if (selectedNet == null)
			return;

		// The summary list holds the keys of summaryNet, so the selection maps straight back to
		// its SummaryLink.
		SummaryLink summLink = (SummaryLink) summaryNet.get(selectedNet);

		// a type 3 summary does not announce this ASBR
		if (summLink.getLsType() == 3)
			announceAsbrCheckBox.setSelected(false);
		else
			// this ASBR is announced by the presence of type 4 for this router
			// in my area
			announceAsbrCheckBox.setSelected(true);

		// visualize the network mask
		txtSummaryNetmask.setText(summLink.getNetmask());

		// visualize all info relative to that summary link network
		Vector metrics = summLink.getMetricList();
		// Only TOS and metric are shown, one line per entry. An empty metric list leaves the area
		// blank.
		Enumeration enumeration = metrics.elements();
		StringBuffer data = new StringBuffer();
		while (enumeration.hasMoreElements()) {
			MetricInfo minfo = (MetricInfo) enumeration.nextElement();
			data.append("TOS : " + minfo.getTosType() + " Metric : "
					+ minfo.getMetricValue() + "\n");
		}
		areaSummaryInfo.setText(data.toString());

	}
}
