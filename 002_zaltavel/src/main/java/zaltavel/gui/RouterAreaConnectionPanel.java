/*
 * Shows which areas a router connects to and which routers each area holds, and highlights the
 * matching items on a MyRealDrawPanel. The four-argument constructor stores the data and fills the
 * area list with the names used as keys in areaInfo. Choosing an area fills the ABR and ASBR
 * counts, the external-import box and the router list from that area's AreaInfo, and highlights
 * the area and its edge to the source router. Choosing a router highlights that router and sets
 * the Abr and Asbr boxes from its flags. Highlighted items are named by keys built from the id, a
 * type tag and currentAs.
 */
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
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;

import zaltavel.structures.AreaInfo;
import zaltavel.structures.graph.RidInfo;

public class RouterAreaConnectionPanel extends JPanel {

  /**
   * Receives the highlight calls. areaInfo maps each area name to its AreaInfo, and sourceRid is
   * the router whose connections are shown.
   */
  MyRealDrawPanel drawArea;
  private String currentAs;
  private String sourceRid;
  private Hashtable areaInfo;

  /**
   * Only lays out the components and attaches the list listener. The data fields and list models
   * come from the four-argument constructor.
   */
  public RouterAreaConnectionPanel() {
    super();
    setLayout(null);
    setSize(729, 298);
    JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(27, 37, 155, 139);
    JScrollPane1.getViewport().add(areaList);
    areaList.setBounds(0, 0, 135, 135);
    JLabel1.setText("Connected to areas");
    add(JLabel1);
    JLabel1.setForeground(java.awt.Color.black);
    JLabel1.setBounds(30, -1, 141, 40);
    JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane2.setOpaque(true);
    add(JScrollPane2);
    JScrollPane2.setBounds(258, 37, 155, 139);
    JScrollPane2.getViewport().add(routerList);
    routerList.setBounds(0, 0, 135, 135);
    JLabel2.setText("Routers in selected area");
    add(JLabel2);
    JLabel2.setForeground(java.awt.Color.black);
    JLabel2.setBounds(259, 6, 207, 28);
    extChk.setText("External import allowed");
    extChk.setActionCommand("External import allowed");
    add(extChk);
    extChk.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
    extChk.setBounds(30, 261, 153, 18);
    add(txtAbr);
    txtAbr.setEditable(false);
    txtAbr.setBackground(java.awt.Color.white);
    txtAbr.setBounds(30, 191, 39, 21);
    JLabel3.setText("# Abr in area");
    add(JLabel3);
    JLabel3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
    JLabel3.setBounds(79, 195, 82, 14);
    add(txtAsbr);
    txtAsbr.setEditable(false);
    txtAsbr.setBackground(java.awt.Color.white);
    txtAsbr.setBounds(30, 226, 39, 21);
    JLabel4.setText("# Asbr in area");
    add(JLabel4);
    JLabel4.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
    JLabel4.setBounds(77, 229, 82, 14);
    abrChk.setText("Abr");
    abrChk.setActionCommand("Abr");
    add(abrChk);
    abrChk.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
    abrChk.setBounds(458, 37, 71, 24);
    asbrChk.setText("Asbr");
    asbrChk.setActionCommand("Asbr");
    add(asbrChk);
    asbrChk.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
    asbrChk.setBounds(537, 38, 66, 25);
    SymListSelection lSymListSelection = new SymListSelection();
    areaList.addListSelectionListener(lSymListSelection);
    routerList.addListSelectionListener(lSymListSelection);

  }

  public RouterAreaConnectionPanel(Hashtable areaInfo, String rid,
      String currentAs, MyRealDrawPanel drawArea) {
    // this() must come first so the lists exist before initPanelComponent gives them models.
    this();
    this.areaInfo = areaInfo;
    this.currentAs = currentAs;
    this.drawArea = drawArea;
    this.sourceRid = rid;
    initPanelComponent();
  }

  JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
  JList areaList = new javax.swing.JList();

