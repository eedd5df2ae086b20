/*
 * Fixed-size 478 by 294 wizard panel that only shows a one-line message saying the intra-area
 * discovery finished, inside an etched border.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MyEndDiscoveryPanel extends JPanel {

	public MyEndDiscoveryPanel(){
		//imposto un layout set
		setLayout(null);
		setSize(478, 294);
		JLabel1.setText("Ospf Intra Area discovery wizard successfully completed");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.PLAIN, 14));
		JLabel1.setBounds(51, 92, 403, 64);
		setBorderPanel();
	}
	
	JLabel JLabel1 = new JLabel();	
	
	private void setBorderPanel(){
		setBorder(BorderFactory.createEtchedBorder());
	}
}
