/*
 * Builds a hidden window that shows one area's details in a tabbed pane. The three-argument
 * constructor first runs the no-argument one to lay out the frame and the tab pane. It then asks a
 * new TopologyDatabase for the area's full information for the given AS, wraps it in an
 * AreaInformationPanel and adds that panel as the "General" tab.
 */
package zaltavel.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import zaltavel.database.TopologyDatabase;
import zaltavel.structures.AreaInfo;

public class AreaInformation extends JFrame
{

  private AreaInformationPanel      areaInformationPanel;

	//{{DECLARE_CONTROLS
	javax.swing.JTabbedPane JTabbedPane1 = new javax.swing.JTabbedPane();
	//}}

	public AreaInformation()
	{
		//{{INIT_CONTROLS
		setTitle("Area Information");
		getContentPane().setLayout(null);
		setSize(442,311);
		setVisible(false);
		getContentPane().add(JTabbedPane1);
		JTabbedPane1.setBounds(4,2,426,267);
		//}}
		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		//}}
	}

	public AreaInformation(String areaId, String currentAs,MyRealDrawPanel drawArea)
	{
		this();//This is the default constructor
    TopologyDatabase topoDB = new TopologyDatabase();
		// This sets the areaInformationPanel field, so it has to run before addPanelToTabPane
		// reads that field.
		initAreaInformationPanel(areaId,topoDB,currentAs,drawArea);
    addPanelToTabPane();
	}

  private void addPanelToTabPane()
  {
    JTabbedPane1.addTab("General",this.areaInformationPanel);
	}

  private void initAreaInformationPanel(String areaId, TopologyDatabase topoDB, String currentAs,MyRealDrawPanel drawArea)
	{
    AreaInfo areaInfo = topoDB.getAreaCompleteInformation(areaId,currentAs);
    this.areaInformationPanel = new AreaInformationPanel(areaInfo,currentAs,drawArea);
  }

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
		}
	}

}
