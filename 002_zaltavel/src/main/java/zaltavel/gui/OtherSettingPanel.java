/*
 * Builds a fixed-size 381 by 161 panel that shows one bold title label.
 */
package zaltavel.gui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

class OtherSettingPanel extends JPanel{
	 	
		JLabel titleLabel=new JLabel();
		
		public OtherSettingPanel(){
				// With a null layout the label is placed only by its setBounds call below; without
				// that call it would have zero size and not appear.
				this.setLayout( null );
				this.setSize(381, 161);
				
				titleLabel.setText("Pannello contenente altre opzioni");
		    	this.add(titleLabel);
			    titleLabel.setFont(new Font("Dialog", Font.BOLD, 18));
			    titleLabel.setBounds(43,45,309,70);
				
		}
		
	  private void setBorderPanel(){
	    	//impostazioni per il nostro bordo
	        this.setBorder(BorderFactory.createEtchedBorder());
	       
	    }
		
		
		
}
