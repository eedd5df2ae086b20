package zaltavel.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import zaltavel.snmp.SnmpTableQuery;

/**
 * Simple panel for the SNMP setting. It allows the user to set some parameter
 * used when communicating, using the SNMP protocol.
 */
class SnmpSettingPanel extends JPanel {

	/**
	 * These fields hold the last accepted values. The text fields may hold unsaved edits, which
	 * abortChanges overwrites with these values.
	 */
	private int timeout;

	private int retries;

	private int port;

	private int repetitions;

	private int repeaters;

	/**
	 * Holds 3, 4 or 5, matching the combo entries User, Fast and Slow retrieving.
	 */
	private int tableRetrievedMode;

	JTextField txtTimeout = new JTextField();

	JLabel timeoutLabel = new JLabel();

	JLabel retriesLabel = new JLabel();

	JLabel portLabel = new JLabel();

	JLabel repetitionsLabel = new JLabel();

	JLabel repeatersLabel = new JLabel();

	JTextField txtRetries = new JTextField();

	JTextField txtPort = new JTextField();

	JTextField txtRepetitions = new JTextField();

	JTextField txtRepeaters = new JTextField();

	JLabel messageLabel = new JLabel();

	JButton advancedButton = new JButton();

	JComboBox tableModeCombo = new JComboBox();

	JLabel tableModeLabel = new JLabel();

	public SnmpSettingPanel() {

		// Null layout inside a fixed 381 by 161 panel; every component is placed by setBounds.
		setLayout(null);
		setSize(381, 161);
		add(txtTimeout);
		txtTimeout.setBounds(106, 15, 51, 16);
		timeoutLabel.setText("Timeout");
		add(timeoutLabel);
		timeoutLabel.setForeground(java.awt.Color.black);
		timeoutLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		timeoutLabel.setBounds(24, 7, 54, 32);
		retriesLabel.setText("Retries");
		add(retriesLabel);
		retriesLabel.setForeground(java.awt.Color.black);
		retriesLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		retriesLabel.setBounds(25, 48, 57, 20);
		portLabel.setText("Default port");
		add(portLabel);
		portLabel.setForeground(java.awt.Color.black);
		portLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		portLabel.setBounds(25, 84, 71, 22);
		repetitionsLabel.setText("Max-Repetitions");
		add(repetitionsLabel);
		repetitionsLabel.setForeground(java.awt.Color.black);
		repetitionsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		repetitionsLabel.setBounds(184, 14, 106, 17);
		repeatersLabel.setText("Non-Repeaters");
		add(repeatersLabel);
		repeatersLabel.setForeground(java.awt.Color.black);
		repeatersLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		repeatersLabel.setBounds(184, 47, 98, 20);
		add(txtRetries);
		txtRetries.setBounds(106, 51, 51, 16);
		add(txtPort);
		txtPort.setBounds(106, 86, 51, 16);
		add(txtRepetitions);
		txtRepetitions.setBounds(308, 15, 51, 16);
		add(txtRepeaters);
		txtRepeaters.setBounds(309, 48, 51, 16);
		messageLabel.setText("message");
		add(messageLabel);
		messageLabel.setForeground(java.awt.Color.red);
		messageLabel.setBounds(25, 142, 227, 18);
		advancedButton.setText("advanced options >>");
		advancedButton.setActionCommand("advanced options >>");
		add(advancedButton);
		advancedButton.setFont(new Font("Dialog", Font.PLAIN, 10));
		advancedButton.setBounds(23, 119, 133, 21);
		add(tableModeCombo);
		tableModeCombo.setBackground(new java.awt.Color(204, 204, 204));
		tableModeCombo.setForeground(java.awt.Color.black);
		tableModeCombo.setFont(new Font("Dialog", Font.PLAIN, 12));
		tableModeCombo.setBounds(183, 119, 150, 22);
		// The combo and its label both start hidden and are always toggled together, so their
		// visibility stays equal.
		tableModeCombo.setVisible(false);
		tableModeLabel.setText("Choose a table retrieving mode");
		add(tableModeLabel);
		tableModeLabel.setForeground(java.awt.Color.black);
		tableModeLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		tableModeLabel.setBounds(184, 98, 159, 24);
		tableModeLabel.setVisible(false);

		// This is the only call that fills the combo; a second call would add the three entries
		// again.
		setDefaultSetting();
		messageLabel.setVisible(false);

		SymAction lSymAction = new SymAction();
		advancedButton.addActionListener(lSymAction);
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {

			Object object = event.getSource();
			if (object == advancedButton)
				JButton1_actionPerformed(event);
		}
	}

