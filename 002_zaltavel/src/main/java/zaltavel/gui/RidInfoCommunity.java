/*
 * Edits the SNMP community string of a Community object in a small modal dialog. The
 * Community-taking constructor lays out the components through the no-argument constructor, puts
 * the current value in the text field and puts the object's IP in the heading. Ok writes the
 * field's text back through setCommunity and hides the dialog. Cancel hides it and leaves the
 * object as it was.
 */
package zaltavel.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import zaltavel.structures.Community;

public class RidInfoCommunity extends JDialog {

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1) {
        JButton1_actionPerformed(event);
      } else if (object == JButton2) {
        JButton2_actionPerformed(event);
      }
    }
  }

  /**
   * Holds the value read when the dialog was built. It is used only to fill the text field, and
   * ref is the object that receives any edit.
   */
  private String community;
  private Community ref;

  public RidInfoCommunity() {

    setTitle("Community info");
    setResizable(false);
    setModal(true);
    getContentPane().setLayout(null);
    setSize(289, 154);
    setVisible(false);
    getContentPane().add(txtCommunity);
    txtCommunity.setBounds(13, 44, 124, 20);
    JLabel1.setText("Community");
    getContentPane().add(JLabel1);
    JLabel1.setForeground(new java.awt.Color(102, 102, 153));
    JLabel1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
    JLabel1.setBounds(13, 69, 124, 20);
    JButton1.setText("ok");
    JButton1.setActionCommand("ok");
    getContentPane().add(JButton1);
    JButton1.setBounds(165, 105, 71, 18);
    JButton2.setText("cancel");
    JButton2.setActionCommand("cancel");
    getContentPane().add(JButton2);
    JButton2.setBounds(84, 105, 73, 18);
    JLabel3.setText("Snmp community for ");
    getContentPane().add(JLabel3);
    JLabel3.setForeground(java.awt.Color.black);
    JLabel3.setBounds(10, 8, 214, 25);
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
  }

  /**
   * Calls getCommunity and getIp on comm, so comm must be non-null.
   */
  public RidInfoCommunity(Community comm) {
    this();
    community = comm.getCommunity();
    ref = comm;
    txtCommunity.setText(community);
    JLabel3.setText("Snmp community for " + comm.getIp());
  }

  JTextField txtCommunity = new javax.swing.JTextField();
  JLabel JLabel1 = new javax.swing.JLabel();
  JButton JButton1 = new javax.swing.JButton();
  JButton JButton2 = new javax.swing.JButton();
  JLabel JLabel3 = new javax.swing.JLabel();

  /**
   * Stores the text exactly as typed, with no trimming or check. An empty field stores an empty
   * string.
   */
  void JButton1_actionPerformed(ActionEvent event) {
    ref.setCommunity(txtCommunity.getText());
    setVisible(false);
  }

  /**
   * Cancel only hides the dialog, so ref keeps the value it had before.
   */
  void JButton2_actionPerformed(ActionEvent event) {

    setVisible(false);
  }
}
