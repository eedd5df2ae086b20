/*
 * Lets the user choose how to go on with an AS and edit the SNMP community and agent port for that
 * choice. The three options are: update with the retrieved AS, update with a user-given AS, or
 * keep the current DB info. setPanelComponent must run first: it preselects and enables the radio
 * buttons, writes the AS values into their labels and stores the starting community and port.
 * SymItem routes radio changes to the per-button handlers, which unlock or lock the SNMP fields.
 * fillInput then parses the AS back out of the selected label and writes option, AS, community and
 * port into the matching record of an AsOptionPanelData.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.gui.AsOptionPanelData;
import zaltavel.utility.MyConst;

/**
 * Pannello di scelta dell'AS
 * 
 * UTILIZZA AsOptionPanelData
 * */
class MyAsOptionPanel extends JPanel
{
	/**
	 * Whether the IP is in the DB, as passed to setPanelComponent; read through getIpInDb.
	 */
	private boolean flag;
	/**
	 * Values last given to setPanelComponent. Input3_itemStateChanged writes them back into the
	 * fields, which undoes user edits when the current-DB option is involved.
	 */
	private String startingCommunity = "";
	private int startingPort = 0;
	JRadioButton Input1 = new JRadioButton();
	JLabel JLabel1 = new JLabel();
	JRadioButton Input2 = new JRadioButton();
	JRadioButton Input3 = new JRadioButton();
	JCheckBox JCheck = new JCheckBox();
	JTextField JCommunity = new JTextField();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JTextField JPort = new JTextField();
	JLabel JLabel3 = new JLabel();
	/**
	 * After setRadioStatus this holds all three radio buttons, so at most one is selected;
	 * fillInput relies on this when it tests each button in turn.
	 */
	ButtonGroup group = new ButtonGroup();

	public MyAsOptionPanel()
	{
		setLayout(null);
		setSize(478, 294);
		Input1.setText("  Update DB and continue with new retrieved AS");
		Input1.setActionCommand("  Update DB and continue with new retrieved AS:");
		add(Input1);
		Input1.setFont(new Font("Dialog", Font.PLAIN, 12));
		Input1.setBounds(13, 42, 343, 29);
		JLabel1.setText("Select an option to proceed");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
		JLabel1.setBounds(12, -3, 228, 40);
		Input2.setText("  Update DB and continue with user specified AS");
		Input2.setActionCommand("  Update DB and continue with user specified AS:");
		add(Input2);
		Input2.setFont(new Font("Dialog", Font.PLAIN, 12));
		Input2.setBounds(13, 83, 341, 31);
		Input3.setText("  Use current DB info, AS");
		Input3.setActionCommand("  Use current DB info, AS:");
		add(Input3);
		Input3.setFont(new Font("Dialog", Font.PLAIN, 12));
		Input3.setBounds(13, 125, 346, 31);
		JCheck.setText(" update DB info");
		JCheck.setActionCommand(" modify current community");
		add(JCheck);
		JCheck.setFont(new Font("Dialog", Font.BOLD, 10));
		JCheck.setBounds(36, 156, 204, 24);
		JCommunity.setText("commstring");
		add(JCommunity);
		JCommunity.setBounds(16, 240, 101, 20);
		JLabel8.setText("Community String");
		add(JLabel8);
		JLabel8.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel8.setBounds(16, 263, 105, 16);
		JLabel2.setText("Snmp settings for ");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel2.setBounds(14, 208, 209, 24);
		JPort.setText("161");
		add(JPort);
		JPort.setBounds(163, 240, 48, 18);
		JLabel3.setText("Agent port");
		add(JLabel3);
		JLabel3.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel3.setBounds(163, 263, 105, 16);

		setRadioStatus();
		setBorderPanel();
		SymItem lSymItem = new SymItem();
		Input3.addItemListener(lSymItem);
		Input1.addItemListener(lSymItem);
		Input2.addItemListener(lSymItem);
	}

	/**
	 * Choosing the retrieved or user AS unlocks community and port for editing. It also disables
	 * the update-DB check box, which is only recorded for the current-DB option.
	 */
	void Input1_itemStateChanged(java.awt.event.ItemEvent event)
	{
		JCommunity.setEnabled(true);
		JPort.setEnabled(true);
		Input1_itemStateChanged_Interaction1(event);
	}

	void Input1_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
	{
		try
		{
			JCheck.setEnabled(false);
		}
		catch (Exception e)
		{
		}
	}

	void Input2_itemStateChanged(java.awt.event.ItemEvent event)
	{
		JCommunity.setEnabled(true);
		JPort.setEnabled(true);
		Input2_itemStateChanged_Interaction1(event);
	}

