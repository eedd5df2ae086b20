/*
 * Wizard page with three mutually exclusive radio buttons: fetch the link state DB and rebuild the
 * intra-area topology, rebuild it from the existing DB, or keep the current topology.
 * setPanelComponent can preselect one option and enable or disable the last two. fillInput
 * converts the selected button into a MyConst option code for the panel data.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import zaltavel.structures.gui.AreaOptionDiscoveryPanelData;
import zaltavel.utility.MyConst;

class MyAreaOptionDiscoveryPanel extends JPanel {

  JLabel JLabel1 = new JLabel();
  JRadioButton Input1 = new JRadioButton();
  JRadioButton Input2 = new JRadioButton();
  JRadioButton Input3 = new JRadioButton();
  /**
   * Holds all three buttons once setRadioStatus runs, so selecting one deselects the others.
   */
  ButtonGroup group = new ButtonGroup();

  public MyAreaOptionDiscoveryPanel() {
      setLayout(null);
      setSize(478, 294);
      JLabel1.setText("Select an option to proceed");
      add(JLabel1);
      JLabel1.setForeground(Color.black);
      JLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
      JLabel1.setBounds(15, 5, 228, 24);
      Input1.setText("Get Link State DB and rebuild intra area topology");
      Input1.setActionCommand("Get Link State DB and rebuild intra area topology");
      add(Input1);
      Input1.setFont(new Font("Dialog", Font.PLAIN, 12));
      Input1.setBounds(13, 47, 357, 21);
      Input2.setText("Rebuild intra area topology (from existent Link State DB)");
      Input2.setActionCommand("Rebuild intra area topology (from existent Link State DB)");
      add(Input2);
      Input2.setFont(new Font("Dialog", Font.PLAIN, 12));
      Input2.setBounds(14, 92, 358, 32);
      Input3.setText("Use current intra area topology");
      Input3.setActionCommand("Use current intra area topology");
      // Selected before it joins the group. As the group's first selected member it keeps that
      // state, which makes it the default choice.
      Input3.setSelected(true);
      add(Input3);
      Input3.setFont(new Font("Dialog", Font.PLAIN, 12));
      Input3.setBounds(13, 151, 335, 20);
      setBorderPanel();
      setRadioStatus();
  }

  /**
   * Maps the chosen button to code MyConst.RETRIEVE_LSDB_AND_TOPOLOGY, MyConst.COMPUTE_TOPOLOGY_FROM_LSDB or MyConst.USE_CURRENT_TOPOLOGY. The value 0 would need no button selected, which
   * clicking cannot cause once Input3 starts selected inside the group.
   */
  public void fillInput(AreaOptionDiscoveryPanelData areaOptionDiscoveryData) {
      int selectedOption=0;
      if (Input1.isSelected()) selectedOption=MyConst.RETRIEVE_LSDB_AND_TOPOLOGY;
      if (Input2.isSelected()) selectedOption=MyConst.COMPUTE_TOPOLOGY_FROM_LSDB;
      if (Input3.isSelected()) selectedOption=MyConst.USE_CURRENT_TOPOLOGY;
      areaOptionDiscoveryData.setSelectedOption(selectedOption);
  }

  private void setBorderPanel() {
   setBorder(BorderFactory.createEtchedBorder());
  }

  /**
   * Selects option 1, 2 or 3 as checkbox says; a value other than 1 to 3 leaves the selection.
   */
  public void setPanelComponent(int checkbox, boolean second, boolean third) {
    // Because the buttons share a group, each setSelected(true) here also clears the previous
    // choice.
    if (checkbox == 1) Input1.setSelected(true);
    if (checkbox == 2) Input2.setSelected(true);
    if (checkbox == 3) Input3.setSelected(true);
    // Disabling a button does not clear its selection, so a disabled option can still be selected
    // and reported by fillInput. Input1 is never disabled here.
    Input2.setEnabled(second);
    Input3.setEnabled(third);
  }

  private void setRadioStatus() {
    group.add(Input1);
    group.add(Input2);
    group.add(Input3);
  }
}
