/*
 * Error panel with a fixed layout: a title label above a read-only text area inside a scroll pane,
 * all inside an etched border. Callers fill in the message through setPanelComponent.
 */
package zaltavel.gui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//pannello per la gestione di errori
class MyErrorPanel extends JPanel {

    public MyErrorPanel(){
		
		//imposto un layout set
		setLayout(null);
		setSize(478, 294);
		JLabel1.setText("Error Message Report");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setBounds(15, 29, 147, 23);
		
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(13, 87, 441, 119);
		JMessageArea.setEditable(false);
		// The text area goes into the viewport so that scroll bars can appear when the message is
		// larger than the 441 by 119 view.
		JScrollPane1.getViewport().add(JMessageArea);
		JMessageArea.setBounds(0, 0, 438, 116);
		setBorderPanel();
	}
	
	JLabel JLabel1 = new JLabel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JTextArea JMessageArea = new JTextArea();
	
	//imposta il bordo del pannello
	private void setBorderPanel(){
		setBorder(BorderFactory.createEtchedBorder());
	}
	
	/**
	 * Replaces any earlier message instead of appending to it.
	 */
	public void setPanelComponent(String errorMessage){
		JMessageArea.setText(errorMessage);
	}
}
