/*
 * Shows one area's details and lets the user pick one of its routers, mirroring the pick on the
 * drawing panel. The data constructor stores the AreaInfo, the AS name and the draw panel, then
 * fills the text fields, the check boxes and the two-entry filter combo. Selecting the first combo
 * entry reaches the item listener, which builds the router list from the area's RidInfo vector,
 * with either every router or only the ABR/ASBR ones. Picking a router highlights its label and
 * the area-to-router edge on the draw panel, using string keys built from ids and the AS, and sets
 * the Abr/Asbr check boxes to match.
 */
package zaltavel.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import zaltavel.structures.AreaInfo;
import zaltavel.structures.graph.RidInfo;

public class AreaInformationPanel extends JPanel
{
	/**
	 * Receives the label and edge highlight requests made when a router is picked.
	 */
	MyRealDrawPanel drawArea;
	/**
	 * Appended to every router and area key, so the keys match the draw panel's labels for this
	 * AS.
	 */
	String currentAs;
	/**
	 * Stays null when the no-argument constructor is used alone, and then initPanelComponent and
	 * updateRouterList do nothing.
	 */
	private AreaInfo areaInfo;

	//{{DECLARE_CONTROLS
	javax.swing.JTextField txtAs = new javax.swing.JTextField();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
	javax.swing.JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
	javax.swing.JList routerList = new javax.swing.JList();
	javax.swing.JTextField txtArea = new javax.swing.JTextField();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JCheckBox extChk = new javax.swing.JCheckBox();
	javax.swing.JTextField txtAbr = new javax.swing.JTextField();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JTextField txtAsbr = new javax.swing.JTextField();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JCheckBox abrChk = new javax.swing.JCheckBox();
	javax.swing.JCheckBox asbrChk = new javax.swing.JCheckBox();
	javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
	javax.swing.JCheckBox transitChk = new javax.swing.JCheckBox();
	//}}

	public AreaInformationPanel()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		setSize(433,251);
		txtAs.setDisabledTextColor(java.awt.Color.black);
		txtAs.setEnabled(false);
		add(txtAs);
		txtAs.setBounds(23,67,113,20);
		JLabel2.setText("As");
		add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		JLabel2.setBounds(23,48,23,18);
		JLabel6.setText("Area's linked routers");
		add(JLabel6);
		JLabel6.setForeground(java.awt.Color.black);
		JLabel6.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		JLabel6.setBounds(248,5,111,19);
		JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		add(JScrollPane2);
		JScrollPane2.setBounds(203,23,195,115);
		JScrollPane2.getViewport().add(routerList);
		routerList.setBounds(0,0,175,111);
		txtArea.setDisabledTextColor(java.awt.Color.black);
		txtArea.setEnabled(false);
		add(txtArea);
		txtArea.setBounds(23,23,113,20);
		JLabel1.setText("Area Id");
		add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		JLabel1.setBounds(23,6,40,19);
		extChk.setText("External import allowed");
		extChk.setActionCommand("External import allowed");
		add(extChk);
		extChk.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		extChk.setBounds(23,213,153,18);
		txtAbr.setEditable(false);
		add(txtAbr);
		txtAbr.setBackground(java.awt.Color.white);
		txtAbr.setBounds(23,115,64,21);
		JLabel3.setText("# Abr in area");
		add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		JLabel3.setBounds(23,99,82,14);
		txtAsbr.setEditable(false);
		add(txtAsbr);
		txtAsbr.setBackground(java.awt.Color.white);
		txtAsbr.setBounds(23,161,65,20);
		JLabel4.setText("# Asbr in area");
		add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		JLabel4.setBounds(23,145,82,14);
		abrChk.setText("Abr");
		abrChk.setActionCommand("Abr");
		add(abrChk);
		abrChk.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		abrChk.setBounds(204,142,48,24);
		asbrChk.setText("Asbr");
		asbrChk.setActionCommand("Asbr");
		add(asbrChk);
		asbrChk.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		asbrChk.setBounds(259,141,47,26);
		add(JComboBox1);
		JComboBox1.setBounds(203,174,195,22);
		transitChk.setText("Transit area");
		transitChk.setActionCommand("External import allowed");
		add(transitChk);
		transitChk.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		transitChk.setBounds(23,190,153,18);
		//}}

