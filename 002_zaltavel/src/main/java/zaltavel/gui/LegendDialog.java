/*
 * Fixed-size colour key dialog. Small buttons act as colour swatches beside labels in four stacked
 * sections: router kinds, network kinds, areas and links. Only the close button has a listener,
 * and it hides the dialog rather than disposing it, so the same instance can be shown again. main
 * opens the dialog on its own.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class LegendDialog extends JDialog {

  /**
   * The JButton fields other than JButton7 are used only as coloured squares; their numbering does
   * not follow their labels, which are paired by vertical position.
   */
  JButton JButton1 = new JButton();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  JLabel JLabel3 = new JLabel();
  JLabel JLabel4 = new JLabel();
  JLabel JLabel5 = new JLabel();
  JButton JButton2 = new JButton();
  JButton JButton3 = new JButton();
  JButton JButton4 = new JButton();
  JLabel JLabel6 = new JLabel();
  JButton JButton5 = new JButton();
  JButton JButton6 = new JButton();
  JLabel JLabel7 = new JLabel();
  JLabel JLabel8 = new JLabel();
  JButton JButton7 = new JButton();
  JButton JButton8 = new JButton();
  JButton JButton9 = new JButton();
  JLabel JLabel9 = new JLabel();
  JLabel JLabel10 = new JLabel();
  JLabel JLabel11 = new JLabel();
  JLabel JLabel12 = new JLabel();
  JButton JButton10 = new JButton();
  JLabel JLabel13 = new JLabel();

  /**
   * Lays everything out at absolute positions with a null layout. From the top: router section to
   * about y 140, networks from 160, areas from 259, links from 324, and the close button at 441
   * within the 492-pixel height.
   */
  public LegendDialog() {
      setTitle("Legend");
      setResizable(false);
      getContentPane().setLayout(null);
      setSize(202,492);
      // Starts hidden, so a caller has to call setVisible(true) to show it.
      setVisible(false);
      getContentPane().add(JButton1);
      // Pairs with JLabel5 at y 40, "No ABR/ASBR support". The area swatch at JButton10 uses the
      // same yellow.
      JButton1.setBackground(Color.yellow);
      JButton1.setBounds(17,40,16,15);
      JLabel1.setText("Router Legend");
      getContentPane().add(JLabel1);
      JLabel1.setForeground(Color.black);
      JLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
      JLabel1.setBounds(5,0,174,35);
      JLabel2.setText("Only ABR support");
      getContentPane().add(JLabel2);
      JLabel2.setForeground(Color.black);
      JLabel2.setFont(new Font("Dialog", Font.PLAIN, 10));
      JLabel2.setBounds(53,93,109,17);
      JLabel3.setText("Only ASBR support");
      getContentPane().add(JLabel3);
      JLabel3.setForeground(Color.black);
      JLabel3.setFont(new Font("Dialog", Font.PLAIN, 10));
      JLabel3.setBounds(53,121,109,17);
      JLabel4.setText("ABR/ASBR support");
      getContentPane().add(JLabel4);
      JLabel4.setForeground(Color.black);
      JLabel4.setFont(new Font("Dialog", Font.PLAIN, 10));
      JLabel4.setBounds(53,66,109,17);
      JLabel5.setText("No ABR/ASBR support");
      getContentPane().add(JLabel5);
      JLabel5.setForeground(Color.black);
      JLabel5.setFont(new Font("Dialog", Font.BOLD, 10));
      JLabel5.setBounds(53,40,109,17);
      getContentPane().add(JButton2);
      // At y 67, this swatch lines up with JLabel4 "ABR/ASBR support" at y 66, not with JLabel2.
      JButton2.setBackground(new Color(255, 160, 255));
      JButton2.setBounds(17,67,16,15);
      getContentPane().add(JButton3);
      // At y 94, it matches JLabel2 "Only ABR support" at y 93.
      JButton3.setBackground(new Color(160, 160, 255));
      JButton3.setBounds(17,94,16,15);
      getContentPane().add(JButton4);
      // At y 121, it matches JLabel3 "Only ASBR support".
      JButton4.setBackground(new Color(37, 80, 252));
      JButton4.setBounds(17,121,16,15);
      JLabel6.setText("Network Legend");
      getContentPane().add(JLabel6);
      JLabel6.setForeground(Color.black);
      JLabel6.setFont(new Font("Dialog", Font.BOLD, 12));
      JLabel6.setBounds(8,160,174,21);
      getContentPane().add(JButton5);
      // Orange at y 196 marks Transit (JLabel7); JButton6 at y 222 marks Stub (JLabel8).
      JButton5.setBackground(Color.orange);
      JButton5.setBounds(17,196,16,15);
      getContentPane().add(JButton6);
      JButton6.setBackground(new Color(10, 165, 182));
      JButton6.setBounds(17,222,16,15);
      JLabel7.setText("Transit");
      getContentPane().add(JLabel7);
      JLabel7.setForeground(Color.black);
      JLabel7.setFont(new Font("Dialog", Font.BOLD, 10));
      JLabel7.setBounds(53,196,109,17);
      JLabel8.setText("Stub");
      getContentPane().add(JLabel8);
      JLabel8.setForeground(Color.black);
      JLabel8.setFont(new Font("Dialog", Font.BOLD, 10));
      JLabel8.setBounds(53,223,109,17);
      JButton7.setText("close");
      JButton7.setActionCommand("close");
      getContentPane().add(JButton7);
      JButton7.setBounds(47,441,93,18);
      getContentPane().add(JButton8);
      // Blue at y 356 marks Virtual links and black at y 381 marks Normal links.
      JButton8.setBackground(Color.blue);
      JButton8.setBounds(17,356,16,15);
      getContentPane().add(JButton9);
      JButton9.setBackground(Color.black);
      JButton9.setBounds(17,381,16,15);
      JLabel9.setText("Virtual");
      getContentPane().add(JLabel9);
      JLabel9.setForeground(Color.black);
      JLabel9.setFont(new Font("Dialog", Font.BOLD, 10));
      JLabel9.setBounds(53,356,109,17);
      JLabel10.setText("Normal");
      getContentPane().add(JLabel10);
      JLabel10.setForeground(Color.black);
      JLabel10.setFont(new Font("Dialog", Font.BOLD, 10));
      JLabel10.setBounds(52,379,109,17);
      JLabel11.setText("Link Legend");
      getContentPane().add(JLabel11);
      JLabel11.setForeground(Color.black);
      JLabel11.setFont(new Font("Dialog", Font.BOLD, 12));
      JLabel11.setBounds(9,324,174,21);
      JLabel12.setText("Area Legend");
      getContentPane().add(JLabel12);
      JLabel12.setForeground(Color.black);
      JLabel12.setFont(new Font("Dialog", Font.BOLD, 12));
      JLabel12.setBounds(10,259,174,21);
      getContentPane().add(JButton10);
      JButton10.setBackground(Color.yellow);
      JButton10.setBounds(17,291,16,15);
      JLabel13.setText("Area");
      getContentPane().add(JLabel13);
      JLabel13.setForeground(Color.black);
      JLabel13.setFont(new Font("Dialog", Font.BOLD, 10));
      JLabel13.setBounds(55,290,109,17);
      // Only JButton7 is wired, so clicking any swatch does nothing.
      SymAction lSymAction = new SymAction();
      JButton7.addActionListener(lSymAction);
  }

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton7)
        JButton7_actionPerformed(event);
    }
  }

  /**
   * Hides the dialog but keeps it, so its state and position survive until it is shown again.
   */
  void JButton7_actionPerformed(ActionEvent event) {
      setVisible(false);
  }

  /**
   * Opens the dialog standalone. Closing it only hides the window.
   */
  public static void main(String[] args) {
    LegendDialog p=new LegendDialog();
    p.setVisible(true);
  }


}
