/*
 * Swing panel that collects one of three discovery inputs and validates it into an InputPanelData.
 * The constructor places every component with absolute bounds, registers item listeners on the
 * three radios and action listeners on the two "choose.." buttons, then puts the radios in one
 * ButtonGroup so only one stays selected. Selecting a radio runs its handler, which switches which
 * fields are editable and which choose button is enabled. The choose buttons query Algo for the
 * typed AS number and open a ChooseDialog owned by this panel. fillInput checks the selected
 * radio's fields and fills the data object, while setPanelComponent writes saved values back.
 */
package zaltavel.gui;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import zaltavel.algo.Algo;
import zaltavel.structures.gui.InputPanelData;
import zaltavel.utility.MyConst;
import zaltavel.utility.NetworkUtils;

/**
 * Input panel offering three mutually exclusive ways to start discovery: area ID plus AS number
 * (type MyConst.AREA_INPUT), router IP and netmask (type MyConst.ROUTER_INPUT), or network IP (type MyConst.NETWORK_INPUT). Only the AS number field is
 * shared by all three.
 */
public class MyInputPanel extends javax.swing.JPanel {

   /**
    * Selecting this radio makes the area ID field editable and enables bntArea; Input2 and Input3
    * do the same for the router and network fields.
    */
   JRadioButton Input1 = new JRadioButton();
   JTextField JAreaIdText = new JTextField();
   JTextField JAsNumberText = new JTextField();
   JLabel JLabel2 = new JLabel();
   JLabel JLabel3 = new JLabel();
   JRadioButton Input2 = new JRadioButton();
   JTextField JIpText = new JTextField();
   JTextField JNetMaskText = new JTextField();
   JLabel JLabel4 = new JLabel();
   JLabel JLabel5 = new JLabel();
   JRadioButton Input3 = new JRadioButton();
   JTextField JIpNetText = new JTextField();
   JLabel JLabel6 = new JLabel();
   JLabel JLabel1 = new JLabel();
   JCheckBox JCheck = new JCheckBox();
   JButton bntNetwork = new JButton();
   JButton bntArea = new JButton();
   /**
    * Receives the three radios in setRadioStatus, which the constructor calls after the listeners
    * are registered.
    */
   ButtonGroup group = new ButtonGroup();

   public MyInputPanel() {
      //{{INIT_CONTROLS
setLayout(null);
setBackground(new java.awt.Color(204,204,204));
setSize(478,294);
Input1.setText("   Area ID (need to specify an as number)");
Input1.setActionCommand("jradioButton");
add(Input1);
Input1.setForeground(java.awt.Color.black);
Input1.setFont(new java.awt.Font("Dialog", 0, 12));
Input1.setBounds(5,203,255,25);
JAreaIdText.setDisabledTextColor(java.awt.Color.lightGray);
JAreaIdText.setEditable(false);
add(JAreaIdText);
JAreaIdText.setBounds(30,237,102,19);
// The AS, router IP and netmask fields start filled because the router input is the one selected
// at startup.
JAsNumberText.setText("137");
add(JAsNumberText);
JAsNumberText.setBounds(324,68,59,19);
JLabel2.setText("Area ID");
add(JLabel2);
JLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
JLabel2.setBounds(30,259,64,16);
JLabel3.setText("As Number");
add(JLabel3);
JLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
JLabel3.setBounds(324,90,80,17);
Input2.setText("   Router's Ip address");
Input2.setActionCommand("jradioButton");
// Selected before any listener exists, so Input2_itemStateChanged does not run at startup; the
// editable and enabled flags set in this block must match what that handler would set.
Input2.setSelected(true);
add(Input2);
Input2.setForeground(java.awt.Color.black);
Input2.setFont(new java.awt.Font("Dialog", 0, 12));
Input2.setBounds(6,42,244,16);
JIpText.setText("134.141.7.5");
add(JIpText);
JIpText.setBounds(31,70,101,20);
JNetMaskText.setText("255.255.255.0");
add(JNetMaskText);
JNetMaskText.setBounds(156,69,101,20);
JLabel4.setText("IP");
add(JLabel4);
JLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
JLabel4.setBounds(34,93,64,16);
JLabel5.setText("Netmask");
add(JLabel5);
JLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
JLabel5.setBounds(158,92,64,16);
Input3.setText("   Network's Ip Address");
Input3.setActionCommand("jradioButton");
add(Input3);
Input3.setForeground(java.awt.Color.black);
Input3.setFont(new java.awt.Font("Dialog", 0, 12));
Input3.setBounds(6,121,269,21);
JIpNetText.setEditable(false);
add(JIpNetText);
JIpNetText.setBounds(31,152,101,20);
JLabel6.setText("Network's Ip");
add(JLabel6);
JLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
JLabel6.setBounds(33,176,64,16);
JLabel1.setText("Choose an input to start discovery");
add(JLabel1);
JLabel1.setForeground(java.awt.Color.black);
JLabel1.setFont(new java.awt.Font("Dialog", 1, 14));
JLabel1.setBounds(6,6,294,22);
JCheck.setText("Best As check (slowest)");
JCheck.setActionCommand("best check (slowest)");
add(JCheck);
JCheck.setFont(new java.awt.Font("Dialog", 0, 10));
JCheck.setBounds(323,112,127,22);
bntNetwork.setText("choose..");
bntNetwork.setActionCommand("choose..");
// Both choose buttons start disabled because the router input, not network or area, is selected
// first.
bntNetwork.setEnabled(false);
add(bntNetwork);
bntNetwork.setFont(new java.awt.Font("Dialog", 0, 12));
bntNetwork.setBounds(156,152,101,20);
bntArea.setText("choose..");
bntArea.setActionCommand("choose..");
bntArea.setEnabled(false);
add(bntArea);
bntArea.setFont(new java.awt.Font("Dialog", 0, 12));
bntArea.setBounds(156,237,101,20);
//}}

//{{REGISTER_LISTENERS
SymItem lSymItem = new SymItem();
// Item events fire on deselection too. With the ButtonGroup, the old radio's deselect event comes
// before the new radio's select event, so the newly selected radio's handler runs last and its
// settings stick, even though no handler looks at the event's state.
Input1.addItemListener(lSymItem);
Input2.addItemListener(lSymItem);
Input3.addItemListener(lSymItem);
SymAction lSymAction = new SymAction();
bntNetwork.addActionListener(lSymAction);
bntArea.addActionListener(lSymAction);
//}}
      //{{CONSTRUCTED
      setRadioStatus();
      //}}
      setBorderPanel();

   }