	void Input2_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
	{
		try
		{
			JCheck.setEnabled(false);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Runs on any item event from Input3, selection or deselection, because the event state is not
	 * checked. It locks community and port and restores the values stored by setPanelComponent.
	 */
	void Input3_itemStateChanged(java.awt.event.ItemEvent event)
	{
		JCommunity.setEnabled(false);
		JPort.setEnabled(false);
		JCommunity.setText(startingCommunity);
		JPort.setText(String.valueOf(startingPort));
		Input3_itemStateChanged_Interaction1(event);
	}

	void Input3_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
	{
		try
		{
			JCheck.setEnabled(true);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Inizializza asOptionData
	 * */
	public void fillInput(AsOptionPanelData asOptionData)
	{
		// These stay 0 and "" when no radio button is selected.
		int selectedOption = 0;
		String as = "";
		if (Input1.isSelected())
		{
			selectedOption = MyConst.RETRIEVED_AS;
			// The AS comes from the button label written by setPanelComponent and starts three
			// characters after the first "AS", skipping "AS" and the following space. Example: for
			// a label ending "retrieved AS 100", the substring after index + 3 is "100".
			int index = Input1.getText().indexOf("AS");
			as = Input1.getText().substring(index + 3);
			//comunity and port for new retrieved ip
			GenericRecordIP auxRec = asOptionData.getRecordNet();
			// Community and port go only into the record for the chosen option; the other records
			// in asOptionData are left as they were.
			auxRec.setCommunity(JCommunity.getText());
			auxRec.setPort(JPort.getText());
			asOptionData.setRecordNet(auxRec);
		}

		if (Input2.isSelected())
		{
			selectedOption = MyConst.USER_AS;
			int index = Input2.getText().indexOf("AS");
			as = Input2.getText().substring(index + 3);
			GenericRecordIP auxRec = asOptionData.getRecordUser();
			auxRec.setCommunity(JCommunity.getText());
			auxRec.setPort(JPort.getText());
			asOptionData.setRecordUser(auxRec);
		}
		if (Input3.isSelected())
		{
			selectedOption = MyConst.CURRENT_AS;
			int index = Input3.getText().indexOf("AS");
			as = Input3.getText().substring(index + 3);
			// The update-DB check box is recorded only for the current-DB option.
			asOptionData.setModifyCommunity(JCheck.isSelected());
			GenericRecordIP auxRec = asOptionData.getRecordDB();
			auxRec.setCommunity(JCommunity.getText());
			auxRec.setPort(JPort.getText());
			asOptionData.setRecordDB(auxRec);
		}

		asOptionData.setSelectedOption(selectedOption);
		asOptionData.setSelectedAs(as);
	}

	/**
	 * ritorna true se l'ip e' nel DB
	 */
	public boolean getIpInDb()
	{
		return flag;
	}

	private void setBorderPanel()
	{
		setBorder(javax.swing.BorderFactory.createEtchedBorder());

	}

	/**
	 * Setta flag a status
	 */
	private void setIpInDb(boolean status)
	{
		flag = status;
	}

	/**
	 * Setta il valore dei vari radio e checkbox messi a true
	 */
	public void setPanelComponent(
		int checkbox,
		boolean first,
		boolean second,
		boolean third,
		String As1,
		String As2,
		String As3,
		boolean status, //ip in DB?
		String community,
		int port,
		boolean snmpSettingEnabled,
		String ip)
	{
		// Values other than 1, 2 or 3 select nothing and keep the previous selection. The listener
		// is already attached, so selecting a button here runs its handler; the community, port
		// and enabled-state lines below then overwrite what that handler set.
		if (checkbox == 1)
		{
			Input1.setSelected(true);
		}
		if (checkbox == 2)
		{
			Input2.setSelected(true);
		}
		if (checkbox == 3)
		{
			Input3.setSelected(true);
		}

		Input1.setEnabled(first);
		Input2.setEnabled(second);
		Input3.setEnabled(third);
		// fillInput's index + 3 skips the space after "AS" in these prefixes, so the prefixes and
		// that offset must change together.
		Input1.setText(new StringBuffer("  Update DB and continue with new retrieved AS ").append(As1).toString());
		Input2.setText(new StringBuffer("  Update DB and continue with user specified AS ").append(As2).toString());
		Input3.setText(new StringBuffer("  Use current DB info with AS ").append(As3).toString());
		setIpInDb(status);
		JCommunity.setText(community);
		JPort.setText(String.valueOf(port));
		// Kept so Input3_itemStateChanged can restore them later.
		startingCommunity = community;
		startingPort = port;
		JCommunity.setEnabled(snmpSettingEnabled);
		JPort.setEnabled(snmpSettingEnabled);
		JLabel2.setText(new StringBuffer("Snmp settings for ").append(ip).toString());
	}

	/**
	 * setta il buttongroup rselettore dei buttoni
	 */
	private void setRadioStatus()
	{
		group.add(Input1);
		group.add(Input2);
		group.add(Input3);
	}

	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			// Dispatches by the identity of the source button; events from any other source are
			// ignored.
			Object object = event.getSource();
			if (object == Input3)
				Input3_itemStateChanged(event);
			else if (object == Input1)
				Input1_itemStateChanged(event);
			else if (object == Input2)
				Input2_itemStateChanged(event);
		}
	}

}