	/**
	 * the listener associated with the ...<< button
	 */
	void JButton1_actionPerformed(ActionEvent event) {

		// enable/disable the two additional components
		tableModeLabel.setVisible(!tableModeLabel.isVisible());
		tableModeCombo.setVisible(!tableModeCombo.isVisible());

		// The test compares against the exact caption set in the constructor, so the two strings
		// must change together.
		if (advancedButton.getText().equals("advanced options >>"))
			advancedButton.setText("advanced options <<");
		else
			advancedButton.setText("advanced options >>");
	}

	/**
	 * this method is invoked when the user aborts a change into the panel this
	 * return old the panel to the state it has before the change
	 */
	public void abortChanges() {

		// Restores every field from the stored values and hides any error left by a rejected
		// setData.
		txtTimeout.setText(String.valueOf(timeout));
		txtRetries.setText(String.valueOf(retries));
		txtPort.setText(String.valueOf(port));
		txtRepetitions.setText(String.valueOf(repetitions));
		txtRepeaters.setText(String.valueOf(repeaters));
		messageLabel.setVisible(false);

		// choose the correct value for the table mode combo
		switch (tableRetrievedMode) {
		// A mode outside USER_RETRIEVING to SLOW_RETRIEVING matches no case and leaves the combo selection unchanged.
		case SnmpTableQuery.USER_RETRIEVING:
			tableModeCombo.setSelectedItem("User retrieving");
			break;

		case SnmpTableQuery.FAST_RETRIEVING:
			tableModeCombo.setSelectedItem("Fast retrieving");
			break;

		case SnmpTableQuery.SLOW_RETRIEVING:
			tableModeCombo.setSelectedItem("Slow retrieving");
			break;
		}
	}

	/**
	 * @return The current maximum number of repetitions parameter to use with
	 *         the getBulkRequest method.
	 */
	public int getMaxRepetitions() {
		return repetitions;
	}

	/**
	 * @return The current non-repeaters parameter to use with the getBulkRequest
	 *         method.
	 */
	public int getNonRepeaters() {
		return repeaters;
	}

	/**
	 * @return The default SNMP port set by the user.
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @return The current number of retries.
	 */
	public int getRetries() {
		return retries;
	}

	/**
	 * @return The current way used to say how a table has to be retrieved. It
	 *         could assume: 3 - user retrieving, 4 - fast retrieving, 5 - slow
	 *         retrieving
	 */
	public int getTableRetrievingMode() {
		return tableRetrievedMode;
	}

	/**
	 * @return The timeout value set in seconds.
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * Method for setting border of this panel (useful when it is embedded into
	 * a TabbedPane).
	 */
	private void setBorderPanel() {

		setBorder(BorderFactory.createEtchedBorder());
	}

