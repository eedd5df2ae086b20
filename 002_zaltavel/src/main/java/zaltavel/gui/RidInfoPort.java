/*
 * Edits the SNMP port of a Port object in a small dialog. The Port-taking constructor lays out the
 * components through the no-argument constructor, shows the current port as text and puts the
 * object's IP in the heading. Ok parses the text as an int. On success it stores the number
 * through setPort and hides the dialog. On failure it shows a red hint and keeps the dialog open
 * with the object unchanged. Cancel hides the dialog without storing anything.
 */
package zaltavel.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import zaltavel.structures.Port;

public class RidInfoPort extends JDialog {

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
   * Holds the port read when the dialog was built. It is used only to fill the text field.
   */
  private int port;
  private Port ref;

  public RidInfoPort() {
    getContentPane().setLayout(null);
    setSize(289, 154);
    setVisible(false);
    getContentPane().add(txtPort);
    txtPort.setBounds(16, 45, 67, 20);
    JLabel2.setText("Port");
    getContentPane().add(JLabel2);
    JLabel2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
    JLabel2.setBounds(18, 72, 41, 15);
    JButton2.setText("cancel");
    JButton2.setActionCommand("cancel");
    getContentPane().add(JButton2);
    JButton2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
    JButton2.setBounds(86, 105, 73, 18);
    JButton1.setText("ok");
    JButton1.setActionCommand("ok");
    getContentPane().add(JButton1);
    JButton1.setBounds(167, 105, 71, 18);
    JLabel3.setText("Snmp info for ");
    getContentPane().add(JLabel3);
    JLabel3.setForeground(java.awt.Color.black);
    JLabel3.setBounds(10, 8, 214, 25);
    JMessage.setText("specify an integer value");
    getContentPane().add(JMessage);
    JMessage.setForeground(java.awt.Color.red);
    JMessage.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
    JMessage.setBounds(100, 47, 135, 18);
    // The hint stays hidden until a parse fails. A later valid entry closes the whole dialog, so
    // the hint never needs hiding again.
    JMessage.setVisible(false);
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
  }

  public RidInfoPort(Port targetPort) {
    this();
    port = targetPort.getPort();
    ref = targetPort;
    txtPort.setText(String.valueOf(port));
    JLabel3.setText("Snmp port for " + targetPort.getIp());
  }

  JTextField txtPort = new javax.swing.JTextField();
  JLabel JLabel2 = new javax.swing.JLabel();
  JButton JButton2 = new javax.swing.JButton();
  JButton JButton1 = new javax.swing.JButton();
  JLabel JLabel3 = new javax.swing.JLabel();
  JLabel JMessage = new javax.swing.JLabel();

  /**
   * Integer.valueOf accepts only an optional sign followed by digits. For example, "161" stores
   * 161, while "16a", " 161" (leading space) or an empty field throw NumberFormatException and
   * show the hint. No range is checked, so "-1" or "70000" are stored as given.
   */
  void JButton1_actionPerformed(ActionEvent event) {
    try {
      int newPort = Integer.valueOf(txtPort.getText()).intValue();
      ref.setPort(newPort);
      setVisible(false);

    } catch (NumberFormatException nfe) {
      JMessage.setVisible(true);
    }
  }

  /**
   * Cancel only hides the dialog, so ref keeps its port.
   */
  void JButton2_actionPerformed(ActionEvent event) {

    setVisible(false);
  }
}
