/*
 * Opens a small window where the user types an actor name and adds it. Add appends a new Actor to
 * the shared Actors list and a SecondaryActor of the same name to SecondaryActors, pushes both
 * lists into FullDescription, then clears the field. The constructor used decides who hears about
 * the change: the InputDialog and ActionAppend versions call their owner's updateComboBox and
 * updateSecondaryActors after each add, while the MainMenu version keeps no owner and refreshes
 * nothing.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Window for adding new actors; each new actor is also registered as a
 * secondary actor.
 */

public class ActorWindow extends JFrame implements ActionListener, KeyListener {

	private FullDescription fullDescription;

	private Actors actors;

	private SecondaryActors secondaryActors;

	private InputDialog inputDialog;

	private ActionAppend actionAppend;

	private JPanel mainPanel;

	private JButton btnAddActor;

	private JTextField txfNewActor;

	Actor tempA;

	/**
	 * At most one flag is true, set by the constructor that stored the matching owner;
	 * actionPerformed calls back only through that owner.
	 */
	boolean inputDialogActive, actionAppendActive;

	private JButton btnClose;

	/**
	 * mainMenu is not stored, so adds made through this window refresh no other window.
	 */
	public ActorWindow(FullDescription f, Actors a, SecondaryActors s, MainMenu mainMenu) {
		super("Actors ");

		fullDescription = f;
		actors = a;
		secondaryActors = s;

		mainPanel = new JPanel();

		btnAddActor = new JButton("Add");
		btnAddActor.addActionListener(this);
		btnAddActor.setMnemonic(KeyEvent.VK_A);
		btnAddActor.addKeyListener(this);

		txfNewActor = new JTextField();
		txfNewActor.setSize(15, 150);
		txfNewActor.setPreferredSize(new Dimension(100, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);

		// JPanel's default FlowLayout ignores the BorderLayout constraints, so the field and
		// buttons appear in add order.
		mainPanel.add(txfNewActor, BorderLayout.NORTH);
		mainPanel.add(btnAddActor, BorderLayout.CENTER);

		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);

		setLocation(100, 100);
		setVisible(true);
		pack();

		inputDialogActive = false;
	}

	public ActorWindow(FullDescription f, Actors a, SecondaryActors s, InputDialog id) {

		super("Add Actors");
		fullDescription = f;
		actors = a;
		secondaryActors = s;
		inputDialog = id;

		mainPanel = new JPanel();

		btnAddActor = new JButton("Add");
		btnAddActor.addActionListener(this);
		btnAddActor.setMnemonic(KeyEvent.VK_A);
		btnAddActor.addKeyListener(this);

		txfNewActor = new JTextField();
		txfNewActor.setSize(15, 150);
		txfNewActor.setPreferredSize(new Dimension(100, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.setMnemonic(KeyEvent.VK_C);
		btnClose.addKeyListener(this);

		mainPanel.add(txfNewActor, BorderLayout.NORTH);
		mainPanel.add(btnAddActor, BorderLayout.CENTER);
		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);

		setLocation(100, 100);
		setVisible(true);
		pack();

		inputDialogActive = true;
	}

	/**
	 * Opened from an ActionAppend window, whose actor and secondary actor combos are refreshed
	 * after each add.
	 */
	public ActorWindow(FullDescription f, Actors a, SecondaryActors s, ActionAppend id) {

		super("Add Actors");
		fullDescription = f;
		actors = a;
		secondaryActors = s;
		actionAppend = id;

		mainPanel = new JPanel();

		btnAddActor = new JButton("Add");
		btnAddActor.addActionListener(this);
		btnAddActor.setMnemonic(KeyEvent.VK_A);
		btnAddActor.addKeyListener(this);

		txfNewActor = new JTextField();

		txfNewActor.setSize(15, 150);
		txfNewActor.setPreferredSize(new Dimension(100, 40));

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.setMnemonic(KeyEvent.VK_C);
		btnClose.addKeyListener(this);

		mainPanel.add(txfNewActor, BorderLayout.NORTH);
		mainPanel.add(btnAddActor, BorderLayout.CENTER);
		mainPanel.add(btnClose, BorderLayout.EAST);

		getContentPane().add(mainPanel);

		setLocation(100, 100);
		setVisible(true);
		pack();

		inputDialogActive = false;
		actionAppendActive = true;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnAddActor) {
			Actor newActor = new Actor(txfNewActor.getText());

			// Only an empty name is refused; a name made of spaces passes this test and is added.
			if (newActor.getName().compareToIgnoreCase("") == 0) {

				JOptionPane.showMessageDialog(this, "Please type actor name");
			} else {
				actors.addActor(newActor);
				// Every actor is also registered as a secondary actor under the same name, so both
				// lists grow together.
				SecondaryActor newsec = new SecondaryActor(txfNewActor.getText());
				secondaryActors.addSecondaryActor(newsec);
				fullDescription.addActors(actors); // add to
													// fullDescription
				fullDescription.addSecondaryActors(secondaryActors);

				JOptionPane.showMessageDialog(this, "The Actor " + newActor.getName().toUpperCase() + " Added!");
			}

			// The field is cleared whether or not the add succeeded.
			txfNewActor.setText("");

			// Owners are refreshed even after a refused empty name, which just rebuilds their
			// combos from unchanged lists.
			if (inputDialogActive) {
				inputDialog.updateComboBox();
				inputDialog.updateSecondaryActors();
				txfNewActor.requestFocus();
				txfNewActor.revalidate();
			}
			if (actionAppendActive) {
				actionAppend.updateComboBox();
				actionAppend.updateSecondaryActors();
			}
		} else if (e.getSource() == btnClose) {
			dispose();
		}
	}

	/**
	 * Enter is re-sent as an action event from the focused component, so on Add or Close it works
	 * like a click.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, "");
			this.actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {

	}
} // END OF CLASS