	/**
	 * This method assigns internally the value set by the user on the TextField
	 * of this panel.
	 * 
	 * <p>
	 * It returns <code>true</code> if the users has entered valid data,
	 * <code>false</code> otherwise. Furthermore in the last case the method
	 * set an appropriate message in the label of this panel for the user.
	 */
	public boolean setData() {

		// all the field should contains a numeric value

		int timeout = 0;
		// Fields are parsed in screen order, and the first failure returns at once with that field
		// named. Nothing is stored until all fields parse, so a rejected call leaves every earlier
		// value in force. Integer.valueOf rejects empty text, surrounding spaces and decimals such
		// as 2.5, but accepts a sign, so -1 passes.
		try {
			timeout = Integer.valueOf(txtTimeout.getText()).intValue();

		} catch (NumberFormatException exc) {
			// the user has inserted an invalid data
			// he should insert a correct numeric value

			// First Set the proper message for that label
			messageLabel.setVisible(true);
			messageLabel.setText("Invalid Timeout field");

			return false;
		}

		int retries = 0;
		try {
			retries = Integer.valueOf(txtRetries.getText()).intValue();
		} catch (NumberFormatException exc) {
			// the user has inserted an invalid data
			// he should insert a correct numeric value

			// First Set the proper message for that label
			messageLabel.setVisible(true);
			messageLabel.setText("Invalid Retries field");

			return false;
		}

		int port = 0;
		try {
			port = Integer.valueOf(txtPort.getText()).intValue();
		} catch (NumberFormatException exc) {
			// the user has inserted an invalid data
			// he should insert a correct numeric value

			// First Set the proper message for that label
			messageLabel.setVisible(true);
			messageLabel.setText("Invalid Port field");

			return false;
		}

		int repetitions = 0;
		try {
			repetitions = Integer.valueOf(txtRepetitions.getText()).intValue();
		} catch (NumberFormatException exc) {
			// the user has inserted an invalid data
			// he should insert a correct numeric value

			// First Set the proper message for that label
			messageLabel.setVisible(true);
			messageLabel.setText("Invalid Max-Repetitions field");

			return false;
		}

		int repeaters = 0;
		try {
			repeaters = Integer.valueOf(txtRepeaters.getText()).intValue();
		} catch (NumberFormatException exc) {
			// the user has inserted an invalid data
			// he should insert a correct numeric value

			// First Set the proper message for that label
			messageLabel.setVisible(true);
			messageLabel.setText("Invalid Non-Repeaters field");

			return false;
		}

		// get the chosen value for the table retrieving mode
		int mode = 0;
		// These strings must match the combo entries exactly. Since the combo only holds those
		// three, one test always sets mode.
		String auxChoice = (String) tableModeCombo.getSelectedItem();
		if (auxChoice.equals("User retrieving"))
			mode = SnmpTableQuery.USER_RETRIEVING;
		if (auxChoice.equals("Fast retrieving"))
			mode = SnmpTableQuery.FAST_RETRIEVING;
		if (auxChoice.equals("Slow retrieving"))
			mode = SnmpTableQuery.SLOW_RETRIEVING;

		// The message is hidden only after all fields have passed.
		messageLabel.setVisible(false);

		// Now it is the correct time to store this data internally inside this
		// class
		setInternalData(timeout, retries, port, repetitions, repeaters, mode);

		// Returns to the user that the data inserted was valid
		return true;

	}

	/**
	 * Defines the default setting for all the textField of this panel. The
	 * default setting is: Timeout : 5 secs, Retries : 0 , Port : 161, Max-
	 * Repetitions : 50, Non-repeaters : 0.
	 */
	private void setDefaultSetting() {

		// Default port is 161
		timeout = 5;
		retries = 0;
		port = 161;

		repetitions = 50;
		repeaters = 0;

		// Update the current graphics element
		txtTimeout.setText(String.valueOf(timeout));
		txtRetries.setText(String.valueOf(retries));
		txtPort.setText(String.valueOf(port));
		txtRepetitions.setText(String.valueOf(repetitions));
		txtRepeaters.setText(String.valueOf(repeaters));

		// Settings for the ComboBox ChoiceBox
		tableModeCombo.addItem("Fast retrieving");
		tableModeCombo.addItem("Slow retrieving");
		tableModeCombo.addItem("User retrieving");
		// The combo order is Fast, Slow, User, which does not follow the codes 4, 5, 3. The
		// preselected entry and tableRetrievedMode must name the same mode.
		tableModeCombo.setSelectedItem("Slow retrieving");
		tableRetrievedMode = SnmpTableQuery.SLOW_RETRIEVING;
	}

	/**
	 * All the value set inside textField are stored in private data inside this
	 * class.
	 * 
	 * @param timeout
	 *            timeout in seconds.
	 * @param retries
	 *            number of retries.
	 * @param repetitions
	 *            parameter used by the getBulkRequest.
	 * @param repeaters
	 *            parameter used by the getBulkRequest.
	 * @param tableRetrievingMode
	 *            parameter for assigning the manner of retrieving a table.
	 * @param port
	 *            default port for an agent.
	 */
	private void setInternalData(int timeout, int retries, int port,
			int repetitions, int repeaters, int tableRetrievingMode) {

		this.timeout = timeout;
		this.retries = retries;
		this.port = port;
		this.repetitions = repetitions;
		this.repeaters = repeaters;

		// This is reached only after every field has parsed, so all six values are replaced
		// together.
		tableRetrievedMode = tableRetrievingMode;
	}
}
