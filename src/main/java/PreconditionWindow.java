/*
 * A window with a text field, an Add button and a Close button, used to enter preconditions one at
 * a time. Each Add wraps the field text in a Precondition, appends it to the shared Preconditions,
 * passes that collection to the full description, clears the field and returns focus to it. It
 * also refreshes the dependency combo box and state of the InputDialog or the ActionAppend,
 * depending on which constructor built the window. The three constructors lay out the same widgets
 * and differ in the caller they keep, the title, the Close mnemonic and the flags.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

//precondition windows facilitates the declaration of preconditions
public class PreconditionWindow extends JFrame implements ActionListener,
		KeyListener {

	/**
	 * The collections and the callers are held by reference, so an Add here changes the objects
	 * the caller passed in.
	 */
	private FullDescription fullDescription;
	private Preconditions preconditions;
	private InputDialog inputDialog;
	private ActionAppend actionAppend;
	private JPanel mainPanel;
	private JButton btnAddDependency;
	private JTextField txfNewDependency;
	private JButton btnClose;
	/**
	 * These two flags decide which caller actionPerformed refreshes. With the first constructor
	 * both stay false, and no caller is refreshed.
	 */
	private boolean inputDialogActive;
	private boolean actionAppendActive;

	/**
	 * Unlike the other two constructors, the Close button gets no Alt+C mnemonic here.
	 */
	public PreconditionWindow(FullDescription f, Preconditions p) {// constructor without an input dialog
		super("Preconditions");
		fullDescription = f;
		preconditions = p;

		mainPanel = new JPanel();

		btnAddDependency = new JButton("Add");
		btnAddDependency.addActionListener(this);
		btnAddDependency.setMnemonic(KeyEvent.VK_A);
		btnAddDependency.addKeyListener(this);

		txfNewDependency = new JTextField();
		txfNewDependency.setSize(15, 150);
		// The panel's FlowLayout and pack use this preferred size of 90 by 40 for the field.
		txfNewDependency.setPreferredSize(new Dimension(90, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);

		// BorderLayout constraints are ignored by the JPanel's default FlowLayout, so the widgets
		// appear in the order they are added.
		mainPanel.add(txfNewDependency, BorderLayout.NORTH);
		mainPanel.add(btnAddDependency, BorderLayout.CENTER);
		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);
		setLocation(100, 100);
		setVisible(true);
		pack();

		// actionAppendActive keeps its default false, so the ActionAppend branch never runs for
		// this window.
		inputDialogActive = false;

	}

	public PreconditionWindow(FullDescription f, Preconditions p,//constructor called after ADD action
			InputDialog id) {
		super("Add preconditions");

		fullDescription = f;
		preconditions = p;
		inputDialog = id;

		mainPanel = new JPanel();

		btnAddDependency = new JButton("Add");
		btnAddDependency.addActionListener(this);
		btnAddDependency.setMnemonic(KeyEvent.VK_A);
		btnAddDependency.addKeyListener(this);

		txfNewDependency = new JTextField();
		txfNewDependency.setSize(15, 150);
		txfNewDependency.setPreferredSize(new Dimension(90, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.setMnemonic(KeyEvent.VK_C);
		btnClose.addKeyListener(this);

		mainPanel.add(txfNewDependency, BorderLayout.NORTH);
		mainPanel.add(btnAddDependency, BorderLayout.CENTER);
		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);
		setLocation(100, 100);
		setVisible(true);
		pack();

		// Only the InputDialog is refreshed for windows made by this constructor.
		inputDialogActive = true;

	}

	public PreconditionWindow(FullDescription f, Preconditions p,//constructor called after ADD action in ActionAppend
			ActionAppend id) {
		super("Add Preconditions");

		fullDescription = f;
		preconditions = p;
		actionAppend = id;

		mainPanel = new JPanel();

		btnAddDependency = new JButton("Add");
		btnAddDependency.addActionListener(this);
		btnAddDependency.setMnemonic(KeyEvent.VK_A);
		btnAddDependency.addKeyListener(this);

		txfNewDependency = new JTextField();
		txfNewDependency.setSize(15, 150);
		txfNewDependency.setPreferredSize(new Dimension(90, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.setMnemonic(KeyEvent.VK_C);
		btnClose.addKeyListener(this);

		mainPanel.add(txfNewDependency, BorderLayout.NORTH);
		mainPanel.add(btnAddDependency, BorderLayout.CENTER);
		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);
		setLocation(100, 100);
		setVisible(true);
		pack();

		inputDialogActive = false;
		// Only the ActionAppend is refreshed for this window, through its updateDepComboBox and
		// updatePrestate.
		actionAppendActive = true;
	}

	public void actionPerformed(ActionEvent e) {

		// Events from keyPressed keep the button as their source, so Enter on Add takes this
		// branch like a click.
		if (e.getSource() == btnAddDependency) {
			// The text is not checked, so an empty field adds a Precondition with empty text.
			Precondition newPrec = new Precondition(txfNewDependency.getText());
			preconditions.addPrecondition(newPrec);
			// The whole collection is handed over again on each Add, not only the new entry.
			fullDescription.addPreconditions(preconditions);

			txfNewDependency.setText("");

			if (inputDialogActive) {
				inputDialog.updateDepComboBox();
				inputDialog.updatePrestate();
			}
			if (actionAppendActive) {
				actionAppend.updateDepComboBox();
				actionAppend.updatePrestate();
			}

			// Unlike the postcondition window, focus returns to the field after every Add,
			// whichever caller was refreshed.
			txfNewDependency.requestFocus();
			txfNewDependency.revalidate();
		}

		else if (e.getSource() == btnClose) {
			dispose();
		}

	}

	public void keyPressed(KeyEvent e) {
		// The listener is on the buttons only, so Enter acts on the focused button and never on
		// the text field.
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			ActionEvent actionEvent = new ActionEvent(e.getSource(),
					0, "");
			actionPerformed(actionEvent);
		}

	}

	public void keyReleased(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {

	}

}
