package zaltavel.gui;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class TestPanel extends JPanel
{

    /**
     * Adds the five components at fixed positions under a null layout. The field initialisers run
     * before this constructor body.
     */
    public TestPanel()
    {
		setLayout(null);
		setSize(478,294);
		add(firstList);
		firstList.setBounds(36,52,181,192);
		add(textField);
		textField.setBounds(296,62,100,36);
		radioButton.setText("jradioButton");
		radioButton.setActionCommand("jradioButton");
		add(radioButton);
		radioButton.setBounds(330,135,36,36);
		add(secondList);
		secondList.setBounds(401,125,42,40);
		add(editorPane);
		editorPane.setBounds(338,233,30,11);
    }

	JList firstList = new JList();
	JTextField textField = new JTextField();
	JRadioButton radioButton = new JRadioButton();
	JList secondList = new JList();
	JEditorPane editorPane = new JEditorPane();
}
