/*
 * Panel with two grouped radios that choose between rebuilding the whole AS topology and reusing
 * the current one. fillinput turns the selection into a MyConst code, while setPanelComponent
 * restores the selection and which radios are enabled.
 */
package zaltavel.gui;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import zaltavel.structures.gui.InterChoicePanelData;
import zaltavel.utility.MyConst;

public class MyInterDiscoveryChoicePanel extends javax.swing.JPanel {

   JLabel JLabel1 = new JLabel();
   ButtonGroup group = new ButtonGroup();
   JRadioButton second = new JRadioButton();
   JRadioButton third = new JRadioButton();

   public MyInterDiscoveryChoicePanel() {
      //{{INIT_CONTROLS
setLayout(null);
setSize(478,294);
JLabel1.setText("Select an option to proceed");
add(JLabel1);
JLabel1.setForeground(java.awt.Color.black);
JLabel1.setFont(new java.awt.Font("Dialog", 1, 14));
JLabel1.setBounds(12,2,222,35);
second.setText("Rebuild whole AS topology");
second.setActionCommand("Find from another device in net");
add(second);
second.setFont(new java.awt.Font("Dialog", 0, 12));
second.setBounds(21,47,349,25);
third.setText("Use current AS topology");
third.setActionCommand("Try again with a new input");
// Using the current topology is the default choice.
third.setSelected(true);
add(third);
third.setFont(new java.awt.Font("Dialog", 0, 12));
third.setBounds(21,88,197,27);
      //}}
      setBorderPanel();
      setRadioStatus();
   }

   /**
    * REBUILD_ALL_INTER_TOPOLOGY means rebuild the whole AS topology and USE_CURRENT_INTER_TOPOLOGY means use the current one. Any state other
    * than rebuild selected yields USE_CURRENT_INTER_TOPOLOGY.
    */
   public void fillinput(InterChoicePanelData interChoiceData){
        if(second.isSelected())
            interChoiceData.setSelectedOption(MyConst.REBUILD_ALL_INTER_TOPOLOGY);
        else
            interChoiceData.setSelectedOption(MyConst.USE_CURRENT_INTER_TOPOLOGY);
    }

    private void setBorderPanel(){
        setBorder(BorderFactory.createEtchedBorder());
    }

    /**
     * selectedChk 1 selects rebuild, 2 the current topology; other values leave the selection.
     */
    public void setPanelComponent(boolean statusRebuild,boolean statusCurrent,
        int selectedChk){
        if(selectedChk==1) second.setSelected(true);
        if(selectedChk==2) third.setSelected(true);
        // Enabling is applied after selection, so a disabled radio can still be the selected one,
        // and fillinput reports it.
        second.setEnabled(statusRebuild);
        third.setEnabled(statusCurrent);
    }

    private void setRadioStatus(){
            // Grouping makes the two radios mutually exclusive, so at most one is selected.
            group.add(second);
            group.add(third);

    }
}
