/*
 * Shows two lists of area names in a fixed-size modal dialog. The two-argument constructor first
 * runs the no-argument one to place every component at absolute coordinates, then fills one list
 * from each Vector. The dialog starts hidden. Because it is modal, the caller's setVisible(true)
 * blocks until the ok handler hides it again.
 */
package zaltavel.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Dialog that lists the retrieved and the not retrieved areas
 */
public class RetrievedAreaDetailPanel extends JDialog {

  /**
   * Routes each action event by comparing its source with the button fields by identity, then
   * calls that button's handler method.
   */
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1) {
        JButton1_actionPerformed(event);
      }
    }
  }


  /**
   * With the null layout every component needs its own setBounds. setResizable(false) keeps the
   * fixed 301x186 size, so those hand-placed positions stay inside the window.
   */
  public RetrievedAreaDetailPanel() {

    setTitle("Area's retrieving information");
    setResizable(false);
    setModal(true);
    getContentPane().setLayout(null);
    setSize(301,186);
    setVisible(false);
    JLabel1.setText("Retrieved Areas");
    getContentPane().add(JLabel1);
    JLabel1.setForeground(java.awt.Color.black);
    JLabel1.setBounds(21,7,158,22);
    JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    getContentPane().add(JScrollPane1);
    JScrollPane1.setBounds(18,30,120,68);
    JScrollPane1.getViewport().add(retrievedList);
    retrievedList.setBounds(0,0,100,64);
    JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane2.setOpaque(true);
    getContentPane().add(JScrollPane2);
    JScrollPane2.setBounds(152,30,120,68);
    JScrollPane2.getViewport().add(notRetrievedList);
    notRetrievedList.setBounds(0,0,100,64);
    JLabel2.setText("Not retrieved areas");
    getContentPane().add(JLabel2);
    JLabel2.setForeground(java.awt.Color.black);
    JLabel2.setBounds(153,9,126,20);
    JButton1.setText("ok");
    JButton1.setActionCommand("ok");
    getContentPane().add(JButton1);
    JButton1.setBounds(214,117,56,18);
    JButton3.setText("?");
    JButton3.setActionCommand("?");
    getContentPane().add(JButton3);
    JButton3.setBounds(152,117,56,18);
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
  }

  /**
   * Java runs field initializers before the constructor body, so these components already exist
   * when the constructor above configures them, even though they are declared after it.
   */
  JLabel JLabel1 = new javax.swing.JLabel();
  JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
  JList retrievedList = new javax.swing.JList();
  JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
  JList notRetrievedList = new javax.swing.JList();
  JLabel JLabel2 = new javax.swing.JLabel();
  JButton JButton1 = new javax.swing.JButton();
  JButton JButton3 = new javax.swing.JButton();

  /**
   * Copies each Vector into its own new list model, keeping the Vector's order. Every element is
   * cast to String, so any other element type throws ClassCastException. An empty Vector gives an
   * empty list.
   */
  public RetrievedAreaDetailPanel(Vector retrievedAreas,
      Vector notRetrievedAreas) {
    this();
    DefaultListModel model = new DefaultListModel();
    Enumeration enum1 = retrievedAreas.elements();
    while (enum1.hasMoreElements()) {
      String currentArea = (String) enum1.nextElement();
      model.addElement(currentArea);
    }
    retrievedList.setModel(model);
    DefaultListModel model2 = new DefaultListModel();
    Enumeration enum2 = notRetrievedAreas.elements();
    while (enum2.hasMoreElements()) {
      String currentArea = (String) enum2.nextElement();
      model2.addElement(currentArea);
    }
    notRetrievedList.setModel(model2);

  }

  /**
   * Hides the dialog rather than disposing it, which also returns control to the caller that made
   * this modal dialog visible.
   */
  void JButton1_actionPerformed(ActionEvent event) {

    setVisible(false);
  }
}
