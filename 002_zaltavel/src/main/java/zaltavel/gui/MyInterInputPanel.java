/*
 * Builds a fixed-position Swing form where the user picks one of three discovery starting points
 * (a router IP with netmask, a network IP, or an area ID) through a radio group, plus a shared AS
 * number field and a check box. Item events on the radios switch which text fields are editable
 * and which choose buttons are enabled. The two choose buttons query Algo for the networks or
 * areas of the typed AS and open a ChooseDialog. Callers read the form through fillInput, which
 * validates the selected mode and writes into an InterInputPanelData, and can preload it through
 * setPanelComponent.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import zaltavel.algo.Algo;
import zaltavel.structures.gui.InterInputPanelData;
import zaltavel.utility.MyConst;
import zaltavel.utility.NetworkUtils;

public class MyInterInputPanel extends JPanel {

	JLabel JLabel1 = new javax.swing.JLabel();
	JRadioButton Input2 = new JRadioButton();
	JTextField JIpText = new JTextField();
	JLabel JLabel4 = new JLabel();
	JTextField JNetMaskText = new JTextField();
	JLabel JLabel5 = new JLabel();
	JTextField JAsNumberText = new JTextField();
	JLabel JLabel3 = new JLabel();
	JCheckBox JCheck = new JCheckBox();
	JRadioButton Input3 = new JRadioButton();
	JTextField JIpNetText = new JTextField();
	JButton bntNetwork = new JButton();
	JRadioButton Input1 = new JRadioButton();
	JLabel JLabel6 = new JLabel();
	JTextField JAreaIdText = new JTextField();
	JLabel JLabel2 = new JLabel();
	JButton bntArea = new JButton();
	/**
	 * Joins the three radio buttons through setRadioStatus, so selecting one deselects the others
	 * and fillInput sees at most one selected mode.
	 */
	ButtonGroup group = new ButtonGroup();

	public MyInterInputPanel() {

		// JLabel1 
		this.setLayout(null);
		// With the null layout set just above, every child is placed by its own setBounds, so this
		// size must enclose the lowest widget (the Area ID label ending near y 275).
		this.setSize(478,294);
		JLabel1.setText("Choose an input to start discovery");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
		JLabel1.setBounds(6,6,294,22);

		// RouterIpOptionBox 
		Input2.setText("   Router's Ip address");
		Input2.setActionCommand("jradioButton");
		// Router mode starts selected before any item listener is attached, so no handler runs
		// here; the starting editable and enabled states come from the field defaults and the
		// explicit calls below, which match what Input2_itemStateChanged would set.
		Input2.setSelected(true);
		add(Input2);
		Input2.setForeground(Color.black);
		Input2.setFont(new Font("Dialog", Font.PLAIN, 12));
		Input2.setBounds(6,42,244,16);

		// JIpText 
		JIpText.setText("203.0.113.5");
		add(JIpText);
		JIpText.setBounds(31,70,101,20);

		// JLabel4 
		JLabel4.setText("IP");
		add(JLabel4);
		JLabel4.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel4.setBounds(34,93,64,16);

		// JNetMaskText 
		JNetMaskText.setText("255.255.255.0");
		add(JNetMaskText);
		JNetMaskText.setBounds(156,69,101,20);

		// JLabel5 
		JLabel5.setText("Netmask");
		add(JLabel5);
		JLabel5.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel5.setBounds(158,92,64,16);

	
		JAsNumberText.setText("137");
		add(JAsNumberText);
		JAsNumberText.setBounds(324,68,59,19);

		// JLabel3 
		JLabel3.setText("As Number");
		add(JLabel3);
		JLabel3.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel3.setBounds(324,90,80,17);

		// JCheck 
		JCheck.setText("Best As check (slowest)");
		JCheck.setActionCommand("best check (slowest)");
		add(JCheck);
		JCheck.setFont(new Font("Dialog", Font.PLAIN, 10));
		JCheck.setBounds(323,119,127,22);

		// NetworkIp
		Input3.setText("   Network's Ip Address");
		Input3.setActionCommand("jradioButton");
		add(Input3);
		Input3.setForeground(Color.black);
		Input3.setFont(new Font("Dialog", Font.PLAIN, 12));
		Input3.setBounds(6,121,269,21);

		// JIpNetText 
		JIpNetText.setEditable(false);
		add(JIpNetText);
		JIpNetText.setBounds(31,152,101,20);

		// bntNetwork 
		bntNetwork.setText("choose..");
		bntNetwork.setActionCommand("choose..");
		bntNetwork.setEnabled(false);
		add(bntNetwork);
		bntNetwork.setFont(new Font("Dialog", Font.PLAIN, 12));
		bntNetwork.setBounds(156,152,101,20);

		// AreaIdOptionBox 
		Input1.setText("   Area ID (need to specify an as number)");
		Input1.setActionCommand("jradioButton");
		add(Input1);
		Input1.setForeground(Color.black);
		Input1.setFont(new Font("Dialog", Font.PLAIN, 12));
		Input1.setBounds(5,203,255,25);

		// JLabel6 
		JLabel6.setText("Network's Ip");
		add(JLabel6);
		JLabel6.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel6.setBounds(33,176,64,16);

		// JAreaIdText 
		JAreaIdText.setDisabledTextColor(Color.lightGray);
		JAreaIdText.setEditable(false);
		add(JAreaIdText);
		JAreaIdText.setBounds(30,237,102,19);

		// JLabel2 
		JLabel2.setText("Area ID");
		add(JLabel2);
		JLabel2.setFont(new Font("Dialog", Font.BOLD, 10));
		JLabel2.setBounds(30,259,64,16);

		// bntArea 
		bntArea.setText("choose..");
		bntArea.setActionCommand("choose..");
		bntArea.setEnabled(false);
		add(bntArea);
		bntArea.setFont(new Font("Dialog", Font.PLAIN, 12));
		bntArea.setBounds(156,237,101,20);
		
		setRadioStatus();
		setBorderPanel();


		// One SymAction and one SymItem serve all buttons and radios, dispatching by event source.
		SymAction lSymAction = new SymAction();
		bntNetwork.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		Input2.addItemListener(lSymItem);
		Input3.addItemListener(lSymItem);
		Input1.addItemListener(lSymItem);
		bntArea.addActionListener(lSymAction);


	}

	/**
	 * Area mode: the area ID and AS fields become editable and bntArea is enabled, so the area can
	 * be typed or picked from the AS's areas, while the router and network fields lock. The check
	 * box is disabled but keeps its selected state, which fillInput still stores. Like the other
	 * handlers it ignores whether the event is a select or a deselect; the final state is right
	 * because the deselected button's event fires before the selected one's.
	 */
	void Input1_itemStateChanged(ItemEvent event) {

		JCheck.setEnabled(false);
		
		JAreaIdText.setEditable(true);
		JAsNumberText.setEditable(true);
		
		JIpText.setEditable(false);
		JNetMaskText.setEditable(false);
		
		JIpNetText.setEditable(false);
		
		bntNetwork.setEnabled(false);
		bntArea.setEnabled(true);

	}

	/**
	 * Router mode: IP and netmask become editable, the best-AS check is usable, and both choose
	 * buttons are off.
	 */
	void Input2_itemStateChanged(ItemEvent event) {
			
		JCheck.setEnabled(true);
		
		JAreaIdText.setEditable(false);
		JAsNumberText.setEditable(true);
		
		JIpText.setEditable(true);
		JNetMaskText.setEditable(true);
		
		JIpNetText.setEditable(false);
		
		bntNetwork.setEnabled(false);
		bntArea.setEnabled(false);
	}

	/**
	 * Network mode: the network IP field becomes editable and bntNetwork lets the user pick a
	 * network of the typed AS instead.
	 */
	void Input3_itemStateChanged(ItemEvent event) {
		 
		JCheck.setEnabled(true);
		
		JAreaIdText.setEditable(false);
		JAsNumberText.setEditable(true);
		
		JIpText.setEditable(false);
		JNetMaskText.setEditable(false);
		
		JIpNetText.setEditable(true);
		
		bntNetwork.setEnabled(true);
		bntArea.setEnabled(false);
	}

	/**
	 * Lists the areas of the typed AS through Algo and shows them in a ChooseDialog with the flag
	 * false; a SQLException from the lookup ends in an error dialog instead of the chooser.
	 */
	void bntArea_actionPerformed(ActionEvent event) {
		
		Vector generic = null;
		try{
			String asNum = JAsNumberText.getText();
			// The empty test runs first so an empty AS shows the missing-AS warning; only a
			// numeric AS reaches the database lookup.
			if((!asNum.equals(""))&&(NetworkUtils.isNumber(asNum))){
				Algo algo = new Algo();
				generic = algo.getAreaForASFromGenDB(asNum);
			
				ChooseDialog dia = new ChooseDialog(generic,asNum,false,this);
				dia.setVisible(true);
			} else {
				JOptionPane.showMessageDialog(this,"You must specify an AS number","Missing AS field",JOptionPane.WARNING_MESSAGE);
			}
		}catch (SQLException e){
			JOptionPane.showMessageDialog(this,"ERROR OCCURS WHILE DOING SQL QUERY","SQL Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Same flow as bntArea_actionPerformed, but fetches the networks of the AS and opens
	 * ChooseDialog with the flag true.
	 */
	void bntNetwork_actionPerformed(ActionEvent event) {
		Vector generic = null;
		try{
			String asNum = JAsNumberText.getText();
			if((!asNum.equals(""))&&(NetworkUtils.isNumber(asNum))){
				Algo algo = new Algo();
				generic = algo.getNetForASFromGenDB(asNum);
			
				ChooseDialog dia = new ChooseDialog(generic,asNum,true,this);
				dia.setVisible(true);
		
			} else {
				JOptionPane.showMessageDialog(this,"You must specify an AS number","Missing AS field",JOptionPane.WARNING_MESSAGE);
			}
		}catch (SQLException e){
			JOptionPane.showMessageDialog(this,"ERROR OCCURS WHILE DOING SQL QUERY","SQL Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	// Input types: ROUTER_INPUT router ip, AREA_INPUT area id, NETWORK_INPUT network ip
	public String fillInput(InterInputPanelData data){
		
		if(Input2.isSelected()){
			
			String routerIp = JIpText.getText();
		
			if((routerIp.equals(""))){
				return new String("You must insert a valid value for Ip Router");
			} else {
				if(!NetworkUtils.isAnIp(routerIp)){
					return new String("Incorrect Router Ip format field");
				}
			}

			
			String netMask = JNetMaskText.getText();

			if((netMask.equals(""))){
				return new String("You must insert a valid value for Netmask");
			} else {
				if(!NetworkUtils.isAnIp(netMask)){
					return new String("Incorrect Router Netmask format field");
				}
			}

			
			String asNumber = JAsNumberText.getText();
			
			// In router mode the AS is optional: an empty field skips setAs, so data keeps any AS
			// it already held, while a non-numeric one is rejected.
			if(!(asNumber.equals(""))){
				if(!NetworkUtils.isNumber(asNumber)){
					return new String("Incorrect As Number format field");
				} 
				data.setAs(asNumber);
			}
			
			// Type codes ROUTER_INPUT, AREA_INPUT and NETWORK_INPUT must match the radio values that setPanelComponent accepts.
			data.setType(MyConst.ROUTER_INPUT);
			data.setRouterIp(routerIp,netMask);
			data.setCheck(JCheck.isSelected());

		
		}
		
		// Area mode requires both an area ID, which must pass the same dotted IP format test as an
		// address, and a numeric AS.
		if(Input1.isSelected()){
		
			String areaId = JAreaIdText.getText();
			if(areaId.equals("")){
				return new String("You must insert a valid value for Area Id");
			} else {
				if(!NetworkUtils.isAnIp(areaId)){
					return new String("Incorrect Area Id format field");
				}
			}

			String asNumber = JAsNumberText.getText();

			if((asNumber.equals(""))){
				return new String("You must insert a valid value for As Number");
			} else {
				if(!NetworkUtils.isNumber(asNumber)){
					return new String("Incorrect As Number format field");
				}
			}

			data.setType(MyConst.AREA_INPUT);

			data.setAreaId(areaId);
			data.setAs(asNumber);
			data.setCheck(JCheck.isSelected());
		
		}

		if(Input3.isSelected()){
			
			String networkIp = JIpNetText.getText();

			if((networkIp.equals(""))){
				return new String("You must insert a valid value for Network Ip");
			} else {
				if(!NetworkUtils.isAnIp(networkIp)){
					return new String("Incorrect Network Ip format field");
				}
			}
			
			String asNumber = JAsNumberText.getText();
			
			if(!(asNumber.equals(""))){
				if(!NetworkUtils.isNumber(asNumber)){
					return new String("Incorrect As Number format field");
				} 
				data.setAs(asNumber);
			}
			
			data.setType(MyConst.NETWORK_INPUT);
			// Network mode stores no mask, passing null as the second value; its AS is optional as
			// in router mode.
			data.setNetworkIp(networkIp,null);
			data.setCheck(JCheck.isSelected());

		}
		
		// Also reached when no radio is selected, in which case data is not touched.
		return new String("ok");

	}

	private void setBorderPanel(){

		this.setBorder(BorderFactory.createEtchedBorder());
	
	}


	/**
	 * `radio` takes the fillInput type codes: ROUTER_INPUT router, NETWORK_INPUT network, AREA_INPUT area. Any other value
	 * leaves the current selection unchanged. Selecting a button that is already selected fires no
	 * item event, so the editable states are not refreshed.
	 */
	public void setPanelComponent(String routerIp, String routerNet, String networkIp,String networkNet,String areaId,String as, int radio,boolean check){
		
		//	JIpText
		JIpText.setText(routerIp);
		//	JNetMaskText
		JNetMaskText.setText(routerNet);
		// JIpNetText
		JIpNetText.setText(networkIp);
		// JAreaIdText
		JAreaIdText.setText(areaId);
		// JAsNumberText
		JAsNumberText.setText(as);
		// radio
		if(radio == MyConst.ROUTER_INPUT)
			Input2.setSelected(true);
		if(radio == MyConst.NETWORK_INPUT)
			Input3.setSelected(true);
		if(radio == MyConst.AREA_INPUT)
			Input1.setSelected(true);
			
		//	check
		JCheck.setSelected(check);
		
	}


	private void setRadioStatus(){
		group.add(Input1);
		group.add(Input2);
		group.add(Input3);
	}

	/**
	 * Routes both choose buttons by comparing the event source by identity; clicks from any other
	 * source are ignored.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == bntNetwork)
				bntNetwork_actionPerformed(event);
			else if (object == bntArea)
				bntArea_actionPerformed(event);
		}
	}

	/**
	 * Routes radio item events by source to the matching mode handler; both the select and the
	 * deselect event of a switch arrive here.
	 */
	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();
			if (object == Input2) 
				Input2_itemStateChanged(event);
			else if (object == Input3)
				Input3_itemStateChanged(event);
			else if (object == Input1)
				Input1_itemStateChanged(event);
		}
	}
}
