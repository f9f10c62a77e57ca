/*
 * Builds a Swing window in which the user composes use-case sentences and inserts them into a
 * basic or alternative Description. The constructor fills six combo boxes from the four shared
 * lists (Actors, SecondaryActors, Preconditions, Postconditions), keeping each combo index equal
 * to its list index. On Confirm Action, actionPerformed resolves the selections, runs
 * checkSentence against the bad and legal word lists, builds a Sentence and inserts it into the
 * description. It then refreshes the MainMenu and writes everything back to FullDescription
 * through store(). The update methods rebuild the combos when another window grows a list, and
 * once a sentence has been stored, closing an alternative flow asks how to set its end position.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Window for adding sentences, with their actors, preconditions and
 * postconditions, to a basic or alternative description.
 */

public class ActionAppend extends JFrame implements ActionListener, KeyListener {

	private JButton btnAddSentence, btnActors, btnReset,
			btnDep, btnPost, btnStore;

	/**
	 * Set to "basic" for t 1 and "alternative" for t 2 in the constructor; store() and the Confirm
	 * Action branch use it to pick which FullDescription path methods and MainMenu refresh run.
	 */
	private String type;

	private JTextField txfSentence, txfName;

	private JComboBox cboActors, cmbDep, cmbPost, cbSec, cbPrestate, cbPost;

	/**
	 * The flow that sentences are inserted into; when type is "alternative" the close handler
	 * casts it to AlternativeFlow, so it must be one.
	 */
	private Description description;

	private String sentence;

	/**
	 * Position the window was opened at; each confirmed sentence goes to index selectedPos + 1,
	 * and this value is only assigned in the constructor.
	 */
	private int selectedPos;

	private MainMenu mainMenu;

	private FullDescription fullDescription;

	private Sentence s;

	private Actor actor;

	private SecondaryActor secondaryActor;

	private Preconditions preconditions;

	private Postconditions postconditions;

	/**
	 * post is the secondary actor's post-state taken from cbPost; postcondition is the sentence's
	 * own, taken from cmbPost.
	 */
	private Postcondition postcondition, post;

	/**
	 * pre is the secondary actor's pre-state taken from cbPrestate; precondition is the sentence's
	 * own, taken from cmbDep.
	 */
	private Precondition precondition, pre;

	private Actors actors;

	private SecondaryActors secondaryActors;

	private JButton btnClose;

	/**
	 * Becomes true after the first sentence is stored and stays true; the close handler asks for
	 * an end position only when it is set.
	 */
	private boolean newDataRegistered = false;

	/**
	 * Words to reject and words to accept in checkSentence; a legal word overrides a bad one.
	 */
	private BadWords badWords;

	private LegalWords legalWords;

