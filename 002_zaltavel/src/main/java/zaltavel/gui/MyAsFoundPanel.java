/*
 * Shows a read-only summary of the network data the wizard will continue with: IP, netmask,
 * community and AS in non-editable fields, plus two MIB-support check boxes. The caller fills it
 * with setPanelComponent, which also stores a warning code. showDialog then shows the matching
 * warning once. fillInput copies the shown values, including any check box changes the user made,
 * back into an AsFoundPanelData.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import zaltavel.structures.gui.AsFoundPanelData;

class MyAsFoundPanel extends JPanel
{

	/**
	 * Code of the pending warning for showWarningDialog; -1 means none, and showWarningDialog sets
	 * it back to -1 each time it runs.
	 */
	private int showDialogNumber = -1;
	JLabel JAs = new JLabel();
	JTextField txtIp = new JTextField();
	JTextField txtCommunity = new JTextField();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JTextField txtAs = new JTextField();
	JLabel JLabel3 = new JLabel();
	JCheckBox chkStandard = new JCheckBox();
	JCheckBox chkOspf = new JCheckBox();
	JLabel JLabel4 = new JLabel();
	JTextField txtNetmask = new JTextField();
	JLabel JLabel5 = new JLabel();

	public MyAsFoundPanel()
	{
		// With a null layout, every component is placed by the absolute setBounds coordinates
		// below, inside the 478 by 294 size set next.
		setLayout(null);
		setSize(478, 294);
		JAs.setText("Click next to proceed");
		add(JAs);
		JAs.setForeground(Color.black);
		JAs.setFont(new Font("Dialog", Font.PLAIN, 12));
		JAs.setBounds(20, 254, 253, 34);
		// The text fields are display-only: setPanelComponent fills them and fillInput reads them
		// back unchanged.
		txtIp.setEditable(false);
		add(txtIp);
		txtIp.setBackground(java.awt.Color.white);
		txtIp.setBounds(22, 64, 110, 20);
		txtCommunity.setEditable(false);
		add(txtCommunity);
		txtCommunity.setBackground(java.awt.Color.white);
		txtCommunity.setBounds(191, 63, 110, 20);
		JLabel1.setText("IP");
		add(JLabel1);
		JLabel1.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel1.setBounds(24, 85, 136, 15);
		JLabel2.setText("Community");
		add(JLabel2);
		JLabel2.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel2.setBounds(191, 86, 142, 15);
		txtAs.setEditable(false);
		add(txtAs);
		txtAs.setBackground(java.awt.Color.white);
		txtAs.setBounds(23, 165, 50, 19);
		JLabel3.setText("AS");
		add(JLabel3);
		JLabel3.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel3.setBounds(23, 184, 50, 15);
		chkStandard.setText("Support standard MIB");
		chkStandard.setActionCommand("Support standard RFC");
		chkStandard.setFocusPainted(false);
		add(chkStandard);
		chkStandard.setFont(new Font("Dialog", Font.PLAIN, 12));
		chkStandard.setBounds(193, 114, 149, 23);
		chkOspf.setRequestFocusEnabled(false);
		chkOspf.setText("Support ospf MIB");
		chkOspf.setActionCommand("Support ospf");
		chkOspf.setFocusPainted(false);
		add(chkOspf);
		chkOspf.setFont(new Font("Dialog", Font.PLAIN, 12));
		chkOspf.setBounds(193, 145, 134, 23);
		JLabel4.setText("Wizard will proceed with following updated data");

		add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);

		JLabel4.setBounds(13, 4, 463, 24);
		txtNetmask.setEditable(false);
		add(txtNetmask);
		txtNetmask.setBackground(java.awt.Color.white);
		txtNetmask.setBounds(22, 113, 110, 20);
		JLabel5.setText("Netmask");
		add(JLabel5);
		JLabel5.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel5.setBounds(22, 134, 136, 15);
		setBorderPanel();
	}

	/**
	 * Passes values in the fixed order ip, netmask, community, AS, standard-MIB flag, OSPF flag.
	 * Only the check boxes are editable by the user, so only those can differ from what
	 * setPanelComponent set.
	 */
	public void fillInput(AsFoundPanelData asFoundData)
	{
		asFoundData.setData(
			txtIp.getText(),
			txtNetmask.getText(),
			txtCommunity.getText(),
			txtAs.getText(),
			chkStandard.isSelected(),
			chkOspf.isSelected());

	}

	private void setBorderPanel()
	{

		setBorder(javax.swing.BorderFactory.createEtchedBorder());

	}

	/**
	 * Replaces every shown value and stores a warning code; calling it again before showDialog
	 * overwrites an earlier code that was never shown.
	 */
	public void setPanelComponent(
		String ip,
		String netmask,
		String community,
		String as,
		boolean snmpSupport,
		boolean ospfSupport,
		int showDialogNumber)
	{
		txtIp.setText(ip);
		txtNetmask.setText(netmask);
		txtCommunity.setText(community);
		txtAs.setText(as);
		chkStandard.setSelected(snmpSupport);
		chkOspf.setSelected(ospfSupport);
		this.showDialogNumber = showDialogNumber;

	}

	/**
	 * Si occupa di mostrare il warning dialog, se ce n'e' uno da mostrare;
	 * chiama showWarningDialog
	 */
	public void showDialog()
	{
		if (showDialogNumber != -1)
		{
			showWarningDialog();
		}
	}

	/**
	 * Mostra un warning dialog 
	 */
	private void showWarningDialog()
	{

		// Codes 1 to 4 each pick one message; any other code shows nothing but is still cleared
		// below.
		switch (showDialogNumber)
		{
			case 1 :
				JOptionPane.showMessageDialog(
					this,
					"Update DB from different interface : found another netmask and valid community",
					"Warning",
					JOptionPane.WARNING_MESSAGE);
				break;
			case 2 :
				JOptionPane.showMessageDialog(
					this,
					"Update DB from different interface : found another netmask",
					"Warning",
					JOptionPane.WARNING_MESSAGE);
				break;
			case 3 :
				JOptionPane.showMessageDialog(
					this,
					"Update DB from different interface : found a valid community",
					"Warning",
					JOptionPane.WARNING_MESSAGE);
				break;
			case 4 :
				JOptionPane.showMessageDialog(
					this,
					"Update DB : found a different netmask",
					"Warning",
					JOptionPane.WARNING_MESSAGE);
				break;
		}
		// Clearing makes the warning one-shot: a second showDialog without a new setPanelComponent
		// call shows nothing.
		showDialogNumber = -1;
	}

}
