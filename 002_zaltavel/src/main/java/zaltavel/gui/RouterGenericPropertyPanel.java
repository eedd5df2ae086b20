/*
 * Swing panel that shows a router's ID in a read-only text field, its ABR and ASBR flags as check
 * boxes, and its interfaces in a table inside a scroll pane. The no-argument constructor builds
 * the fixed layout, and the full constructor calls it first, then fills the field and boxes and
 * installs a table model over the given headers and rows.
 */
package zaltavel.gui;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

public class RouterGenericPropertyPanel
	extends JPanel
	{
		//Table model holding the interface data shown in the table
		static class MyTableModel extends  AbstractTableModel {
			
			String[] columnNames;
			
			Object[][] data;
			
			public MyTableModel(String[] columns,Object[][] inputdata) {
				columnNames=columns;
				data=inputdata;
			}
			
			/**
			 * The column class is taken from the row 0 cell, so the data needs at least one row
			 * with non-null values in row 0.
			 */
			public Class getColumnClass(int c){
				return getValueAt(0, c).getClass();
			}
			public int getColumnCount() {
				return columnNames.length;
			}
		
			public String getColumnName(int col) {
				return columnNames[col];
			}
		
			public int getRowCount() {
				return data.length;
			}

			public Object getValueAt(int row, int col) {
				return data[row][col];
			}
			
			/**
			 * Writes each row's cells on one line to standard output, then a separator line.
			 */
			private void printDebugData() {
				int numRows=getRowCount();
				int numCols=getColumnCount();
				
				for(int i=0;i<numRows;i++) {
					System.out.print("    row "+i+":");
					for(int j=0;j<numCols;j++) {
						System.out.print("  "+data[i][j]);
					}
					System.out.println();
				}
				System.out.println("--------------------------");
			}
		}
		
	//Main class constructor
	public RouterGenericPropertyPanel() {
		
		// With a null layout, each setBounds call below fixes a component's absolute position and
		// size.
		setLayout(null);
		setSize(729,298);
		// Disabling the field blocks editing, and the black disabled color keeps the ID readable.
		JRid.setDisabledTextColor(Color.black);
		JRid.setEnabled(false);
		add(JRid);
		JRid.setBounds(16,232,108,22);
		JLabel1.setText("Router ID");
		add(JLabel1);
		JLabel1.setBounds(17,258,111,22);
		chkAbr.setText("ABR");
		chkAbr.setActionCommand("ABR");
		add(chkAbr);
		chkAbr.setBounds(166,233,49,21);
		chkAsbr.setText("ASBR");
		chkAsbr.setActionCommand("ASBR");
		add(chkAsbr);
		chkAsbr.setBounds(240,233,57,20);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(16,27,680,169);
		JTable1.setRowHeight(25);
		JScrollPane1.getViewport().add(JTable1);
		JTable1.setBackground(Color.white);
		JTable1.setBounds(0,0,676,0);
		JLabel2.setText("Detailed information on router's interfaces");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setBounds(220,2,434,20);
	}
	
	//variables declaration
	 JTextField JRid = new JTextField();
	 JLabel JLabel1 = new JLabel();
	 JCheckBox chkAbr = new JCheckBox();
	 JCheckBox chkAsbr = new JCheckBox();
	 JScrollPane JScrollPane1 = new JScrollPane();
	 JTable JTable1 = new JTable();
	 JLabel JLabel2 = new JLabel();
	
	
	private boolean DEBUG=true;
	private MyTableModel tableModel;

	//constructor with all info
	public RouterGenericPropertyPanel(String id,boolean isABR,boolean isASBR,String[] headers, Object[][] data) {
		//Main constructor
		this();
		
		//fills the text field with Router Id value
		JRid.setText(id);
		
		//Set the Checkbox according the boolean values passed
		chkAbr.setSelected(isABR);
		chkAsbr.setSelected(isASBR);
		
		// The model keeps the given arrays without copying them and does not override setValueAt,
		// so the table's cells stay read-only.
		tableModel=new MyTableModel(headers,data);
		JTable1.setModel(tableModel);
	}
}