	/**
	 * Every event, combo selections included, first reloads preconditions and postconditions from
	 * fullDescription, so the lists handed to the condition windows and read by index below are
	 * the ones fullDescription currently holds.
	 */
	public void actionPerformed(ActionEvent e) {
		preconditions = fullDescription.getPreconditions();
		postconditions = fullDescription.getPostconditions();
		if (e.getSource() == btnDep) {
			new PreconditionWindow(fullDescription, preconditions, this);
		} else if (e.getSource() == btnPost) {
			new PostConditionWindow(fullDescription, postconditions, this);
		} else if (e.getSource() == btnAddSentence) {
			// Swing returns -1 when the combo has no selection, which gives a blank pre-state.
			int prestateIndex = cbPrestate.getSelectedIndex();
			if (prestateIndex != -1) {
				pre = preconditions.getPrecondition(prestateIndex);
			} else if (prestateIndex == -1 && prestateIndex == -1) {
				pre = new Precondition("");

			}
			int poststateIndex = cbPost.getSelectedIndex();
			if (poststateIndex != -1) {
				post = postconditions.getPostcondition(poststateIndex);
			} else if (poststateIndex == -1) {
				post = new Postcondition("");
			}
			// With no secondary actor chosen a blank one is used, so nothing from an earlier
			// sentence is kept.
			int secIndex = cbSec.getSelectedIndex();
			if (secIndex != -1) {
				secondaryActor = secondaryActors.getSecondaryActor(secIndex);
			} else if (secIndex == -1) {
				secondaryActor = new SecondaryActor("");
			}

			// A fresh Sentence per click, so each inserted sentence is its own object.
			s = new Sentence();
			sentence = txfSentence.getText();
			// All three indexes are read up front; -1 means nothing is chosen in that combo.
			int depIndex = cmbDep.getSelectedIndex();
			int postIndex = cmbPost.getSelectedIndex();
			int actorIndex = cboActors.getSelectedIndex();
			// A primary actor is required; without one the user is told, and the typed text is
			// left in place.
			if (actorIndex != -1) {
				// checkSentence may show allow/deny dialogs; if any word is refused, nothing is
				// added and the text stays for editing.
				if (checkSentence(sentence)) {
					actor = actors.getActor(actorIndex);
					// The chosen pre-state and post-state are attached to the secondary actor
					// before it is put into the sentence.
					secondaryActor.addPrecondition(pre);
					secondaryActor.addPostcondition(post);
					s.addSentence(sentence);
					s.addActor(actor);
					s.addSecondaryActor(secondaryActor);
					// Precondition and postcondition must both be chosen; if either combo reads
					// -1, the click ends here without a message and nothing is inserted.
					if (depIndex != -1) {
						precondition = preconditions.getPrecondition(depIndex);
						s.addPrecondition(precondition);
						s.addPrestate(pre);
						if (postIndex != -1) {
							postcondition = postconditions.getPostcondition(postIndex);
							s.addPostcondition(postcondition);
							s.addPostate(post);
							// Inserted right after the opening position: a window opened with p =
							// 3 gives every sentence position 4.
							description.addSentence(s, selectedPos + 1);// sentence
																		// is
																		// added
																		// to
																		// description

							if (type.compareTo("basic") == 0) {
								mainMenu.update(description); // insert sentence
																// to mainMenu
							}

							else if (type.compareTo("alternative") == 0) {
								mainMenu.update(description); // insert sentence
																// to mainMenu
							}

							// Clears and refocuses the field so the next sentence can be typed at
							// once.
							txfSentence.setText("");
							txfSentence.requestFocus();

							// Marks that this window has stored data, then pushes the four shared
							// lists back into fullDescription before store() saves the path.
							newDataRegistered = true;
							fullDescription.addActors(actors);
							fullDescription.addSecondaryActors(secondaryActors);
							fullDescription.addPreconditions(preconditions);
							fullDescription.addPostconditions(postconditions);
							store();
							// MainMenu's combo is rebuilt after store(); for an alternative flow
							// this one is then reselected in it.
							mainMenu.updateComboBox();
							if (type.compareTo("alternative") == 0) {
								// Finds this description by reference in the alternative paths
								// vector; the combo slot is one past its index, so the third path
								// (i = 2) selects entry 3.
								for (int i = 0; i < fullDescription.getNumberOfAlternativePaths(); i++) {
									AlternativeFlow temp = (AlternativeFlow) fullDescription.getAlternativePathsVector().get(i);
									if (temp == description) {
										mainMenu.selectComboPos(i + 1);
										break;
									}
								}
							}
						}
					}
				}
			} else {
				JOptionPane.showMessageDialog(this, "Select an Actor!");
			}
		} else if (e.getSource() == btnStore) {
			if (newDataRegistered) {
				fullDescription.addActors(actors);
				store();
			} else
			JOptionPane.showMessageDialog(this, "No data added or saved.");
		} else if (e.getSource() == btnActors) {
			// Opens the actor window with this window as owner, so it can call updateComboBox and
			// updateSecondaryActors after each add.
			new ActorWindow(fullDescription, actors, secondaryActors, this);

		} else if (e.getSource() == "btnClose") {
			if (type == "basic") {
				dispose();
			} else {
				if (newDataRegistered) {// if there is data and the description
										// exists
					JFrame temp = new JFrame();
					temp.setVisible(false);
					temp.setLocation(100, 100);

					Object[] options = { "Yes", "No" };
					int n = JOptionPane.showOptionDialog(temp, "Process ends?", "Finish process here?", JOptionPane.YES_NO_OPTION,
																			JOptionPane.QUESTION_MESSAGE, null, // do
																												// not
																												// use
																												// a
																												// custom
																												// Icon
							options, options[0]);

					AlternativeFlow alt = (AlternativeFlow) description;

					if (n == JOptionPane.YES_OPTION) {
						alt.setEndPos(999);
					} else if (n == JOptionPane.NO_OPTION) {
						/* use the place selected when the window was opened */
						alt.setEndPos(alt.getStartPos());
					}

					JOptionPane.showMessageDialog(temp, "This is the end.. ");
					
					temp.dispose();
				}
				dispose();
			}
		} else if (e.getSource() == cboActors) {
			// Picking a primary actor selects the sentence text so that typing replaces it.
			txfSentence.selectAll();
			txfSentence.requestFocus();
		}
	}

