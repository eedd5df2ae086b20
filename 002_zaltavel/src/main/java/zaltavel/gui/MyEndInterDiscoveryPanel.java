/*
 * Fixed-size 478 by 294 panel that shows the closing message of the inter-area discovery wizard
 * inside an etched border.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
 * Il pannello di fine discovery specifico per l'inter area
 */

public class MyEndInterDiscoveryPanel extends JPanel {

	public MyEndInterDiscoveryPanel(){
		//imposto un layout set
		setLayout(null);
		setSize(478, 294);
		JLabel1.setText("Ospf Inter discovery wizard successfully completed");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.PLAIN, 14));
		JLabel1.setBounds(67, 92, 371, 64);
		setBorderPanel();
	}
	
	JLabel JLabel1 = new JLabel();	
	
	private void setBorderPanel(){
		setBorder(BorderFactory.createEtchedBorder());
	}
}
