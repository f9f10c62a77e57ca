/*
 * A window with a text field, an Add button and a Close button, used to enter postconditions one
 * at a time. Each Add wraps the field text in a Postcondition, appends it to the shared
 * Postconditions, passes that collection to the full description and clears the field. Then,
 * depending on which constructor built the window, it refreshes the InputDialog's or the
 * ActionAppend's postcondition combo box and state. The three constructors build the same layout
 * and differ only in the caller they keep, the title, the Close mnemonic and the two flags.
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

//deals with the specification of postconditions
public class PostConditionWindow extends JFrame implements ActionListener,
		KeyListener {

	/**
	 * The collections and the callers are held by reference, so changes made here are seen by
	 * whoever passed them in.
	 */
	private FullDescription fullDescription;
	private Postconditions postconditions;
	private InputDialog inputDialog;
	private ActionAppend actionAppend;
	private JPanel mainPanel;
	private JButton btnAddDependency;
	private JTextField txfNewPost;
	private JButton btnClose;
	/**
	 * These two flags choose which caller is refreshed after an Add. The first constructor leaves
	 * both false, so only the shared collections change.
	 */
	private boolean inputDialogActive;
	private boolean actionAppendActive;

	/**
	 * The Close button gets no Alt+C mnemonic here, unlike the other two constructors.
	 */
	public PostConditionWindow(FullDescription f, Postconditions p)// stores postconditions without an input dialog
	{
		super("Add Postconditions");
		fullDescription = f;
		postconditions = p;

		mainPanel = new JPanel();

		btnAddDependency = new JButton("Add");
		btnAddDependency.addActionListener(this);
		btnAddDependency.setMnemonic(KeyEvent.VK_A);
		btnAddDependency.addKeyListener(this);

		txfNewPost = new JTextField();
		txfNewPost.setSize(15, 150);
		// The panel's layout and pack size the field from this preferred size of 90 by 40.
		txfNewPost.setPreferredSize(new Dimension(90, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);

		// The JPanel keeps its FlowLayout, so these constraints are ignored and the components
		// appear in the order they are added.
		mainPanel.add(txfNewPost, BorderLayout.NORTH);
		mainPanel.add(btnAddDependency, BorderLayout.CENTER);
		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);
		setLocation(100, 100);
		setVisible(true);
		pack();

		// actionAppendActive keeps its default false, so no ActionAppend is refreshed.
		inputDialogActive = false;

	}

	public PostConditionWindow(FullDescription f, Postconditions p,
			InputDialog id)//constructor called after ADD action
	{
		super("Add postconditions");

		fullDescription = f;
		postconditions = p;
		inputDialog = id;

		mainPanel = new JPanel();

		btnAddDependency = new JButton("Add");
		btnAddDependency.addActionListener(this);
		btnAddDependency.setMnemonic(KeyEvent.VK_A);
		btnAddDependency.addKeyListener(this);

		txfNewPost = new JTextField();
		txfNewPost.setSize(15, 150);
		txfNewPost.setPreferredSize(new Dimension(90, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.setMnemonic(KeyEvent.VK_C);
		btnClose.addKeyListener(this);

		mainPanel.add(txfNewPost, BorderLayout.NORTH);
		mainPanel.add(btnAddDependency, BorderLayout.CENTER);
		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);
		setLocation(100, 100);
		setVisible(true);
		pack();

		// Windows made by this constructor refresh only the InputDialog; actionAppendActive stays
		// false.
		inputDialogActive = true;

	}

	// called after ADD action in ActionAppend
	public PostConditionWindow(FullDescription f, Postconditions p,ActionAppend id) {

		super("Add Postconditions");

		fullDescription = f;
		postconditions = p;
		actionAppend = id;

		mainPanel = new JPanel();

		btnAddDependency = new JButton("Add");
		btnAddDependency.addActionListener(this);
		btnAddDependency.setMnemonic(KeyEvent.VK_A);
		btnAddDependency.addKeyListener(this);

		txfNewPost = new JTextField();
		txfNewPost.setSize(15, 150);
		txfNewPost.setPreferredSize(new Dimension(90, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.setMnemonic(KeyEvent.VK_C);
		btnClose.addKeyListener(this);

		mainPanel.add(txfNewPost, BorderLayout.NORTH);
		mainPanel.add(btnAddDependency, BorderLayout.CENTER);
		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);
		setLocation(100, 100);
		setVisible(true);
		pack();

		inputDialogActive = false;
		// Only the ActionAppend is refreshed for this window, through updatePostsComboBox and
		// updatePoststate.
		actionAppendActive = true;
	}

	public void actionPerformed(ActionEvent e) {

		// Sources are compared by identity. Events from keyPressed keep the button as their
		// source, so they take the same branch as a click.
		if (e.getSource() == btnAddDependency) {
			// The field text is used as it is, so an empty field still adds a Postcondition with
			// empty text.
			Postcondition newP = new Postcondition(txfNewPost.getText());
			postconditions.addPostcondition(newP);

			// The whole collection is passed on each Add, not just the new item.
			fullDescription.addPostconditions(postconditions);

			txfNewPost.setText("");

			// Focus goes back to the text field only on the InputDialog path.
			if (inputDialogActive) {
				inputDialog.updatePostComboBox();
				inputDialog.updatePoststate();

				txfNewPost.requestFocus();
				txfNewPost.revalidate();
			}
			if (actionAppendActive) {
				actionAppend.updatePostsComboBox();
				actionAppend.updatePoststate();
			}

		}

		else if (e.getSource() == btnClose) {
			dispose();
		}

	}

	public void keyPressed(KeyEvent e) {
		// The key listener is on the two buttons, not on the text field, so Enter acts on
		// whichever button has focus.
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