	/**
	 * Saves description into fullDescription on the path chosen by type: a description whose
	 * getSentences() is 0 is added as a new path, any other is updated in place, and both cases
	 * confirm with a dialog. Any other type stores nothing.
	 */
	public void store() {

		if (type.compareTo("basic") == 0) {
			if (description.getSentences() == 0) {
				fullDescription.addBasicPath(description); // first path and
															// store
			} else {
				fullDescription.updateBasicPath(description); // update basic
																// path
			}
			JOptionPane.showMessageDialog(this, "Data is now added to the description");
		}
		else if (type.compareTo("alternative") == 0) {

			if (description.getSentences() == 0) {
				fullDescription.addAlternativePath(description);
			} else {
				fullDescription.updateAlternativePath(description);
			}
			JOptionPane.showMessageDialog(this, "Data is now added to the description");
		}
	}

	/**
	 * Rebuilds the primary actor combo from actors, inserting each name at its list index so
	 * getSelectedIndex keeps mapping straight to actors.getActor; ActorWindow calls this after
	 * each add.
	 */
	public void updateComboBox() {
		cboActors.removeAllItems();
		for (int i = 0; i < actors.getSize(); i++) {
			cboActors.insertItemAt(actors.getActor(i).getName(), i);
		}
		cboActors.revalidate();
	}

	/**
	 * Same rebuild for cmbDep from the preconditions field, which actionPerformed last reloaded
	 * from fullDescription.
	 */
	public void updateDepComboBox() {
		cmbDep.removeAllItems();
		for (int i = 0; i < preconditions.getSize(); i++) {
			cmbDep.insertItemAt(preconditions.getPrecondition(i).getPrecondition(), i);
		}
		cmbDep.revalidate();
	}

	/**
	 * Same rebuild for cmbPost from the postconditions field.
	 */
	public void updatePostsComboBox() {
		cmbPost.removeAllItems();
		for (int i = 0; i < postconditions.getSize(); i++) {
			cmbPost.insertItemAt(postconditions.getPostcondition(i).getPostcondition(), i);
		}
		cmbPost.revalidate();
	}

	/**
	 * Rebuilds the secondary actor combo; ActorWindow calls it together with updateComboBox
	 * because each new actor is also added as a secondary actor.
	 */
	public void updateSecondaryActors() {
		cbSec.removeAllItems();
		for (int sec = 0; sec < secondaryActors.getSize(); sec++) {
			cbSec.insertItemAt(secondaryActors.getSecondaryActor(sec).getName(), sec);
		}
		cbSec.revalidate();
	}

	/**
	 * cbPrestate lists the same preconditions as cmbDep, so both need rebuilding when that list
	 * grows.
	 */
	public void updatePrestate() {
		cbPrestate.removeAllItems();
		for (int p = 0; p < preconditions.getSize(); p++) {
			cbPrestate.insertItemAt(preconditions.getPrecondition(p).getPrecondition(), p);
		}
		cbPrestate.revalidate();
	}

