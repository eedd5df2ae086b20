/*
 * A fixed 865 by 712 frame with the caller's title; closing its window exits the whole JVM, not
 * just this frame.
 */
package zaltavel.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The frame that hosts the Client applet.
 */
public class ApplClient extends JFrame {

  public ApplClient(String title) {
    super(title);
    setSize(865,712);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
  }
}