  /**
   * Runs on every selection change, including while the selection is still adjusting, so it may
   * run more than once per click. A cleared selection changes nothing.
   */
  void areaList_valueChanged(ListSelectionEvent event) {
    String selectedArea = (String) areaList.getSelectedValue();
    if (selectedArea == null) return;
    // set selected on drawing panel the correct area
    String realAreaKey = selectedArea + "_AREA_" + currentAs;
    drawArea.setCustomSelectedLabel(realAreaKey, 1);
    String realRouterKey = sourceRid + "_ROUTER_" + currentAs;
    String realEdgeKey = realAreaKey + "-" + realRouterKey + "#0";
    drawArea.setCustomSelectedEdge(realEdgeKey);
    // The selected name came from areaInfo's keys, so the lookup finds its AreaInfo. The counts
    // are passed straight to setText.
    AreaInfo info = (AreaInfo) areaInfo.get(selectedArea);
    txtAbr.setText(info.getAbrNumber());
    txtAsbr.setText(info.getAsbrNumber());
    // Only the exact string "1" ticks the box. Every other value clears it.
    if (info.importExternal().equals("1")) {
      extChk.setSelected(true);
    } else {
      extChk.setSelected(false);
    }
    // display in the second JList the routers inside this area
    Vector rList = info.getRouterInfo();
    // A new model replaces the old router list, and JList clears the router selection when its
    // model changes. The Abr and Asbr boxes are not reset here.
    DefaultListModel model = new DefaultListModel();
    // The check only skips the loop. An empty Vector still installs an empty model and so empties
    // the router list.
    if (!rList.isEmpty()) {
      Enumeration enum2 = rList.elements();
      while (enum2.hasMoreElements()) {
        RidInfo rinfo = (RidInfo) enum2.nextElement();
        model.addElement(rinfo);
      }
    }
    routerList.setModel(model);

  }

  /**
   * Hashtable keys come out in hash order, so the area list is neither sorted nor in insertion
   * order.
   */
  private void initPanelComponent() {
    DefaultListModel model = new DefaultListModel();
    DefaultListModel routerModel = new DefaultListModel();
    if (!areaInfo.isEmpty()) {
      Enumeration enum1 = areaInfo.keys();
      while (enum1.hasMoreElements()) {
        String area = (String) enum1.nextElement();
        model.addElement(area);
      }
    }
    areaList.setModel(model);
    routerList.setModel(routerModel);
  }

  JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
  JList routerList = new javax.swing.JList();
  JLabel JLabel1 = new javax.swing.JLabel();
  JLabel JLabel2 = new javax.swing.JLabel();

  void routerList_valueChanged(ListSelectionEvent event) {
    // The cast holds because every model this class puts on routerList is a DefaultListModel.
    DefaultListModel model = (DefaultListModel) routerList.getModel();
    int selectedIndex = routerList.getSelectedIndex();
    // The index is -1 after the selection is cleared, for example when a new area replaces the
    // router model. In that case nothing changes.
    if (selectedIndex != -1) {
      RidInfo selectedObject = (RidInfo) model.elementAt(selectedIndex);
      String realSelectedRouterKey = selectedObject.getRid() + "_ROUTER_" +
          currentAs;
      drawArea.setCustomSelectedLabel(realSelectedRouterKey, 2);
      if (selectedObject.isAbr()) {
        abrChk.setSelected(true);
      } else {
        abrChk.setSelected(false);
      }
      if (selectedObject.isAsbr()) {
        asbrChk.setSelected(true);
      } else {
        asbrChk.setSelected(false);
      }
    }

  }

  JCheckBox extChk = new javax.swing.JCheckBox();

  /**
   * One listener serves both lists and picks the handler by comparing the event source with each
   * list by identity.
   */
  class SymListSelection implements javax.swing.event.ListSelectionListener {
    public void valueChanged(ListSelectionEvent event) {
      Object object = event.getSource();
      if (object == areaList) {
        areaList_valueChanged(event);
      } else if (object == routerList) {
        routerList_valueChanged(event);
      }
    }
  }

  /**
   * Display-only field showing the ABR count of the selected area.
   */
  JTextField txtAbr = new javax.swing.JTextField();
  JLabel JLabel3 = new javax.swing.JLabel();
  JTextField txtAsbr = new javax.swing.JTextField();
  JLabel JLabel4 = new javax.swing.JLabel();
  /**
   * These boxes mirror the selected router's isAbr and isAsbr flags.
   */
  JCheckBox abrChk = new javax.swing.JCheckBox();
  JCheckBox asbrChk = new javax.swing.JCheckBox();
}
