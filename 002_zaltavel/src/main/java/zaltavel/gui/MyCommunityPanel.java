/*
 * Shows the SNMP settings of one IP record in a fixed-position Swing panel and lets the user
 * choose to try a different community string and port. A caller fills the read-only fields through
 * setPanelComponent and may store a record with setRecordInfo. The Defaults button copies that
 * stored record back into the fields. Ticking the try box reveals and unlocks the two extra
 * inputs, the Defaults button and their labels, and swaps the footer message. fillInput then
 * copies every field and checkbox into a CommunityPanelData for the caller.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.gui.CommunityPanelData;

public class MyCommunityPanel extends JPanel
{
	/**
	 * Set only through setRecordInfo with update true. The Defaults button reads it, so it must be
	 * set before that button is pressed.
	 */
	private GenericRecordIP record = null;

	JCheckBox	JCheckBox1				= new JCheckBox();
	JTextField	JCommunity				= new JTextField();
	JTextField	ip						= new JTextField();
	JLabel		JLabel1					= new JLabel();
	JTextField	currCommunity			= new JTextField();
	JLabel		JLabel2					= new JLabel();
	JLabel		JLabel3					= new JLabel();
	JLabel		JMessage				= new JLabel();
	JButton		JButton1				= new JButton();
	JCheckBox	chkOspf					= new JCheckBox();
	JCheckBox	chkStandard				= new JCheckBox();
	JTextField	JPort					= new JTextField();
	JLabel		JLabel4					= new JLabel();
	JTextField	JTryport				= new JTextField();
	JLabel		JLabel5					= new JLabel();
	JLabel		JLabel6					= new JLabel();
	JLabel		JLabel7					= new JLabel();

	public MyCommunityPanel()
	{
		// Null layout: every child is placed by its setBounds call below, in the same 478 by 294
		// area the other panels here use.
		setLayout(null);
		setForeground(Color.black);
		setSize(478, 294);
		JCheckBox1.setText(" Try a community string");
		JCheckBox1.setActionCommand(" Try a community string");
		add(JCheckBox1);
		JCheckBox1.setFont(new Font("Dialog", Font.PLAIN, 12));
		JCheckBox1.setBounds(18, 199, 158, 19);
		// The try-community and try-port fields start disabled, read-only and hidden.
		// JCheckBox1_itemStateChanged switches all three states together.
		JCommunity.setEditable(false);
		JCommunity.setEnabled(false);
		add(JCommunity);
		JCommunity.setBackground(new Color(255, 255, 255));
		JCommunity.setBounds(16, 225, 150, 20);
		JCommunity.setVisible(false);
		ip.setEditable(false);
		add(ip);
		ip.setBackground(new Color(255, 255, 255));
		ip.setBounds(17, 41, 110, 20);
		JLabel1.setText("Current IP");
		add(JLabel1);
		JLabel1.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel1.setBounds(18, 65, 136, 15);
		currCommunity.setEditable(false);
		add(currCommunity);
		currCommunity.setBackground(new Color(255, 255, 255));
		currCommunity.setBounds(18, 129, 110, 20);
		JLabel2.setText("Current Community");
		add(JLabel2);
		JLabel2.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel2.setBounds(18, 151, 142, 15);
		JLabel3.setText("Snmp Status Report");
		add(JLabel3);
		JLabel3.setForeground(new Color(0, 0, 0));
		JLabel3.setFont(new Font("Dialog", Font.BOLD, 14));
		JLabel3.setBounds(16, 5, 236, 21);
		// This default footer text matches the unticked state of the try box.
		JMessage.setText("Pressing next button database will be updated");
		add(JMessage);
		JMessage.setForeground(new Color(0, 0, 0));
		JMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
		JMessage.setBounds(8, 269, 260, 20);
		JButton1.setText("Defaults");
		JButton1.setActionCommand("Default Settings");
		add(JButton1);
		JButton1.setFont(new Font("Dialog", Font.BOLD, 10));
		JButton1.setBounds(292, 226, 77, 20);
		// Stays hidden until the try box is ticked.
		JButton1.setVisible(false);
		chkOspf.setRequestFocusEnabled(false);
		chkOspf.setText("Support ospf MIB");
		chkOspf.setActionCommand("Support ospf");
		chkOspf.setFocusPainted(false);
		add(chkOspf);
		chkOspf.setFont(new Font("Dialog", Font.PLAIN, 12));
		chkOspf.setBounds(158, 69, 134, 23);
		chkStandard.setText("Support standard MIB");
		chkStandard.setActionCommand("Support standard RFC");
		chkStandard.setFocusPainted(false);
		add(chkStandard);
		chkStandard.setFont(new Font("Dialog", Font.PLAIN, 12));
		chkStandard.setBounds(158, 38, 149, 23);
		JPort.setEditable(false);
		add(JPort);
		JPort.setBackground(new Color(255, 255, 255));
		JPort.setBounds(157, 129, 77, 20);
		JLabel4.setText("Current port");
		add(JLabel4);
		JLabel4.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel4.setBounds(157, 150, 64, 18);
		JTryport.setEditable(false);
		JTryport.setEnabled(false);
		add(JTryport);
		JTryport.setBackground(new Color(255, 255, 255));
		JTryport.setBounds(188, 225, 77, 20);
		JTryport.setVisible(false);
		JLabel5.setText("community");
		add(JLabel5);
		JLabel5.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel5.setBounds(19, 246, 142, 15);
		JLabel5.setVisible(false);
		JLabel6.setText("port");
		add(JLabel6);
		JLabel6.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel6.setBounds(190, 246, 33, 15);
		JLabel6.setVisible(false);
		JLabel7.setText("(this may take several time)");
		add(JLabel7);
		JLabel7.setFont(new Font("Dialog", Font.PLAIN, 10));
		JLabel7.setBounds(270, 270, 139, 18);

		// One item listener and one action listener serve the components and dispatch by event
		// source.
		SymItem lSymItem = new SymItem();
		JCheckBox1.addItemListener(lSymItem);
		SymAction lSymAction = new SymAction();
		chkStandard.addItemListener(lSymItem);
		chkOspf.addItemListener(lSymItem);
		JButton1.addActionListener(lSymAction);
		setBorderPanel();
	}


	void JButton1_actionPerformed(ActionEvent event)
	{
		// Restores the current-value fields and both MIB boxes from the stored record, undoing
		// edits to them. The try-community and try-port fields keep what was typed.
		ip.setText(record.getIp());
		currCommunity.setText(record.getCommunity());
		JPort.setText(record.getToStringPort());
		chkStandard.setSelected(record.getSnmpSupport());
		chkOspf.setSelected(record.getOspfSupport());
	}


	void JCheckBox1_itemStateChanged(ItemEvent event)
	{
		// When ticked, shows and unlocks the alternative community and port inputs and the
		// Defaults button, hides the note about the long run, and says the next step tests SNMP.
		// When unticked, it does the reverse and says the next step updates the database.
		if (JCheckBox1.isSelected())
		{
			JCommunity.setEnabled(true);
			JCommunity.setEditable(true);
			JTryport.setEnabled(true);
			JTryport.setEditable(true);
			JCommunity.setVisible(true);
			JTryport.setVisible(true);
			JButton1.setVisible(true);
			JLabel5.setVisible(true);
			JLabel6.setVisible(true);
			JLabel7.setVisible(false);
			JMessage.setText("Pressing next button will start snmp testing");
		} else
		{
			JCommunity.setEnabled(false);
			JCommunity.setEditable(false);
			JTryport.setEnabled(false);
			JTryport.setEditable(false);
			JCommunity.setVisible(false);
			JTryport.setVisible(false);
			JButton1.setVisible(false);
			JLabel5.setVisible(false);
			JLabel6.setVisible(false);
			JLabel7.setVisible(true);
			JMessage.setText("Pressing next button database will be updated");
		}
	}

	public void fillInput(CommunityPanelData communityData)
	{
		// Text is copied as typed, with no parsing or checking here, so an empty or non-numeric
		// port is passed on unchanged as a string.
		communityData.setCurrentIp(ip.getText());
		communityData.setCurrentCommunity(currCommunity.getText());
		communityData.setCurrentPort(JPort.getText());
		communityData.setTryCheck(JCheckBox1.isSelected());
		communityData.setOptionCommunity(JCommunity.getText());
		communityData.setOptionPort(JTryport.getText());
		communityData.setStandardSnmpSupport(chkStandard.isSelected());
		communityData.setOspfSnmpSupport(chkOspf.isSelected());

	}

	/**
	 * Returns null until setRecordInfo has stored a record with update true.
	 */
	public GenericRecordIP getRecordInfo()
	{
		return record;
	}

	private void setBorderPanel()
	{
		setBorder(BorderFactory.createEtchedBorder());
	}

	public void setPanelComponent(String ip, String community, String port,
		boolean standardSupport, boolean ospfSupport)
	{
		// The parameter ip shadows the field, hence this.ip.
		this.ip.setText(ip);
		currCommunity.setText(community);
		// setSelected(false) fires the item listener only if the box was ticked, and that listener
		// then hides the try inputs. The try-port field is seeded with the current port.
		JCheckBox1.setSelected(false);
		JCommunity.setEnabled(false);
		JPort.setText(port);
		JTryport.setText(port);
		chkStandard.setSelected(standardSupport);
		chkOspf.setSelected(ospfSupport);
	}

	public void setRecordInfo(GenericRecordIP record, boolean update)
	{
		// With update false the call is ignored and any earlier record stays.
		if (update) this.record = record;
	}

	class SymItem implements ItemListener
	{
		/**
		 * Sources are compared by reference against this panel's own components.
		 */
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if (object == JCheckBox1) JCheckBox1_itemStateChanged(event);
		}
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1) JButton1_actionPerformed(event);
		}
	}
}
