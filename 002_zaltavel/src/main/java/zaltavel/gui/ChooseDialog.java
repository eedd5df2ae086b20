/*
 * A modal dialog that lists networks or areas for one AS and writes the chosen entry back into a
 * parent input panel. One constructor takes a MyInputPanel and the other a MyInterInputPanel;
 * isIntraParent records which one was given, so the ok handler writes into that panel. The net
 * flag chooses the label text and whether the choice goes to the JIpNetText or the JAreaIdText
 * field. Both buttons hide the dialog, and cancel writes nothing.
 */
package zaltavel.gui;

import javax.swing.JDialog;

public class ChooseDialog extends JDialog
{
	
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
		}
	}
	
	public ChooseDialog()
	{
		setTitle("Available network");
		setResizable(false);
		setModal(true);
		getContentPane().setLayout(null);
		setSize(217,270);
		setVisible(false);
		JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		getContentPane().add(JScrollPane1);
		JScrollPane1.setBounds(20,44,170,131);
		JScrollPane1.getViewport().add(JList1);
		JList1.setBounds(0,0,150,127);
		JButton1.setText("ok");
		JButton1.setActionCommand("ok");
		getContentPane().add(JButton1);
		JButton1.setBounds(129,204,59,21);
		JButton2.setText("cancel");
		JButton2.setActionCommand("cancel");
		getContentPane().add(JButton2);
		JButton2.setBounds(22,204,81,21);
		JLabel1.setText("Select a network");
		getContentPane().add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setBounds(21,13,170,23);
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
	}
	/**
	 * Field initializers run before any constructor body, whatever their position in the class, so
	 * these controls exist when the no-argument constructor lays them out.
	 */
	javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
	javax.swing.JList JList1 = new javax.swing.JList();
	private boolean net;
	
	private MyInputPanel intraparent;
	private MyInterInputPanel interparent;
	/**
	 * True means only intraparent is set, and false means only interparent is set; the other one
	 * stays null.
	 */
	boolean isIntraParent;
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JButton JButton2 = new javax.swing.JButton();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	
	public ChooseDialog(java.util.Vector info,String as,boolean net,MyInputPanel parent)
	{
		this();
		isIntraParent = true;
		intraparent = parent;

		this.net=net;
		
		if(net)
			JLabel1.setText( "Select a net for AS " + as);
		else
			JLabel1.setText( "Select an area for AS " + as);
		
		
		// The ok handler casts entries to String, so the vector is expected to hold Strings.
		JList1.setListData(info);
	}

	public ChooseDialog(java.util.Vector info,String as,boolean net,MyInterInputPanel parent)
	  {
	    this();
	    isIntraParent = false;
	    interparent = parent;
	    
	    this.net=net;
	    
	    if(net)
	      JLabel1.setText( "Select a net for AS " + as);
	    else
	      JLabel1.setText( "Select an area for AS " + as);
	    
	    JList1.setListData(info);
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		// net picks the field to fill, and isIntraParent picks which parent panel owns it.
		if(net)
		{
		  if(this.isIntraParent) {
	      intraparent.JIpNetText.setText((String)JList1.getSelectedValue());
		  } else {
        interparent.JIpNetText.setText((String)JList1.getSelectedValue());
		  }
		}else
		{
	     if(this.isIntraParent) {
        intraparent.JAreaIdText.setText((String)JList1.getSelectedValue());
       } else {
       interparent.JAreaIdText.setText((String)JList1.getSelectedValue());
	     } 
		}
	    // Hiding a modal dialog ends the blocking setVisible(true) call in the code that opened
	    // it.
	    setVisible(false);
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
	    setVisible(false);
	}
}