		//{{REGISTER_LISTENERS
		SymListSelection lSymListSelection = new SymListSelection();
		routerList.addListSelectionListener(lSymListSelection);
		SymItem lSymItem = new SymItem();
		JComboBox1.addItemListener(lSymItem);
		//}}
	}

	/**
	 * this() must come first, because it creates the controls and registers the listeners.
	 * areaInfo is stored before initPanelComponent, since the combo selection made there calls
	 * updateRouterList through the listener, and that method reads areaInfo.
	 */
	public AreaInformationPanel(AreaInfo areaInfo,String as,MyRealDrawPanel drawArea)
	{
		this();//This is the default constructor
    this.areaInfo = areaInfo;
    this.currentAs=as;
    this.drawArea=drawArea;
    initPanelComponent();
  }


	void JComboBox1_itemStateChanged(ItemEvent event)
	{
	  // Index 0 is "Show All Router" and 1 is "Show only Border Router". With nothing selected
	  // this is -1, which updateRouterList treats like any other non-zero value and so applies the
	  // border filter.
	  int decision = JComboBox1.getSelectedIndex();
    updateRouterList(decision);
  }

  private void initPanelComponent()
  {
    if( this.areaInfo != null)
    {
      // The items are added here rather than in the no-argument constructor, so an empty panel
      // shows an empty combo.
      JComboBox1.addItem("Show All Router");
      JComboBox1.addItem("Show only Border Router");
      JComboBox1.setSelectedIndex(0);
      txtArea.setText(this.areaInfo.getAreaId());
      txtAs.setText(this.currentAs);
      txtAbr.setText(this.areaInfo.getAbrNumber());
      txtAsbr.setText(this.areaInfo.getAsbrNumber());
      // Only the exact string "1" ticks the box, and any other value clears it.
      if(this.areaInfo.importExternal().equals("1"))
        extChk.setSelected(true);
      else
        extChk.setSelected(false);
      // The transit flag is an int, and only the value 1 ticks the box.
      if(this.areaInfo.getTransitArea()==1)
        transitChk.setSelected(true);
      else
        transitChk.setSelected(false);
    }
  }


  void routerList_valueChanged(ListSelectionEvent event)
	{
	  //get the selected router
	  RidInfo routerInfo = (RidInfo)routerList.getSelectedValue();
    // getSelectedValue gives null when nothing is selected, for example once updateRouterList has
    // installed a new model.
    if(routerInfo!= null)
    {
      StringBuffer routerKey = new StringBuffer();
      // For router id R1 in AS AS1 the key is "R1_ROUTER_AS1".
      routerKey.append(routerInfo.getRid()).append("_ROUTER_").append(currentAs);
      this.drawArea.setCustomSelectedLabel(routerKey.toString(),1);
      if(routerInfo.isAbr())
        this.abrChk.setSelected(true);
      else
        this.abrChk.setSelected(false);
      if(routerInfo.isAsbr())
        this.asbrChk.setSelected(true);
      else
        this.asbrChk.setSelected(false);
      //related to the router selected, we have to select the corresponding edge
      StringBuffer edgeKey = new StringBuffer();
      StringBuffer areaKey = new StringBuffer();
      areaKey.append(this.areaInfo.getAreaId()).append("_AREA_").append(this.currentAs);
      // Continuing that example, in area 0 the edge key is "0_AREA_AS1-R1_ROUTER_AS1#0": the area
      // key, a dash, the router key and the fixed suffix.
      edgeKey.append(areaKey.toString()).append("-").append(routerKey.toString()).append("#0");
      this.drawArea.setCustomSelectedEdge(edgeKey.toString());
      }else
      {
        // The label call is repeated with an empty key and both check boxes are cleared. The edge
        // highlight is not changed on this path.
        this.drawArea.setCustomSelectedLabel("",1);
        this.abrChk.setSelected(false);
        this.asbrChk.setSelected(false);
      }
  }


  // decision 0 lists every router, any other value only the border routers
  private void updateRouterList(int decision)
  {
    // With no AreaInfo the list keeps whatever model it already had.
    if(this.areaInfo!= null)
    {
      Vector v = areaInfo.getRouterInfo();
      // A fresh model is built on each call, so old entries and the current selection are dropped,
      // and repeated item events give the same list.
      DefaultListModel Model = new DefaultListModel();
      // A null or empty vector still installs the empty model, which clears the list.
      if(v!= null && !v.isEmpty())
      {
        Enumeration enumeration = v.elements();
        while(enumeration.hasMoreElements())
        {
          RidInfo rInfo = (RidInfo)enumeration.nextElement();
          // Example: with routers A (ABR), B (plain) and C (ASBR) in that order, decision 1 lists
          // A and C, and decision 0 lists A, B and C.
          if(decision != 0)
          {
            if(rInfo.isAbr() || rInfo.isAsbr())
            {
              Model.addElement(rInfo);
            }
          }else
          {
            Model.addElement(rInfo);
          }
        }
      }
      this.routerList.setModel(Model);
    }
  }


	class SymListSelection implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent event)
		{
			Object object = event.getSource();
			if (object == routerList)
				routerList_valueChanged(event);
		}
	}

	class SymItem implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if (object == JComboBox1)
				JComboBox1_itemStateChanged(event);
		}
	}
}