	/**
	 * cbPost mirrors cmbPost over the postconditions list.
	 */
	public void updatePoststate() {
		cbPost.removeAllItems();
		for (int p = 0; p < postconditions.getSize(); p++) {
			cbPost.insertItemAt(postconditions.getPostcondition(p).getPostcondition(), p);
		}
		cbPost.revalidate();
	}

	/**
	 * a, s, ps and pC are the shared lists the combos show; d is the target description, p the
	 * insertion point, t the flow kind, and bw and lW the word lists for checkSentence.
	 */
	public ActionAppend(Actors a, SecondaryActors s, Preconditions ps, Postconditions pC, Description d,
			MainMenu program, int t, int p, FullDescription f, BadWords bw, LegalWords lW) {
		if (t == 1) {
			type = "basic";
		} else if (t == 2) {
			type = "alternative";
		}

		// Registered before the fields below are set, which works because it runs only when the
		// user closes the window.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {

				// A basic flow closes without questions; an alternative one asks only if a
				// sentence was stored here.
				if (type == "basic") {
					dispose();
				} else {
					if (newDataRegistered) {// if there is data and the
											// description exists
						JFrame temp = new JFrame();
						temp.setVisible(false);
						temp.setLocation(100, 100);

						Object[] options = { "Yes", "No" };
						int n = JOptionPane.showOptionDialog(temp, "Actions finished?", "Actions continue?",
																				JOptionPane.YES_NO_OPTION,
																				JOptionPane.QUESTION_MESSAGE, null, // do
																													// not
																													// use
																													// a
																													// custom
																													// Icon
								options, options[0]);

						// Requires description to be an AlternativeFlow whenever type is
						// "alternative"; otherwise this cast throws ClassCastException.
						AlternativeFlow alt = (AlternativeFlow) description;

						// Yes sets the end position to 999 and No sets it to the start position;
						// closing the dialog instead leaves the end position as it was.
						if (n == JOptionPane.YES_OPTION) {
							alt.setEndPos(999);
						} else if (n == JOptionPane.NO_OPTION) {
							/* use the place selected when the window was opened */
							alt.setEndPos(alt.getStartPos());
						}

						JOptionPane.showMessageDialog(temp, "End point will be remembered!");
						temp.dispose();
					}

					dispose();
				}
			}
		});
		badWords = bw;

		legalWords = lW;

		description = d;

		preconditions = ps;

		postconditions = pC;

		mainMenu = program;

		selectedPos = p;

		fullDescription = f;

		actors = a;

		secondaryActors = s;

		setTitle("Action Insertion");
		JPanel buttonPane = new JPanel();

		JPanel northPane = new JPanel();

		JPanel westPane = new JPanel();

		// With zero rows the grid adds rows as needed; the fourteen components added below give
		// seven rows.
		westPane.setLayout(new GridLayout(0, 2)); // num of rows, cols


		btnAddSentence = new JButton("Confirm Action");
		btnAddSentence.setToolTipText("Click too add action");
		btnAddSentence.addActionListener(this);
		// Each button also gets the key listener, so keyPressed turns Enter on it into an action
		// event.
		btnAddSentence.addKeyListener(this);

		btnActors = new JButton("Add Actor");
		btnActors.setToolTipText("Click to add actor");
		btnActors.addActionListener(this);
		btnActors.addKeyListener(this);
		// Add Actor, Add Precondition and Add Postconditions start disabled.
		btnActors.setEnabled(false);

		btnDep = new JButton("Add Precondition");
		btnDep.addActionListener(this);
		btnDep.setToolTipText("Click to add preconditions");
		btnDep.addKeyListener(this);
		btnDep.setEnabled(false);

		btnPost = new JButton("Add Postconditions");
		btnPost.addActionListener(this);
		btnPost.addKeyListener(this);
		btnPost.setEnabled(false);

		buttonPane.add(btnActors);
		buttonPane.add(btnDep);
		buttonPane.add(btnPost);

		btnAddSentence.setBackground(Color.CYAN);
		buttonPane.add(btnAddSentence);

		JLabel l = new JLabel("");
		northPane.add(l);

		cboActors = new JComboBox();
		cboActors.setToolTipText("Choose an actor");
		cboActors.addActionListener(this);

		cmbDep = new JComboBox();
		cmbDep.addActionListener(this);
		cmbDep.addKeyListener(this);
		cmbDep.setToolTipText("Select precondtion");
		cmbPost = new JComboBox();
		cmbPost.addActionListener(this);
		cmbPost.addKeyListener(this);
		cmbPost.setToolTipText("Select postcondition");

		cbSec = new JComboBox();

		cbSec.setToolTipText("Choose a secondary Actor");
		cbSec.addActionListener(this);

		cbPrestate = new JComboBox();

		cbPrestate.addActionListener(this);
		cbPrestate.setToolTipText("Choose presate for secondary actor");

		cbPost = new JComboBox();

		cbPost.addActionListener(this);
		cbPost.setToolTipText("Choose poststate for secondary actor");

		// Each combo is filled in list order with insertItemAt at the matching index, keeping
		// combo index equal to list index; actionPerformed relies on this when it fetches by
		// getSelectedIndex.
		for (int i = 0; i < actors.getSize(); i++) {
			cboActors.insertItemAt(actors.getActor(i).getName(), i);
		}
		for (int j = 0; j < preconditions.getSize(); j++) {
			cmbDep.insertItemAt(preconditions.getPrecondition(j).getPrecondition(), j);
		}
		for (int posts = 0; posts < postconditions.getSize(); posts++) {
			cmbPost.insertItemAt(postconditions.getPostcondition(posts).getPostcondition(), posts);
		}

		// The secondary actor choices are filled from secondaryActors, which Confirm Action reads.
		for (int n = 0; n < secondaryActors.getSize(); n++) {
			cbSec.insertItemAt(secondaryActors.getSecondaryActor(n).getName(), n);
		}

		// cbPrestate and cbPost offer the same preconditions and postconditions as cmbDep and
		// cmbPost, but for the secondary actor.
		for (int l2 = 0; l2 < preconditions.getSize(); l2++) {
			cbPrestate.insertItemAt(preconditions.getPrecondition(l2).getPrecondition(), l2);
		}

		for (int m = 0; m < postconditions.getSize(); m++) {

			cbPost.insertItemAt(postconditions.getPostcondition(m).getPostcondition(), m);
		}

		JLabel lblActor = new JLabel("PrimaryActor");
		JLabel lblEvent = new JLabel("Event");

		JLabel lblPrecondition = new JLabel("Precondition");

		JLabel lblPostcondition = new JLabel("Postcondition");

		JLabel lblSec = new JLabel("SecondaryActor");
		lblSec.setForeground(Color.BLUE);
		JLabel lblPrestate = new JLabel("Pre-state");
		lblPrestate.setForeground(Color.BLUE);
		JLabel lblPoststate = new JLabel("Post-state");
		lblPoststate.setForeground(Color.BLUE);

		// The placeholder text is preselected so the first keystrokes replace it.
		txfSentence = new JTextField("Type here");
		txfSentence.selectAll();
		txfSentence.requestFocus();
		txfSentence.setPreferredSize(new Dimension(280, 40));

		// Add order matters in the two-column grid: each label must directly precede its control
		// to share a row.
		westPane.add(lblActor);
		westPane.add(cboActors);
		westPane.add(lblEvent);
		westPane.add(txfSentence);
		westPane.add(lblPrecondition);
		westPane.add(cmbDep);
		westPane.add(lblPostcondition);
		westPane.add(cmbPost);
		westPane.add(lblSec);
		westPane.add(cbSec);
		westPane.add(lblPrestate);
		westPane.add(cbPrestate);
		westPane.add(lblPoststate);
		westPane.add(cbPost);

		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		getContentPane().add(l, BorderLayout.NORTH);
		getContentPane().add(westPane, BorderLayout.WEST);
		// pack sizes the frame from the preferred sizes, including the 280 by 40 text field,
		// before it is shown.
		pack();
		setLocation(100, 100);
		setVisible(true);

	}

	/**
	 * Checks each word of w and returns false as soon as the user refuses one; true means every
	 * word passed or was allowed. Nothing the user allows is recorded here, so the same word
	 * prompts again in a later sentence.
	 */
	public boolean checkSentence(String w) {
		Object[] options = { "Yes", "No" };

		/** split sentence into words */
		SplitSentence splitSentence = new SplitSentence(w);

		// Stays true when the split yields no words, so an empty sentence passes.
		boolean wordOk = true;


		/** checks each word in splitSentence */
		for (int i = 0; i < splitSentence.getSize(); i++) {

			// Reset for each word so that an earlier word's result never carries over.
			wordOk = true;
			String checkWord = splitSentence.getWord(i);

			int length = checkWord.length();

			// The -ed test runs only while MainMenu's grammar switch is on; the bad word test
			// below always runs.
			if (mainMenu.getGrammarStatus()) {
				if (length > 2) { // very short word, therefore it's not checked
					// Words of two letters or fewer are skipped; "fed" (length 3) is tested, its
					// last two letters being "ed".
					if (checkWord.substring(length - 2, length).equalsIgnoreCase("ed")) {

						// for each legalWord in legalWords
						for (int counter = 0; counter < legalWords.getSize(); counter++) {
							// Each legal word is compared in turn, and a match accepts the word at
							// once.
							if (checkWord.compareToIgnoreCase(legalWords.getWord(counter)) != 0) {
								// The prompt appears only when the last legal word has also failed
								// to match; with an empty legalWords the loop never runs and the
								// word passes.
								if (counter == legalWords.getSize() - 1) {// last
																			// legalWord
																			// to
																			// check

									int n = JOptionPane.showOptionDialog(
											this,
											new StringBuffer()
													.append("The Word: '")
													.append(checkWord)
													.append("' not allowed.\n")
													.append("Allow this word?").toString(),

											"Allow word?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, // do
																															// not
																															// use
																															// a
																															// custom
																															// Icon
											options, options[0]);

									// Yes keeps the word; No rejects it and stops the scan.
									if (n == JOptionPane.YES_OPTION) {

										wordOk = true;
									} else {
										wordOk = false;
										break;

									}

								}
							} else if (checkWord.compareToIgnoreCase(legalWords.getWord(counter)) == 0) {

								wordOk = true;
								break;
							}
						}
					}
				}
			}
			// A word equal to a bad word, ignoring case, is rejected unless it also appears in
			// legalWords or the user allows it.
			list: for (int y = 0; y < badWords.getSize(); y++) {

				// for each bad word in badWords
				if (checkWord.compareToIgnoreCase(badWords.getWord(y)) == 0) {
					wordOk = false;
					// A matching legal entry overrides the bad one, so no prompt is shown.
					for (int x = 0; x < legalWords.getSize(); x++) {
						String legalWord = legalWords.getWord(x);
						if (legalWord.compareToIgnoreCase(checkWord) == 0) {

							wordOk = true;

						}

					} // for- each legalWord

					if (!wordOk) {

						// After Yes the scan continues, so a word listed twice in badWords is
						// asked about twice.
						int n = JOptionPane.showOptionDialog(this,
								"'" + checkWord + "'" + " is not allowed.\n" + "Do you want to allow this word?", "Allow word?",
								JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, // do
																								// not
																								// use
																								// a
																								// custom
																								// Icon
								options, options[0]);

						if (n == JOptionPane.YES_OPTION) {

							wordOk = true;
						} else {
							wordOk = false;

							// Leaves only the bad word loop; the check just below then returns
							// false.
							break list;
						}

					}

				}

			} // for

			// The first refused word ends the whole check, so later words are never examined.
			if (!wordOk) {// return to sentence window from which the method was
							// invoked

				return wordOk;
			}

		}
		return wordOk;
	}

	/**
	 * Enter on a component carrying this listener is re-sent as an action event from the same
	 * source, so on a button it acts like a click; on cmbDep or cmbPost it only triggers the
	 * reload at the top of actionPerformed.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, "");
			this.actionPerformed(actionEvent);
		}
	}

	/**
	 * Released and typed keys need no handling; KeyListener requires these methods.
	 */
	public void keyReleased(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {

	}

} // END OF CLASS
