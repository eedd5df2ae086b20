package zaltavel.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

/**
 * Simple frame for the SNMP setting. It allows the user to set some parameter
 * used when communicating, using the SNMP protocol.
 */
public class SettingFrame extends JFrame {

	private SnmpSettingPanel snmpPanel = new SnmpSettingPanel();

	private OtherSettingPanel otherPanel = new OtherSettingPanel();

	boolean frameSizeAdjusted = false;

	JTabbedPane tabbedPane = new JTabbedPane();

	JButton okButton = new JButton();

	JButton cancelButton = new JButton();

	public SettingFrame() {

		// Null layout: the tab pane and both buttons sit at fixed pixel positions inside the 401
		// by 255 frame.
		getContentPane().setLayout(null);
		setSize(401, 255);
		setVisible(false);
		getContentPane().add(tabbedPane);
		tabbedPane.setBounds(9, 7, 381, 193);
		okButton.setText("OK");
		okButton.setActionCommand("OK");
		getContentPane().add(okButton);
		okButton.setBounds(311, 221, 77, 22);
		cancelButton.setText("cancel");
		cancelButton.setActionCommand("OK");
		getContentPane().add(cancelButton);
		cancelButton.setBounds(218, 221, 77, 22);

		addPanelToTabPane();
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		cancelButton.addActionListener(lSymAction);
		SymWindow aSymWindow = new SymWindow(this);
		addWindowListener(aSymWindow);
	}

	static class SymWindow extends WindowAdapter {
        private final SettingFrame settingFrame;

		SymWindow(SettingFrame settingFrame) {
            this.settingFrame = settingFrame;
        }

        public void windowClosing(WindowEvent event) {

			Object object = event.getSource();
			if (object == settingFrame)
				settingFrame.SettingFrame_windowClosing(event);
		}
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param sTitle
	 *            Window title.
	 */
	public SettingFrame(String sTitle) {
		this();
		setTitle(sTitle);
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {

			Object object = event.getSource();
			if (object == okButton)
				JButton1_actionPerformed(event);
			else if (object == cancelButton)
				JButton2_actionPerformed(event);
		}
	}

	void JButton1_actionPerformed(ActionEvent event) {

		// setData stores the fields only when every one of them parses. On false the frame stays
		// open so the error message in the panel remains visible.
		if (snmpPanel.setData()) {
			// closes this panel
			setVisible(false);
		}

	}

	/**
	 * Cancel and window closing both reload the last stored values into the fields, so the next
	 * opening shows those values rather than the discarded text.
	 */
	void JButton2_actionPerformed(ActionEvent event) {
		// because the user aborts the operation
		// put old values into the textFileds
		snmpPanel.abortChanges();
		// closes this panel
		setVisible(false);
	}

	void SettingFrame_windowClosing(WindowEvent event) {

		// put old values into the textFileds
		snmpPanel.abortChanges();
		// closes this panel
		setVisible(false);
	}

	public void addNotify() {
		// Record the size of the window prior to calling parents
		// addNotify.
		Dimension size = getSize();

		// The size is recorded first because insets are only known once the peer exists. The frame
		// is then grown so the content keeps 401 by 255: insets of 4, 4, 23 and 4 give 409 by 282.
		super.addNotify();

		// The flag makes the growth happen once. A second addNotify would otherwise add the insets
		// again.
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		// Adjust size of frame according to the insets and menu
		// bar
		Insets insets = getInsets();
		JMenuBar menuBar = getRootPane().getJMenuBar();
		int menuBarHeight = 0;
		if (menuBar != null)
			menuBarHeight = menuBar.getPreferredSize().height;
		setSize(insets.left + insets.right + size.width, insets.top
				+ insets.bottom + size.height + menuBarHeight);
	}

	/**
	 * Add panels to tabbed pane.
	 * 
	 */
	private void addPanelToTabPane() {
		tabbedPane.addTab("SNMP", snmpPanel);

	}

	public int getSnmpMaxRepetitions() {
		return snmpPanel.getMaxRepetitions();
	}

	public int getSnmpNonRepeaters() {
		return snmpPanel.getNonRepeaters();
	}

	public int getSnmpPort() {
		return snmpPanel.getPort();
	}

	public int getSnmpRetries() {
		return snmpPanel.getRetries();
	}

	/**
	 * Get the current way used to retrieving the value of a table.
	 */
	public int getSnmpTableRetrievingMode() {
		return snmpPanel.getTableRetrievingMode();
	}

	/**
	 * Return timeout value set by the user, converted in milliseconds
	 */
	public int getSnmpTimeout() {
		// The panel stores whole seconds, so the default of 5 becomes 5000.
		return snmpPanel.getTimeout() * 1000;
	}

	public static void main(String args[]) {

		(new SettingFrame()).setVisible(true);
	}

	public void setVisible(boolean b) {

		// Each time the frame is shown it moves back to 50, 50, whatever position it was left at.
		if (b)
			setLocation(50, 50);
		super.setVisible(b);
	}
}
