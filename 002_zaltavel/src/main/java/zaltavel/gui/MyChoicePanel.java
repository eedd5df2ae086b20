/*
 * Offers two ways forward when no data was found for an IP: search another device in the net, or
 * retry with new input. setPanelComponent sets the labels, preselects and enables the buttons and
 * stores a warning code. showDialog shows that warning once, and fillInput reports the choice into
 * a ChoicePanelData.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import zaltavel.structures.gui.ChoicePanelData;
import zaltavel.utility.MyConst;

public class MyChoicePanel extends JPanel
{
	/**
	 * Warning code for showWarningDialog; -1 means none, and showWarningDialog resets it to -1
	 * whenever it runs.
	 */
	private int showDialogNumber = -1;
	JLabel first = new JLabel();
	JLabel JLabel2 = new JLabel();
	JRadioButton second = new JRadioButton();
	JRadioButton third = new JRadioButton();
	/**
	 * Makes second and third mutually exclusive once setRadioStatus has run.
	 */
	ButtonGroup group = new ButtonGroup();
	

	public MyChoicePanel()
	{
		setLayout(null);
		setSize(478, 294);
		first.setText("No data available for ip ");
		add(first);
		first.setForeground(Color.black);
		first.setFont(new Font("Dialog", Font.BOLD, 14));
		first.setBounds(11, 5, 366, 43);
		JLabel2.setText("Select an option to proceed");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel2.setBounds(11, 51, 221, 34);
		second.setText("Find from another device in net");
		second.setActionCommand("Find from another device in net");
		add(second);

		second.setFont(new Font("Dialog", Font.PLAIN, 12));
		second.setBounds(19, 93, 349, 25);
		third.setText("Try again with a new input");
		third.setActionCommand("Try again with a new input");
		add(third);

		third.setFont(new Font("Dialog", Font.PLAIN, 12));
		third.setBounds(19, 132, 197, 27);
		setRadioStatus();
		setBorderPanel();
	}

	/**
	 * Fill input with data
	 */
	public void fillInput(ChoicePanelData choiceData)
	{
		// Code MyConst.FIND_FROM_ANOTHER_DEVICE for searching another device in the net. Anything else, including nothing
		// selected, is MyConst.TRY_AGAIN.
		if (second.isSelected())
		{
			choiceData.setSelectedOption(MyConst.FIND_FROM_ANOTHER_DEVICE);
		}
		else
		{
			choiceData.setSelectedOption(MyConst.TRY_AGAIN);
		}
	}

	private void setBorderPanel()
	{
		setBorder(javax.swing.BorderFactory.createEtchedBorder());

	}

	/**
	 * Handles component status 
	 */
	public void setPanelComponent(
		String ip,
		String net,
		boolean firstEnable,
		boolean secondEnable,
		int checked,
		int showDialogNumber)
	{
		// A space is appended before the IP on top of the prefix's own trailing space, so the
		// label shows two spaces before the IP; the same holds for net below.
		StringBuffer aux = new StringBuffer("No data available for ip ");

		aux.append(new StringBuffer(" ").append(ip).toString());
		
		first.setText(aux.toString());
		aux = new StringBuffer("Find from another device in net ");
		aux.append(new StringBuffer(" ").append(net).toString());
		second.setText(aux.toString());

		// MyConst.FIND_FROM_ANOTHER_DEVICE selects second and any other value selects third, so exactly one option is selected
		// after this call.
		if (checked == MyConst.FIND_FROM_ANOTHER_DEVICE)
		{
			second.setSelected(true);
		}
		else
		{
			third.setSelected(true);
		}
		// Enabling does not depend on selection, so a button can be selected and still disabled.
		second.setEnabled(firstEnable);
		third.setEnabled(secondEnable);
		this.showDialogNumber = showDialogNumber;
		

	}

	private void setRadioStatus()
	{
		group.add(second);
		group.add(third);
	}
	
	/**
	 * Manages warning dialog when ip not longer belong this device
	 */
	public void showDialog()
	{
		if (showDialogNumber != -1)
		{
			showWarningDialog();
		}
	}

	private void showWarningDialog()
	{
		// Only code 1 has a message; any other code shows nothing but is still cleared.
		switch (showDialogNumber)
		{
			case 1 :
				JOptionPane.showMessageDialog(
					this,
					"Update DB from different interface, but ip don't belong it anymore",
					"Warning",
					JOptionPane.WARNING_MESSAGE);
				break;
		}
		// Clearing makes the warning one-shot until setPanelComponent stores a new code.
		showDialogNumber = -1;
	}

}