   class SymItem implements java.awt.event.ItemListener {
      public void itemStateChanged(java.awt.event.ItemEvent event) {
         Object object = event.getSource();
         if (object == Input1)
            Input1_itemStateChanged(event);
         else if (object == Input2)
            Input2_itemStateChanged(event);
         else if (object == Input3)
            Input3_itemStateChanged(event);
      }
   }

   /**
    * Area input needs the AS number, so that field stays editable; only bntArea is enabled to pick
    * an area. The best-AS check box is disabled here, but fillInput still copies its selected
    * state.
    */
   void Input1_itemStateChanged(java.awt.event.ItemEvent event) {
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
    * Restores the startup state: router IP and netmask editable, both choose buttons disabled.
    */
   void Input2_itemStateChanged(java.awt.event.ItemEvent event) {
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
    * Network input enables bntNetwork so a network can be picked from the database list for the
    * typed AS.
    */
   void Input3_itemStateChanged(java.awt.event.ItemEvent event) {
      JCheck.setEnabled(true);
      JAreaIdText.setEditable(false);
      JAsNumberText.setEditable(true);
      JIpText.setEditable(false);
      JNetMaskText.setEditable(false);
      JIpNetText.setEditable(true);
      bntNetwork.setEnabled(true);
      bntArea.setEnabled(false);

   }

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
    * Needs a non-empty numeric AS number: "137" queries the areas for that AS and opens the
    * dialog, while "" or non-numeric text shows a warning without any query. An SQLException from
    * the query becomes an error dialog. The third ChooseDialog argument is false here and true in
    * bntNetwork_actionPerformed.
    */
   void bntArea_actionPerformed(java.awt.event.ActionEvent event) {
    try {
      String asNum = JAsNumberText.getText();
      if (!asNum.equals("") && NetworkUtils.isNumber(asNum)) {
         Algo algo = new Algo();
         Vector areas = algo.getAreaForASFromGenDB(asNum);
         ChooseDialog areaDialog = new ChooseDialog(areas,asNum,false,
         this);
         areaDialog.setVisible(true);
      }else {
         JOptionPane.showMessageDialog(this,"You must specify an AS number",
         "Missing AS field",
         JOptionPane.WARNING_MESSAGE);
      }
    } catch (SQLException e) {
      JOptionPane.showMessageDialog(this,
      "ERROR OCCURS WHILE DOING SQL QUERY",
      "SQL Error",
      JOptionPane.ERROR_MESSAGE);
    }
   }

   /**
    * Same flow as bntArea_actionPerformed, but lists the networks of the AS and passes true as the
    * dialog's third argument.
    */
   void bntNetwork_actionPerformed(java.awt.event.ActionEvent event) {
    try {
      String asNum = JAsNumberText.getText();
      if (!asNum.equals("") && NetworkUtils.isNumber(asNum)) {
         Algo algo = new Algo();
         Vector net = algo.getNetForASFromGenDB(asNum);
         ChooseDialog networkDialog = new ChooseDialog(net,asNum,true,
         this);
         networkDialog.setVisible(true);
      }else {
         JOptionPane.showMessageDialog(this,"You must specify an AS number",
         "Missing AS field",
         JOptionPane.WARNING_MESSAGE);
      }
    } catch (SQLException e) {
      JOptionPane.showMessageDialog(this,
      "ERROR OCCURS WHILE DOING SQL QUERY",
      "SQL Error",
      JOptionPane.ERROR_MESSAGE);
    }

   }

	//Controle sul contenuto dei campi specificati:
	//riempitura oggetti Input ed eseguo i controlli
        //relative agli indirizzi <- riempio dati da restituire
        public String fillInput(InputPanelData inputData){
            // Only one radio can be selected, so one branch runs. In each branch, inputData is
            // written only after every check passes, so when a message other than "ok" is
            // returned, inputData is left unchanged. Callers compare the result with "ok".
            if(Input1.isSelected()){
                String areaId = JAreaIdText.getText();
                if(areaId.equals("")) return new String("You must insert a valid value for Area Id");
                // Area ID must have the same dotted form as an IP address.
                if(!NetworkUtils.isAnIp(areaId)) return new String("Incorrect Area Id format field");
                String asNum = JAsNumberText.getText();
                if(asNum.equals("")) return new String("You must insert a valid value for As Number");
                if(!NetworkUtils.isNumber(asNum)) return new String("Incorrect As Number format field");

                //setto input e riempio InputData
                inputData.setType(MyConst.AREA_INPUT);
                inputData.setAreaId(areaId);
                inputData.setAs(asNum);
                inputData.setCheck(JCheck.isSelected());
            }

            if(Input2.isSelected()){
                String ip = JIpText.getText();
                if(ip.equals("")) return new String("You must insert a valid value for Ip Router");
                if(!NetworkUtils.isAnIp(ip)) return new String("Incorrect Router Ip format field");
                String netmask = JNetMaskText.getText();
                if(netmask.equals("")) return new String("You must insert a valid value for Netmask");
                if(!NetworkUtils.isAnIp(netmask)) return new String("Incorrect Router Netmask format field");
                 // For router input the AS number is optional: empty leaves inputData's AS
                 // untouched, while a non-empty value must be numeric.
                 String asNum = JAsNumberText.getText();
                 if(!asNum.equals("")){
                    if(!NetworkUtils.isNumber(asNum)) return new String("Incorrect As Number format field");
                    inputData.setAs(asNum);
                }
                //setto input e riempio InputData
                inputData.setType(MyConst.ROUTER_INPUT);
                // IP and netmask are stored together in one call.
                inputData.setRouterIp(ip,netmask);
                inputData.setCheck(JCheck.isSelected());

            }

            if(Input3.isSelected()){
                String ip = JIpNetText.getText();
                if(ip.equals("")) return new String("You must insert a valid value for Network Ip");
                if(!NetworkUtils.isAnIp(ip)) return new String ("Incorrect Network Ip format field");
                 // As for router input, the AS number is optional here.
                 String asNum = JAsNumberText.getText();
                 if(!asNum.equals("")){
                    if(!NetworkUtils.isNumber(asNum)) return new String("Incorrect As Number format field");
                    inputData.setAs(asNum);
                }
                //setto input e riempio InputData
                inputData.setType(MyConst.NETWORK_INPUT);
                // No netmask is collected for network input, so null is passed as the second
                // argument.
                inputData.setNetworkIp(ip,null);
                inputData.setCheck(JCheck.isSelected());
            }

            return new String("ok");
        }

        private void setBorderPanel(){
           setBorder(BorderFactory.createEtchedBorder());
        }

        /**
         * Restores the panel from saved values. checkedRadio uses the same codes as fillInput (MyConst.AREA_INPUT,
         * MyConst.ROUTER_INPUT, MyConst.NETWORK_INPUT); any other value leaves the current selection. Listeners are already registered,
         * so selecting a radio here also runs its handler and updates which fields are editable.
         * Re-selecting the radio that is already selected fires nothing.
         */
        public void setPanelComponent(String rIp,String rNet,
                String nIp,String nNet,String areaId,
                String as, int checkedRadio,boolean checkBestAs){

            JIpText.setText(rIp);
            JNetMaskText.setText(rNet);
            JIpNetText.setText(nIp);
            JAreaIdText.setText(areaId);
            JAsNumberText.setText(as);
            // Texts are set before the radio, so the handler that the selection fires changes only
            // which fields are editable, never their values.
            if(checkedRadio==MyConst.ROUTER_INPUT)
                Input2.setSelected(true);
            if(checkedRadio==MyConst.NETWORK_INPUT)
                Input3.setSelected(true);
            if(checkedRadio==MyConst.AREA_INPUT)
                Input1.setSelected(true);

            // Restored even when the selected radio's handler has just disabled the check box.
            JCheck.setSelected(checkBestAs);

        }

        /**
         * Makes the radios mutually exclusive. Input2 is already selected, so it becomes the
         * group's selection.
         */
        private void setRadioStatus(){
            group.add(Input1);
            group.add(Input2);
            group.add(Input3);
        }
}
