/*
 * Wizard page that lists the areas of one DeviceAreas so the user can pick one to discover.
 * setPanelComponent must run first: it stores the object, loads its areas into the list and
 * preselects the first. fillInput then hands the stored object and the chosen area on.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import zaltavel.structures.DeviceAreas;
import zaltavel.structures.gui.AreaListPanelData;

public class MyAreaListPanel extends JPanel {
    private DeviceAreas areasInfo;

  JLabel JLabel1 = new JLabel();
  JScrollPane JScrollPane1 = new JScrollPane();
  JList JAreaList = new JList();
  JLabel JLabel2 = new JLabel();

  public MyAreaListPanel() {
      setLayout(null);
      setSize(478, 294);
      JLabel1.setText("Select an area to discover");
      add(JLabel1);
      JLabel1.setForeground(Color.black);
      JLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
      JLabel1.setBounds(13, 4, 407, 23);
      JScrollPane1.setVerticalScrollBarPolicy(
          javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      JScrollPane1.setOpaque(true);
      add(JScrollPane1);
      JScrollPane1.setBounds(14, 45, 190, 133);
      JAreaList.setSelectionBackground(Color.yellow);
      JScrollPane1.getViewport().add(JAreaList);
      JAreaList.setBounds(0, 0, 170, 129);
      JLabel2.setText("Click next to proceed");
      add(JLabel2);
      JLabel2.setForeground(Color.black);
      JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
      JLabel2.setBounds(14, 253, 253, 34);
      setBorderPanel();
  }

  public void fillInput(AreaListPanelData areaListData) {
      areaListData.setAreasInfo(areasInfo);
      // getSelectedValue gives null when nothing is selected. The cast requires the area list
      // entries to be Strings.
      String area=(String)JAreaList.getSelectedValue();
      areaListData.setSelectedArea(area);
      System.out.println(new StringBuffer("Area trovata:-").append(area).append("-").toString());
  }

  private void setBorderPanel() {
   setBorder(BorderFactory.createEtchedBorder());
  }

  public void setPanelComponent(DeviceAreas areasInfo) {
     this.areasInfo=areasInfo;
     JAreaList.setListData(areasInfo.getAreas());
     // With an empty area list, index 0 is out of range and nothing gets selected, so fillInput
     // later reports a null area.
     JAreaList.setSelectedIndex(0);
  }
}
