import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;

/**
 * Use Case Enaction lets us create/manage(load and save) and run use cases.
 * With Use Case Enaction you can create a use case from just entering the
 * primary actor and the basic path and then you can continue entering
 * secondary actors for each action. It's also possible to create any number of
 * alternative paths (branches) and loops. You can insert actions at any place,
 * or delete and modify actions.
 */

public class MainMenu implements ActionListener, ItemListener, KeyListener, Printable {

	/**
	 * The single instance created by main. It is handed to every editing window and set as the
	 * Printable of each print job, so it must be set before any of these are created.
	 */
	private static MainMenu program;
	private JFrame mainFrame;

	private Choice cmbName;
	private JButton com, btnInsertAction, btnClose;
	private JPanel northPane;
	/**
	 * The selected row index as text. addDependency and addPostcondition write it and pass it to
	 * the new Precondition or Postcondition they create.
	 */
	private String depend;
	/**
	 * The row last chosen in addDependency or addPostcondition; -1 when no row was selected.
	 */
	private int selectedS;
	private static int rows;
	private static int columns;
	private JCheckBox ck;
	private JButton btnRun, btnDep;
	private JPanel southPane, buttonPane, westPane;
	private PopupMenu popup;
	private JButton branch, actor2Btn, actor2Pre, actor2Post;

	private JButton btnDeleteSentence;
	private MenuItem addB, modifyAct;
	/**
	 * The InputDialog opened most recently. It also serves as the parent of the word-check dialogs
	 * in the CP check.
	 */
	private InputDialog input;
	private ActionAppend actionAppend;
	private static Actors actors;
	private SecondaryActors secondaryActors;
	private Preconditions preconditions;
	private Postconditions postconditions;
	/**
	 * The main path that the insert, add and delete actions edit and that update() shows when the
	 * main path is active.
	 */
	private Description basicPath;
	/**
	 * The branch being created by createNewAlternativePath; it is also made the active branch.
	 */
	private AlternativeFlow altPath;
	private FullDescription fullDescription;
	/**
	 * The active branch, read by the branch-condition menu items and by About This Description.
	 * After a create or load it is a new empty AlternativeFlow until a branch is chosen.
	 */
	private AlternativeFlow alternativeFlow;
	private JScrollPane scrollPane;
	/**
	 * The table is static and is replaced by a new JTable in createWestPane, createNewDescription
	 * and update(), so any listener must be added again to each new table, as updateMe does.
	 */
	private static JTable tblDescription;
	private boolean DEBUG = false;
	private boolean ALLOW_COLUMN_SELECTION = false;
	private boolean ALLOW_ROW_SELECTION = true;
	private String[] headings;
	private Object[][] data;
	private JComboBox cboActors;
	private JButton btnPrint;
	private int selectedC;
	private Choice cboSentences, choice;
	private int nameIndex;
	/**
	 * True while the table shows the main path. getUseCaseTable uses it to choose the ID format,
	 * and deleteSentence uses it to choose which path to edit.
	 */
	private boolean basicFlowActive = false;
	/**
	 * The Choice index last seen by itemStateChanged; deleteSentence uses it to find the branch to
	 * edit (index k is branch k-1).
	 */
	private int comboIndex, actor2ComboIndex;
	private JMenu file, menuEdit;
	private JMenuItem menuGrammar, menuDependency, menuIllegal, menuLegal;
	private JMenuBar mbar;
	private JMenuItem menuNewActors, menuFirstEd, menuSecondEd,
			menuPastTenseOption;
	private JMenuItem menuLookAtActors, altP, menuModifyActors, menuRemoveActors;
	private JMenuItem menuAbout, menuHelp, menuNew, menuFirst, menuSecond,
			menuDeleteSentence;
	private JMenuItem menuOpen, menuSave, menuSaveAs, menuModifyBasic,
			menuGram, menuAlterAction, menuAlternateUseCase, menuExit;
	/**
	 * The starting folder for the file choosers, first the working directory and after a load the
	 * path of the loaded file.
	 */
	private String path;
	private JButton btnAddLoop, Print;
	private JMenuItem menuRun, menuDefault, menuEnhanced, menuBeans,
			menuContents;
	private JMenuItem menuImport, menuExport, menuViewWords, menuAdd,
			menuViewDep, menuDelete;
	private JButton btnExit, btnPostcondition;
	@SuppressWarnings("unused")
	private JButton btnUpdateSentence;
	/**
	 * Tells the exit handlers whether they can quit without asking. updateComboBox and the editing
	 * actions clear it, and a successful load or save sets it.
	 */
	private boolean dataSaved;
	private JMenuItem addMainPathPrePostCondition,
			modifyMainPathPrePostCondition, addBranchPrePostCondition,
			modifyBranchPrePostCondition;
	private JMenuItem menuAboutThisDescription;
	/**
	 * True from init until createNewDescription or addNewFullDescription clears it; while true
	 * most actions only show an error.
	 */
	private boolean startUp;
	private JMenuItem menuDeleteLoops;
	private JMenuItem menuViewTree, menuPrePos;
	private JMenuItem menuAddBadWord, menuAddLegalWord;

	/**
	 * The disallowed and allowed word lists for the CP check, loaded once in init and passed to
	 * the sentence editing windows.
	 */
	private BadWords badWords;
	private LegalWords legalWords;

	@SuppressWarnings("unused")
	private JComboBox comboBox, pre, post;

	@SuppressWarnings("unused")
	private JButton btnCheckCP;
	/**
	 * Indexes that uActor preselects in its actor, prestate and poststate combos and later uses
	 * when Commit is pressed.
	 */
	private int selectedActor;
	/**
	 * Keeps its default of 0 here, which is the value the Commit handler in uActor requires before
	 * it records anything.
	 */
	private int flow;
	private int selectedDep, selectedPost;
	private int selectedR;
	@SuppressWarnings("unused")
	private SecondaryActor secondaryActor;
	private Sentence s;
	/**
	 * The cell of the last single click on the table, stored by the listener in updateMe; uActor
	 * reads row and column to choose the sentence and the cells to fill.
	 */
	private static int r, c,row,column;
	private JFrame fr;
	private String[] actorII;
	private JButton closeBtn;

	/**
	 * When true, the CP check also flags words ending in "ed" that are not in the allowed list;
	 * init turns it on.
	 */
	private boolean grammarStatus;

	/**
	 * Dispatches every registered menu item and button by comparing the event source with each
	 * field. The if chain starts again at btnDep and at menuEnhanced, so each event is tested
	 * against three chains, but each source matches at most one branch. Any exception thrown by a
	 * handler is caught at the end and shown in a dialog.
	 */
	@SuppressWarnings("unused")
	public void actionPerformed(ActionEvent e)

	{
		try {

			if (e.getSource() == menuNew) {
				createNewDescription();
			}

			else if (e.getSource() == btnInsertAction) {
				// basicFlowActive is set before the checks, so it becomes true even when the
				// insert is refused.
				basicFlowActive = true;
				// Inserting is allowed only on the main path. A branch selection, or -1 from an
				// empty Choice, gives "Main Use Case Inactive".
				if (!startUp && cboSentences.getSelectedIndex() == 0) {
					appendAction();
				} else if (!startUp) {
					JOptionPane
							.showMessageDialog(mainFrame,
									"Main Use Case Inactive");
				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Create/OpenUse Case first", "Inactive Use Case",
							JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == btnPostcondition) {

				if (!startUp) {
					// The postcondition list is read from the description again so that the editor
					// works on the current list.
					postconditions = fullDescription.getPostconditions();
					addPostcondition();
				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"Create or open a description first!",
							"Description inactive",
							JOptionPane.ERROR_MESSAGE);
				}

			} else if (e.getSource() == menuFirstEd) {
				if (!startUp) {
					preconditions = fullDescription.getPreconditions();
					addDependency();
				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"Create or open a description first!",
							"Description inactive",
							JOptionPane.ERROR_MESSAGE);
				}
			}

			// A new if chain starts here, so this test also runs after one of the branches above
			// has already handled the event.
			if (e.getSource() == btnDep) {
				if (!startUp) {
					preconditions = fullDescription.getPreconditions();
					addDependency();
				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"Create or open a description first!",
							"Description inactive",
							JOptionPane.ERROR_MESSAGE);
				}
			}

			else if (e.getSource() == menuViewDep) {
				if (!startUp) {
				}
			}

			else if (e.getSource() == menuFirst) {

				// Opens the precondition list editor for the whole description, not for a single
				// row.
				if (!startUp) {
					preconditions = fullDescription.getPreconditions();
					new PreconditionWindow(fullDescription, preconditions);

				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"Create or open a description first!",
							"Description inactive",
							JOptionPane.ERROR_MESSAGE);
				}
			} else if (e.getSource() == menuSecond) {
				if (!startUp) {

					postconditions = fullDescription.getPostconditions();
					new PostConditionWindow(fullDescription, postconditions);
				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"Create or open a description first!",
							"Description inactive",
							JOptionPane.ERROR_MESSAGE);
				}
			}

			else if (e.getSource() == menuExport) {
			}

			else if (e.getSource() == menuModifyBasic) {
				// Same checks as Insert Action, but it calls modifyBasicPath, which opens the
				// InputDialog at position 0 instead of at the selected row.
				basicFlowActive = true;
				if (!startUp && cboSentences.getSelectedIndex() == 0) {
					modifyBasicPath();
				} else if (!startUp) {
					JOptionPane
							.showMessageDialog(mainFrame,
									"Main Use Case Inactive");
				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Create/OpenUse Case first", "Inactive Use Case",
							JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == menuAlterAction) {
				if (!startUp) {
					updateSentence();
				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"Create or open a description first!",
							"Description inactive",
							JOptionPane.ERROR_MESSAGE);
				}
			}

			else if (e.getSource() == branch || e.getSource() == altP) {
				// The checks run in order: no sentences, main path not active, a one-sentence path
				// or the last row selected, then either the branch chooser when branches exist or
				// a new branch at once. With four sentences, selecting row 3 (index 3 = 4-1) gives
				// "Last event...No Branching!".
				if (!startUp) {
					if (basicPath.getSentences() == 0) {
						JOptionPane.showMessageDialog(mainFrame,
								"Create main Use Case first");
					} else if (!basicFlowActive) {
						JOptionPane.showMessageDialog(mainFrame,
								"Activate Main Use Case \nChoose it first");
					}

					else if ((basicFlowActive && basicPath.getSentences() == 1)
							|| (tblDescription.getSelectedRow() == basicPath
									.getSentences() - 1)) {
						JOptionPane
								.showMessageDialog(mainFrame,
										"Last event...No Branching!");
					} else if (fullDescription.getNumberOfAlternativePaths() > 0) {
						new WindowDialog(fullDescription, program);
					} else {
						createNewAlternativePath();
					}

				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Create/Open a use case first",
							"Inactive Use Case", JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == menuExit) {
				// Only the first option ("Yes") exits. "No", "Cancel" or closing the dialog (-1)
				// keep the program running.
				if (dataSaved)
					System.exit(0);
				else {
					Object[] options = { "Yes", "No", "Cancel" };
					int n = JOptionPane
							.showOptionDialog(mainFrame,
									"Exit without saving?", "Save work?",

									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE, null, // do not use a custom Icon
									options, // the titles of buttons
									options[0]); // default button title
					if (n == 0) {
						System.exit(0);

					}

				}

			}

			else if (e.getSource() == menuDeleteSentence) {
				if (!startUp) {
					deleteSentence();
				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Create/Open first!", "Inactive Use Case",
							JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == menuOpen)

			{
				loadDescription();
			}

			else if (e.getSource() == menuSave) {
				// Save and Save As both call saveDescription, which asks for a file every time.
				if (!startUp) {
					saveDescription();
				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"No description to save!", "Saving Description",
							JOptionPane.ERROR_MESSAGE);
				}
			} else if (e.getSource() == menuSaveAs) {
				if (!startUp) {
					saveDescription();
				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"No description to save!", "Saving Description",
							JOptionPane.ERROR_MESSAGE);
				}
			}

			else if (e.getSource() == menuLookAtActors) {
				// Viewing actors also needs at least one actor; an open description with no actors
				// gets the same error as no description.
				if (!startUp && fullDescription.getActors().getSize() > 0) {
					new ActorDisplay(fullDescription.getActors());
				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Create/Open a Use Case first!",
							"Inactive Use Case", JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == menuNewActors) {
				if (!startUp) {
					new ActorWindow(fullDescription, actors, secondaryActors,
							this);
				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Create/Open a Use Case first!",
							"Inactive Use Case", JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == menuDefault) {

				// MyInternalFrame.reset() is called before each default run, just as
				// EnhancedInternalFr.reset() is called before each enhanced run.
				if (!startUp) {
					MyInternalFrame.reset();
					new RunDescription(fullDescription);
				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Create/Open a Use Case first!",
							"Inactive Use Case", JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == btnCheckCP) {
				// Checks the words of the selected main-path row against the CP rules. The row is
				// read from the main path even when a branch is shown. Each word gets the
				// past-tense test and then the disallowed-word test, and checking stops at the
				// first word the user refuses.
				if (!startUp) {
					Object[] options = { "Yes", "No" };
					// With no row selected this is -1, which is passed to getSentence as it is;
					// any exception goes to the outer catch.
					int selectedRow = tblDescription.getSelectedRow();
					Sentence checkS = fullDescription.getBasicPath()
							.getSentence(selectedRow);
					String check = checkS.toString();
					SplitSentence splitSentence = new SplitSentence(check);
					boolean wordOk = true;
					boolean userTerminate = false;

					/* Check whether any illegal words are used */

					for (int i = 0; i < splitSentence.getSize(); i++) {
						wordOk = true;
						String checkWord = splitSentence.getWord(i);
						int length = checkWord.length(), counter;

						/* Check for past tense if not allowed */
						if (getGrammarStatus() == true
								&& length > 2
								&& checkWord.substring(length - 2, length)
										.compareToIgnoreCase("ed") == 0) {
							counter = 0;
							// Scans the allowed list. A match pushes counter past the end to stop
							// the loop, and reaching the last entry without a match asks the user.
							// With an empty allowed list the loop never runs and no question is
							// asked.
							while (counter < legalWords.getSize()) {
								if (checkWord.compareToIgnoreCase(legalWords
										.getWord(counter)) == 0)
									counter = legalWords.getSize() + 1;
								else if (counter == (legalWords.getSize() - 1)) {
									int n = JOptionPane.showOptionDialog(
											input,
											" '"
													+ checkWord
													+ "' disobeys CP rules.\n"
													+ "Allow the word?",
											"Allow word?",
											JOptionPane.YES_NO_OPTION,
											JOptionPane.QUESTION_MESSAGE, null, // do not use a custom Icon
											options, // the titles of buttons
											options[0]); // default button title
									// "Yes" keeps wordOk true and the loop ends on the next
									// increment. "No" leaves only the while loop, and the
									// disallowed-word scan below still runs for the same word.
									if (n == 0) {
										wordOk = true;
									} else {
										wordOk = false;
										break;

									}
								}
								counter++;
							}
						}

						/* Compare whether current word exist in the Bad List */

						badWordLoop: for (int y = 0; y < badWords.getSize(); y++) {

							if (checkWord
									.compareToIgnoreCase(badWords.getWord(y)) == 0) {
								wordOk = false;

								/*
								 * The word was found to exist. Check if the
								 * word is allowed
								 */

								for (int x1 = 0; x1 < legalWords.getSize(); x1++) {
									String legalWord = legalWords.getWord(x1);
									if (legalWord
											.compareToIgnoreCase(checkWord) == 0)
										wordOk = true;
								}

								/*
								 * The word is prohibited allow the user to
								 * store or not to store the word
								 */

								if (!wordOk) {
									int n = JOptionPane
											.showOptionDialog(
													input,
													"'" + checkWord
															+ "' is not allowed.\n"
															+ "Store the word?",
													"Allow word?",
													JOptionPane.YES_NO_OPTION,
													JOptionPane.QUESTION_MESSAGE,
													null, // do not use a custom Icon
													options, // the titles of buttons
													options[0]); // default button title
									// "Yes" marks the word acceptable and scanning goes on. "No"
									// leaves the disallowed-word loop with wordOk false, which
									// ends the whole check below.
									if (n == 0) {
										wordOk = true;
									} else {

										wordOk = false;
										break badWordLoop;

									}

								}
							}

						}

						// Stops at the first refused word, so later words in the sentence are not
						// checked.
						if (!wordOk)
							break;

					}

				} else
					JOptionPane
							.showMessageDialog(mainFrame,
									"No events to check!", "Inactive Use Case",
									JOptionPane.ERROR_MESSAGE);
			}

			// The third if chain starts here; the events handled above still pass through these
			// tests.
			if (e.getSource() == menuEnhanced) {
				if (!startUp) {
					EnhancedInternalFr.reset();
					new RunEnhanced(fullDescription);
				} else
					JOptionPane.showMessageDialog(mainFrame,
							"No actions to enact!", "Inactive Use Case",
							JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == menuHelp) {
				// The absolute path of File("") is the working directory. A slash is added before
				// HTML only when that path starts with c or h in either case; any other start gets
				// "HTML/index.htm" appended directly.
				File location = new File("");
				String filePath = location.getAbsolutePath();
				if (filePath.charAt(0) == 'c' || filePath.charAt(0) == 'C'
						|| filePath.charAt(0) == 'h' || filePath.charAt(0) == 'H')
					filePath += "/HTML/index.htm";
				else
					filePath += "HTML/index.htm";

				Runtime r = Runtime.getRuntime();
				// Runtime.exec throws when the program cannot be started, so each failure moves on
				// to the next of three fixed executable locations; when all three fail, a message
				// asks the user to open the file by hand.
				try {
					r.exec("C:/Program Files/Internet Explorer/IEXPLORE.EXE "
							+ filePath);
				}

				catch (Exception ex) {
					try {
						r.exec("C:/Programfiler/Internet Explorer/IEXPLORE.EXE "
								+ filePath);
					}

					catch (Exception exc) {
						try {
							r
									.exec("C:/Programmer/Internet Explorer/IEXPLORE.EXE "
											+ filePath);
						}

						catch (Exception exce) {
							JOptionPane
									.showMessageDialog(
											mainFrame,
											"An error occured whilst opening the Help-file. Please open the file manually.\n"
													+ "The file is located on the CD-ROM in the catalog HTML. Please open the file 'index.htm'.");
						}
					}
				}
			}

			else if (e.getSource() == addMainPathPrePostCondition
					|| e.getSource() == modifyMainPathPrePostCondition) {
				// The add and modify items for main-path conditions open the same window for the
				// whole description.
				if (!startUp) {
					new ConditionsWindow(fullDescription);
				} else
					JOptionPane
							.showMessageDialog(
									mainFrame,
									"Create or open a description first\n"
											+ "then add/update the pre- and post conditions!",
									"Description non existent ",
									JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == btnAddLoop) {
				if (!startUp) {

					addLoop();
				} else {
					JOptionPane
							.showMessageDialog(mainFrame,
									"Create/Open a use case adding a loop!",
									"Inactive Use Case",
									JOptionPane.ERROR_MESSAGE);
				}
			}

			else if (e.getSource() == addBranchPrePostCondition
					|| e.getSource() == modifyBranchPrePostCondition) {
				if (!startUp) {
					// The window gets the active branch field. Straight after a create or load
					// this is a new AlternativeFlow that is not part of the description.
					new ConditionsWindow(alternativeFlow);
				} else {
					JOptionPane.showMessageDialog(mainFrame,
							"Activate a branch first0");
				}
			}

			else if (e.getSource() == menuAbout) {
				JOptionPane
						.showMessageDialog(
								mainFrame,
								"Use Case Authoring & Enaction Tool\nYears 2002-2004\n"
										+ "\nSend bugs info to:"
										+ "BUGS@USECASE-TOOL.EXAMPLE");

			}

			else if (e.getSource() == menuAboutThisDescription) {
				if (startUp) {
					JOptionPane.showMessageDialog(mainFrame,
							"Create a Use Case!", "Inactive Use Case",
							JOptionPane.ERROR_MESSAGE);
				} else {
					// The branch conditions come from the alternativeFlow field, the active branch:
					// the one last created, or chosen in the branch chooser or the Description
					// combo. The first dialog shows those and the second shows the main path's.
					String precondition = fullDescription.getPreCondition();
					String postcondition = fullDescription.getPostCondition();
					String preconditionA = alternativeFlow.getPreCondition();
					String postconditionA = alternativeFlow.getPostCondition();
					int altPaths = fullDescription
							.getNumberOfAlternativePaths();
					int numberOfA = fullDescription.getActors().getSize();

					JOptionPane.showMessageDialog(mainFrame, "Pre condition: "
							+ preconditionA + "\nPost condition: "
							+ postconditionA + "\nNumber of alternative paths: "
							+ altPaths + "\nNumber of actors: " + numberOfA);

					JOptionPane.showMessageDialog(mainFrame,
							"Pre condition: " + precondition + "\nPost condition: "
							+ postcondition + "\nNumber of alternative paths: "
							+ altPaths + "\nNumber of actors: " + numberOfA);
				}

			}

			else if (e.getSource() == btnExit) {
				// The Quit button sends a fresh event from menuExit back into this method, so both
				// share the unsaved-work question.
				ActionEvent exitEvent = new ActionEvent(menuExit, 0, "");
				actionPerformed(exitEvent);
			}

			else if (e.getSource() == menuDeleteLoops) {

				// Needs an open description whose main path has at least one sentence; otherwise
				// an error is shown.
				if (!startUp && fullDescription.getBasicPath().getSentences() > 0) {
					deleteAllLoops();
				}

				else
					JOptionPane.showMessageDialog(mainFrame,
							"Create or load a description for you to\n"
									+ "delete loops.", "Description not active",
							JOptionPane.ERROR_MESSAGE);
			}

			else if (e.getSource() == menuViewTree) {
				if (!startUp && fullDescription.getBasicPath().getSentences() > 0)
					new TreeDisplay(fullDescription);

				else
					JOptionPane.showMessageDialog(mainFrame,
							"Create or open Description First.",
							"Description not active",
							JOptionPane.ERROR_MESSAGE);
			}
			
			
			else if (e.getSource() == menuAddBadWord) {
				// The word list editors open even before a description exists, since the lists are
				// loaded in init.
				new BadWordsDisplay(badWords);
			}

			else if (e.getSource() == menuAddLegalWord) {
				new LegalWordsDisplay(legalWords);
			}
			
			else if(e.getSource() == menuPastTenseOption) {
				// GrammarDisplay gets this instance; getGrammarStatus and setGrammarStatus are the
				// switch for the past-tense part of the CP check.
				new GrammarDisplay(this);
			}
		}
		

		catch (Exception exception) {
			// Every exception from any handler above ends here as a message, and the state stays
			// as the handler left it when it threw.
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n"
					+ exception.toString());
		}
	}

	/**
	 * Registers a loop between the two selected rows of the active path.
	 */

	public void addLoop() {
		try {
			// -1 when the Choice is empty; 0 means the main path and k means branch k-1.
			int activeDescription = cboSentences.getSelectedIndex();
			int size = 0;
			Description temp2 = fullDescription.getBasicPath();
			temp2.getSentence(2);

			if (activeDescription != -1) {
				int[] array = tblDescription.getSelectedRows();
				size = array.length;
				// Exactly two rows must be selected; one row or three or more rows give the
				// instruction message.
				if (size < 3 && size > 1) {
					// getSelectedRows lists rows in ascending order, so the lower row is the loop
					// start and the higher row is the end. Selecting rows 1 and 4 stores start 1
					// on sentence 4.
					int startP = array[0], endP = array[1];

					if (activeDescription == 0) {

						Sentence loopSentence = fullDescription.getBasicPath()
								.getSentence(endP);
						// The loop is stored on its end sentence; addStartLoop returns false when
						// the start is already registered there.
						boolean ok = loopSentence.addStartLoop(startP);

						if (ok)
							JOptionPane
									.showMessageDialog(mainFrame,
											"You have registered a loop connected to the basic path");
						else
							JOptionPane.showMessageDialog(mainFrame,
									"This loop is already registered");
					}

					else {
						// Choice index k maps to branch k-1 in the description's branch vector.
						Description altP = (Description) fullDescription
								.getAlternativePathsVector().get(
										activeDescription - 1);

						Sentence loopSentence = altP.getSentence(endP);
						boolean ok = loopSentence.addStartLoop(startP);
						if (ok)
							JOptionPane
									.showMessageDialog(
											mainFrame,
											"You have registered a loop connected to the alternative path");
						else
							JOptionPane.showMessageDialog(mainFrame,
									"This loop is already registered");

					}
				}

				else
					JOptionPane
							.showMessageDialog(mainFrame,
									"You have to select one start and one end position (use CTRL to select rows)");
			} else
				JOptionPane.showMessageDialog(mainFrame,
						"Activate main path, or\n"
								+ "one of the alternative paths.\n"
								+ "Select from combo box.");
		}

		catch (Exception exception) {
			// Any exception inside addLoop is reported here and no loop is added.
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n"
					+ exception.toString());
		}
	}

	/**
	 * Makes a loaded FullDescription the current one, resets the active path to the main path and
	 * rebuilds the Choice and the table.
	 */
	public void addNewFullDescription(FullDescription f) {
		try {

			// A file that is no use case gives null, which throws here, before anything that was
			// open is changed. Any exception below is reported as an invalid file format.
			basicPath = f.getBasicPath();
			startUp = false;

			fullDescription = f;
			actors = fullDescription.getActors();
			secondaryActors = fullDescription.getSecondaryActors();
			// A new empty branch becomes the active branch until the user picks one of the loaded
			// branches.
			alternativeFlow = new AlternativeFlow();

			basicFlowActive = true;
			// updateComboBox clears dataSaved, so dataSaved is set back to true only after the
			// table has been rebuilt.
			updateComboBox();
			this.update(basicPath);
			dataSaved = true;
		} catch (Exception e) {

			JOptionPane.showMessageDialog(mainFrame, "Invalid file format");
			// The frame is only repainted here; fields assigned before the exception keep their
			// new values.
			mainFrame.repaint();
		}
	}

	/**
	 * Fills the CENTER area with one invisible button and nothing else.
	 */
	public JPanel createCenterPane() {
		JPanel centerPane = new JPanel();
		JButton empty = new JButton();
		empty.setVisible(false);
		centerPane.add(empty);
		return centerPane;
	}

	/**
	 * Creates cboSentences, the path selector, and registers this instance as its ItemListener, so
	 * a user's choice reaches itemStateChanged. The Choice starts empty until updateComboBox fills
	 * it.
	 */
	public JPanel createEastPane() {
		JPanel eastPane = new JPanel();
		eastPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 20));
		JPanel tempNorth = new JPanel();
		tempNorth.setLayout(new GridLayout(0, 1));
		JPanel tempWest = new JPanel();
		tempWest.setLayout(new FlowLayout());
		eastPane.setLayout(new BorderLayout());
		cboSentences = new Choice();
		cboSentences.addItemListener(this);
		tempNorth.add(new JLabel("Description"));
		tempWest.add(cboSentences);
		eastPane.add(tempNorth, BorderLayout.NORTH);
		eastPane.add(tempWest, BorderLayout.EAST);

		return eastPane;
	}

	/**
	 * Builds the menu bar and registers this instance on each item, so a click ends up in
	 * actionPerformed. The local menus named file and actors hide the fields of the same names
	 * within this method.
	 */
	public JMenuBar createMenuBar() {
		mbar = new JMenuBar();

		JMenu file = new JMenu("File");
		file.setMnemonic(KeyEvent.VK_F);

		JMenu create = new JMenu("Use Case");
		create.setMnemonic(KeyEvent.VK_C);

		JMenu actors = new JMenu("Actor");
		actors.setMnemonic(KeyEvent.VK_A);

		JMenu run = new JMenu("Enact");
		run.setMnemonic(KeyEvent.VK_E);

		JMenu tools = new JMenu("Tools");
		tools.setMnemonic(KeyEvent.VK_T);

		JMenu dependency = new JMenu("Conditions");
		dependency.setMnemonic(KeyEvent.VK_D);

		JMenu dictionary = new JMenu("CP Words");
		dictionary.setMnemonic(KeyEvent.VK_W);

		JMenu help = new JMenu("Help");
		help.setMnemonic(KeyEvent.VK_H);
		
		
		file.add(menuNew = new JMenuItem("New  "));
		file.add(menuOpen = new JMenuItem("Open"));
		file.add(menuSave = new JMenuItem("Save"));
		file.add(menuSaveAs = new JMenuItem("Save As"));
		file.addSeparator();
		file.add(menuExit = new JMenuItem("Exit"));

		menuOpen.addActionListener(this);
		menuOpen.setMnemonic(KeyEvent.VK_O);
		menuExit.addActionListener(this);
		menuExit.setMnemonic(KeyEvent.VK_E);
		menuSave.addActionListener(this);
		menuSave.setMnemonic(KeyEvent.VK_S);
		menuSaveAs.addActionListener(this);
		menuSaveAs.setMnemonic(KeyEvent.VK_A);
		menuNew.setMnemonic(KeyEvent.VK_N);
		
		// "Alter Event" calls updateSentence, and "Add Event" is menuModifyBasic, which calls
		// modifyBasicPath.
		create.add(menuAlterAction = new JMenuItem("Alter Event"));
		menuAlterAction.setMnemonic(KeyEvent.VK_T);
		create.add(menuModifyBasic = new JMenuItem("Add Event"));
		create.addSeparator();
		create.add(menuDeleteSentence = new JMenuItem("Remove Event"));
		create.add(menuDeleteLoops = new JMenuItem("Delete Loops"));
		
		menuNew.addActionListener(this);
		menuNew.setToolTipText("Create Description");
		menuAlterAction.addActionListener(this);
		menuAlterAction.setToolTipText("Click to Change Event");
		menuModifyBasic.addActionListener(this);
		menuDeleteSentence.addActionListener(this);
		menuDeleteLoops.addActionListener(this);
		
		actors.add(menuNewActors = new JMenuItem("Add"));
		actors.add(menuLookAtActors = new JMenuItem("View"));
		menuNewActors.addActionListener(this);
		menuLookAtActors.addActionListener(this);
		menuLookAtActors.setToolTipText("View actors");

		// menuRun holds two ways of enacting: Default starts RunDescription and Enhanced starts
		// RunEnhanced.
		run.add(menuRun = new JMenu("Enact description"));
		menuRun.add(menuDefault = new JMenuItem("Default"));
		menuDefault.addActionListener(this);
		menuRun.add(menuEnhanced = new JMenuItem("Enhanced"));
		menuEnhanced.addActionListener(this);
		menuRun.setToolTipText("Step through actions");
		run.add(addMainPathPrePostCondition = new JMenuItem(
				"Add Main Path Conditions"));
		addMainPathPrePostCondition.addActionListener(this);
		run.add(modifyMainPathPrePostCondition = new JMenuItem(
				"Modify Main Path Conditions"));
		modifyMainPathPrePostCondition.addActionListener(this);
		run.add(addBranchPrePostCondition = new JMenuItem(
				"Add Branch Conditions "));
		addBranchPrePostCondition.addActionListener(this);
		run.add(modifyBranchPrePostCondition = new JMenuItem(
				"Modify Branch Codntions"));
		modifyBranchPrePostCondition.addActionListener(this);

		tools.addSeparator();
		tools.add(menuViewTree = new JMenuItem("Tree View"));
		menuViewTree.addActionListener(this);
		tools.add(menuImport = new JMenuItem("Import Description"));
		menuImport.addActionListener(this);
		tools.add(menuExport = new JMenuItem("Export Description"));
		menuExport.addActionListener(this);

		dependency.add(menuFirst = new JMenuItem("Add Preconditions"));
		menuFirst.addActionListener(this);
		dependency.add(menuSecond = new JMenuItem("Add Postconditions"));
		menuSecond.addActionListener(this);

		dictionary.add(menuAddBadWord = new JMenuItem("Unallowed CP word list"));
		menuAddBadWord.addActionListener(this);
		dictionary.add(menuAddLegalWord = new JMenuItem("Allowed CP word list"));
		menuAddLegalWord.addActionListener(this);
		dictionary.addSeparator();
		// Despite its label, this item opens GrammarDisplay, which receives this instance.
		dictionary.add(menuPastTenseOption = new JMenuItem("Disconnect CP Check!"));
		menuPastTenseOption.addActionListener(this);

		help.add(menuHelp = new JMenuItem("Help"));
		help.addSeparator();

		menuHelp.addActionListener(this);

		help.add(menuContents = new JMenuItem("Contents"));

		menuContents.addActionListener(this);

		help.add(menuBeans = new JMenuItem("Project Beans"));

		menuBeans.addActionListener(this);

		help.add(menuAbout = new JMenuItem("About RGS"));
		menuAbout.addActionListener(this);

		help.add(menuAboutThisDescription = new JMenuItem("About This Description"));
		menuAboutThisDescription.addActionListener(this);

		// The menus appear on the bar in the order they are added here, not the order they were
		// created.
		mbar.add(file);
		mbar.add(create);
		mbar.add(actors);
		mbar.add(dependency);
		mbar.add(run);
		mbar.add(tools);
		mbar.add(dictionary);
		mbar.add(help);
		return mbar;
	}

	/**
	 * Starts a new branch after the selected main-path row. The branch's start position is the row
	 * index plus one, which is the position buttonClicked compares with position + 1. Selecting
	 * row 2 gives start 3, and the branch is offered after step 2 is clicked during enaction.
	 */
	public void createNewAlternativePath() {

		preconditions = fullDescription.getPreconditions();
		postconditions = fullDescription.getPostconditions();
		int index = tblDescription.getSelectedRow();

		// -1 means no row is selected. The last row cannot start a branch because no main-path
		// step follows it.
		if (index == -1) {
			JOptionPane.showMessageDialog(mainFrame,
					"Click on main path to select a starting position");
		} else if ((index + 1) == fullDescription.getBasicPath().getSentences())
			JOptionPane.showMessageDialog(mainFrame, "Last position!");

		else {
			altPath = new AlternativeFlow();
			// The new branch becomes the active one before the dialog opens, and basicFlowActive
			// is cleared so that the table numbers its rows as branch rows.
			alternativeFlow = altPath;
			basicFlowActive = false;
			altPath.setStartPos(index + 1);
			// Mode 2 with the selected row index opens the InputDialog for the new branch's
			// actions.
			input = new InputDialog(actors, secondaryActors, preconditions,
					postconditions, altPath, program, 2, index, fullDescription,
					badWords, legalWords);

		}

	}

	/**
	 * Opens the precondition editor for the selected action of the active
	 * path.
	 */

	public void addDependency() {
		// Opens EditPrecondition for the selected row of the active path. With no description or
		// an empty main path it returns without any message.
		try {

			if (!startUp && fullDescription.getBasicPath().getSentences() > 0) {
				if ((cboSentences.getSelectedIndex()) != (-1)) {

					selectedS = tblDescription.getSelectedRow();
					if (selectedS != -1) {
						this.depend = String.valueOf(selectedS);
						int selectedPath = cboSentences.getSelectedIndex();
						if (selectedPath == 0) {
							Sentence s = fullDescription.getBasicPath()
									.getSentence(selectedS);
							// The new Precondition gets the row index as its text, for example "3"
							// for the fourth row.
							Precondition dep = new Precondition(this.depend
									.toString());

							String.valueOf(dep);
							new EditPrecondition(program, fullDescription, s,
									dep, selectedS, selectedPath);
						} else {
							// Choice index k maps to branch k-1; the selected row is then an index
							// into that branch's sentences.
							Description temp = (Description) fullDescription
									.getAlternativePathsVector().elementAt(
											selectedPath - 1);
							Sentence s = temp.getSentence(selectedS);
							Precondition dep = new Precondition(this.depend
									.toString());

							new EditPrecondition(program, fullDescription, s,
									dep, selectedS, selectedPath);

						}
						// The description counts as unsaved as soon as the editor opens, whether
						// or not the user commits anything.
						dataSaved = false;
					} else
						JOptionPane.showMessageDialog(mainFrame,
								"Choose the action to update.");

				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Either main or one alternative path must "
							+ "be chosen.");

			}

		} catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "Error! \n"
					+ exception.toString());
		}

	}

	/**
	 * Mirrors addDependency for postconditions: it takes the selected row of the active path,
	 * creates a Postcondition with the row index as text and opens EditPostcondition.
	 */
	public void addPostcondition() {
		try {
			if (!startUp && fullDescription.getBasicPath().getSentences() > 0) {
				if ((cboSentences.getSelectedIndex()) != (-1)) {

					selectedS = tblDescription.getSelectedRow();
					if (selectedS != -1) {
						this.depend = String.valueOf(selectedS);
						int selectedPath = cboSentences.getSelectedIndex();
						if (selectedPath == 0) {
							Sentence s = fullDescription.getBasicPath()
									.getSentence(selectedS);
							Postcondition post = new Postcondition(this.depend
									.toString());
							String.valueOf(post);
							new EditPostcondition(program, fullDescription, s,
									post, selectedS, selectedPath);
						} else {
							Description temp = (Description) fullDescription
									.getAlternativePathsVector().elementAt(
											selectedPath - 1);
							Sentence s = temp.getSentence(selectedS);
							Postcondition post = new Postcondition(this.depend
									.toString());

							new EditPostcondition(program, fullDescription, s,
									post, selectedS, selectedPath);

						}
						dataSaved = false;
					} else
						JOptionPane.showMessageDialog(mainFrame,
								"Choose the action to update postcondition.");

				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Either main or one alternative path must "
							+ "be chosen.");

			}

		} catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "Error! \n"
					+ exception.toString());
		}

	}

	/**
	 * Opens up a new Use Case.
	 */

	public void createNewDescription() {
		// answer starts at 0, so the first creation skips the question. Once a description exists,
		// only "Yes" replaces it, and "No", "Cancel" or closing the dialog keep the current one.
		int answer = 0;
		Object[] options = { "Yes", "No", "Cancel" };
		if (!startUp) {
			answer = JOptionPane.showOptionDialog(mainFrame,
					"Use Case not saved.\n" + "Create a new Use Case?",
					"Create new Use Case?", JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, // do not use a custom Icon
					options, // the titles of buttons
					options[0]); // default button title
		}

		if (answer == 0) {
			startUp = false;
			// The old scroll pane is taken out before a new one with an empty table is added, so
			// westPane never holds two tables.
			westPane.remove(scrollPane);

			Dimension screenSize = Toolkit.getDefaultToolkit()
					.getScreenSize();
			// On a 1920 by 1080 screen the view is 1920/1.8 + 250 = 1316 pixels wide and 1080/5 =
			// 216 pixels high.
			double width = (screenSize.getWidth() / 1.8) + 250; // Screen width
																// for JTable
			double height = screenSize.getHeight() / 5;

			// getEmptyUseCaseTable has no rows, and the eight headings give the table its eight
			// columns.
			tblDescription = new JTable(getEmptyUseCaseTable(), headings);
			tblDescription.setPreferredScrollableViewportSize(new Dimension(
					(int) width, (int) height));

			scrollPane = new JScrollPane(tblDescription);
			westPane.add(scrollPane);
			westPane.revalidate();
			// The Choice is emptied because the new main path has no sentences yet; updateComboBox
			// below leaves it empty for the same reason.
			cboSentences.removeAll();
			cboSentences.repaint();
			postconditions = new Postconditions();
			preconditions = new Preconditions();
			basicPath = new Description();
			fullDescription = new FullDescription();
			actors = fullDescription.getActors();
			secondaryActors = fullDescription.getSecondaryActors();
			alternativeFlow = new AlternativeFlow();
			// Mode 1 at position 0 opens the InputDialog for the first actions of the new main
			// path.
			input = new InputDialog(actors, secondaryActors, preconditions,
					postconditions, basicPath, program, 1, 0, fullDescription,
					badWords, legalWords);

			basicFlowActive = true;
			this.updateComboBox();
			mainFrame.repaint();
		}

	}

	/**
	 * The north pane is an empty BorderLayout panel kept in a field.
	 */
	public JPanel createNorthPane() {
		northPane = new JPanel();
		northPane.setLayout(new BorderLayout());
		return northPane;
	}

	/**
	 * Builds the eight-button bar and also creates westPane, which createWestPane later lays out,
	 * so init must call this method first.
	 */
	public JPanel createSouthPane() {

		southPane = new JPanel();
		// Two rows of four cells hold the eight buttons.
		southPane.setLayout(new GridLayout(2, 4));
		westPane = new JPanel();
		branch = new JButton("Branch");
		
		branch.setToolTipText("Add Branch");
		
		branch.addActionListener(this);
		branch.addKeyListener(this);
		southPane.add(branch);

		btnInsertAction = new JButton("Insert Action");
		southPane.add(btnInsertAction);
		btnInsertAction.addActionListener(this);
		btnInsertAction.setToolTipText("Insert Action at specific position");

		btnPrint = new JButton("Print");

		btnPrint.setToolTipText("Print Description");
		// Double buffering is switched off in the current repaint manager when the pane is built,
		// not just during printing.
		RepaintManager.currentManager(mainFrame).setDoubleBufferingEnabled(
				false);
		btnPrint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				PrinterJob pj = PrinterJob.getPrinterJob();

				// program's print method paints tblDescription page by page.
				pj.setPrintable(program);

				// printDialog returns false when the user cancels, and then nothing is printed.
				if (pj.printDialog()) {
					try {
						pj.print();
					} catch (Exception PrintException) {
						JOptionPane.showMessageDialog(mainFrame, "Printing failed\n"
								+ PrintException.toString());
					}
				}
			}
		});

		btnPrint.addKeyListener(this);
		southPane.add(btnPrint);

		btnDep = new JButton("Change Precondtion");
		btnDep.addActionListener(this);
		btnDep.setToolTipText("Click to change precondition");

		btnPostcondition = new JButton("Change Postcondition");
		btnPostcondition.setToolTipText("Click to change postcondition");
		btnPostcondition.addActionListener(this);

		btnCheckCP = new JButton("Check CP");
		btnCheckCP.addActionListener(this);
		btnCheckCP.addKeyListener(this);

		btnExit = new JButton("Quit");

		btnExit.addActionListener(this);
		btnExit.addKeyListener(this);

		southPane.add(btnDep);
		southPane.add(btnPostcondition);
		southPane.add(btnCheckCP);
		southPane.add(btnExit);

		btnAddLoop = new JButton("Add Loop");
		btnAddLoop.addActionListener(this);
		btnAddLoop.setToolTipText("Register a loop between two selected rows");
		southPane.add(btnAddLoop);

		return southPane;
	}

	/* Print the Use Case */

	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
			throws PrinterException {

		// Prints tblDescription across pages, shrinking it to fit the page width and repeating the
		// header on every page. Example: with an imageable height of 700 and a font height of 14,
		// pageHeight is 686; a table 1200 wide on a page 600 wide gives a scale of 0.5; a header
		// of 20 becomes 10; rows of 16 plus a margin of 1 become 8.5; (686-10)/8.5 gives 79 rows
		// per page, so 200 rows need ceil(200/79) = 3 pages.
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.black);

		int fontHeight = g2.getFontMetrics().getHeight();
		int fontDesent = g2.getFontMetrics().getDescent();

		// leave room for page number
		double pageHeight = pageFormat.getImageableHeight() - fontHeight;
		double pageWidth = pageFormat.getImageableWidth();
		double tableWidth = tblDescription.getColumnModel()
				.getTotalColumnWidth();
		double scale = 1;

		// The scale only shrinks a table that is too wide and never enlarges a narrow one.
		if (tableWidth >= pageWidth) {
			scale = pageWidth / tableWidth;
		}

		double headerHeightOnPage = tblDescription.getTableHeader().getHeight()
				* scale;
		double tableWidthOnPage = tableWidth * scale;

		double oneRowHeight = (tblDescription.getRowHeight() + tblDescription
				.getRowMargin())
				* scale;
		int numRowsOnAPage = (int) ((pageHeight - headerHeightOnPage) / oneRowHeight);
		double pageHeightForTable = oneRowHeight * numRowsOnAPage;
		int totalNumPages = (int) Math.ceil((((double) tblDescription
				.getRowCount()) / numRowsOnAPage));

		// A table with no rows gives zero pages, so page 0 is already NO_SUCH_PAGE and nothing is
		// printed.
		if (pageIndex >= totalNumPages) {
			return NO_SUCH_PAGE;
		}

		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

		/* Add page number in the middle of page */
		g2.drawString("Page: " + (pageIndex + 1), (int) pageWidth / 2 - 35,
				(int) (pageHeight + fontHeight - fontDesent));

		// table contents
		g2.translate(0f, headerHeightOnPage);
		// Shifting up by the pages already printed brings this page's rows just below the header
		// area.
		g2.translate(0f, -pageIndex * pageHeightForTable);

		// On the last page the clip covers only the rows left: with 200 rows and 79 per page, page
		// index 2 starts after 158 rows and clips to 42 rows.
		if (pageIndex + 1 == totalNumPages) {
			int lastRowPrinted = numRowsOnAPage * pageIndex;
			int numRowsLeft = tblDescription.getRowCount() - lastRowPrinted;
			g2.setClip(0, (int) (pageHeightForTable * pageIndex), (int) Math
					.ceil(tableWidthOnPage), (int) Math.ceil(oneRowHeight
					* numRowsLeft));
		} else {
			g2.setClip(0, (int) (pageHeightForTable * pageIndex), (int) Math
					.ceil(tableWidthOnPage), (int) Math
					.ceil(pageHeightForTable));
		}
		// The scale applies only while the table is painted and is undone before the transforms
		// for the header.
		g2.scale(scale, scale);
		tblDescription.paint(g2);
		g2.scale(1 / scale, 1 / scale);
		// These two translations undo the page and header shifts, so the header is painted at the
		// top of the imageable area inside its own clip.
		g2.translate(0f, pageIndex * pageHeightForTable);
		g2.translate(0f, -headerHeightOnPage);
		g2.setClip(0, 0, (int) Math.ceil(tableWidthOnPage), (int) Math
				.ceil(headerHeightOnPage));
		g2.scale(scale, scale);
		tblDescription.getTableHeader().paint(g2); // paint header at top

		return Printable.PAGE_EXISTS;
	}

	/**
	 * Lays out westPane, which createSouthPane created, with the empty table in a scroll pane. Its
	 * width is the screen width divided by 1.8, without the extra 250 that the later rebuilds add.
	 */
	public JPanel createWestPane() {
		JPanel panel2 = new JPanel();
		JPanel panel3 = new JPanel();
		westPane.setLayout(new BoxLayout(westPane, BoxLayout.Y_AXIS));
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
		panel3.setLayout(new BoxLayout(panel3, BoxLayout.Y_AXIS));

		Dimension screenSize = Toolkit.getDefaultToolkit()
				.getScreenSize();
		double width = screenSize.getWidth() / 1.8; // Screen width for JTable
		double height = screenSize.getHeight() / 5;

		tblDescription = new JTable(getEmptyUseCaseTable(), headings);
		tblDescription.setPreferredScrollableViewportSize(new Dimension(
				(int) width, (int) height));
		 int verticalPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
		 int horizontalPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
		 
		 
   		scrollPane = new JScrollPane(tblDescription,verticalPolicy,horizontalPolicy);

		westPane.add(scrollPane);
		panel3.add(westPane);
		panel3.add(panel2);

		return panel3;
	}

	/**
	 * Deletes all existing loops after the user has been asked for
	 * confirmation.
	 */

	public void deleteAllLoops() {

		// "No" is option 0 and the default, so only option 1, "Yes", deletes loops; closing the
		// dialog counts as no.
		Object[] options = { "No", "Yes" };
		int n = JOptionPane.showOptionDialog(mainFrame,
				"Delete all registered loops?", "Delete loops?",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, // do not use a custom Icon
				options, // the titles of buttons
				options[0]); // default button title

		// Counts the sentences whose removeLoops returned true, across the main path and all
		// branches.
		int counter = 0;

		if (n == 1) {

			for (int i = 0; i < fullDescription.getBasicPath().getSentences(); i++) {
				Sentence temp = fullDescription.getBasicPath().getSentence(i);
				if (temp.removeLoops()) {
					counter++;
				}
			}
			for (int i = 0; i < fullDescription.getNumberOfAlternativePaths(); i++) {
				AlternativeFlow altFlow = (AlternativeFlow) fullDescription
						.getAlternativePathsVector().get(i);
				for (int y = 0; y < altFlow.getSentences(); y++) {
					Sentence temp = altFlow.getSentence(y);
					if (temp.removeLoops()) {
						counter++;
					}
				}
			}

			if (counter > 0) {
				JOptionPane.showMessageDialog(mainFrame,
						"All the loops have been deleted\n" + counter
								+ " sentences have been affected");
			} else {
				JOptionPane.showMessageDialog(mainFrame,
						"No loops are registered. Nothing is deleted.");
			}
		} else {
			JOptionPane
					.showMessageDialog(mainFrame, "Nothing is deleted");
		}
	}

	/**
	 * Deletes the selected row of the active path and keeps branch positions and loop starts in
	 * line with the shifted rows. A main-path row cannot be deleted while a branch starts just
	 * after it or ends at it. Deleting the only row of a branch removes the whole branch and
	 * returns to the main path.
	 */
	public void deleteSentence() {
		try {

			int deletePos = tblDescription.getSelectedRow();
			boolean altPathConnected = false;

			// -1 means the Choice is empty, so no path is chosen.
			if (cboSentences.getSelectedIndex() != (-1)) {
				// An active main path with no sentences falls through every branch below, and
				// nothing happens.
				if (basicFlowActive && (basicPath.getSentences() > 0)) {
					if (deletePos == -1) {
						JOptionPane.showMessageDialog(mainFrame,
								"No action selected for deletion.");
					} else {

						if (fullDescription.getNumberOfAlternativePaths() > 0) {
							for (int i = 0; i < fullDescription
									.getNumberOfAlternativePaths(); i++) {
								AlternativeFlow altFlow = (AlternativeFlow) fullDescription
										.getAlternativePathsVector().get(i);

								// A branch with start deletePos + 1 leaves from this row, and a
								// branch with end deletePos rejoins at it; either case blocks the
								// deletion. With a branch starting at 3, deleting row 2 is
								// refused.
								if (altFlow.getStartPos() == deletePos + 1
										|| altFlow.getEndPos() == deletePos) {
									altPathConnected = true;
								}
							}
						}
						if (altPathConnected == false) {
							basicPath.deleteSentence(deletePos);
							this.update(basicPath);
							if (fullDescription
									.getNumberOfAlternativePaths() > 0) {
								for (int i = 0; i < fullDescription
										.getNumberOfAlternativePaths(); i++) {
									AlternativeFlow altFlow = (AlternativeFlow) fullDescription
											.getAlternativePathsVector().get(i);
									// Branches starting after the deleted row move back by one,
									// end position included, unless it is 999 (the process ends).
									// Deleting row 2 turns start 5, end 7 into start 4, end 6.
									if (altFlow.getStartPos() > deletePos) {
										altFlow.setStartPos(altFlow
												.getStartPos() - 1);
										if (altFlow.getEndPos() != 999)
											altFlow.setEndPos(altFlow.getEndPos() - 1);
									}
								}
							}

							// Loops are stored on their end sentence, so only sentences from the
							// deleted row on can refer to it. A start equal to the deleted row
							// removes the loop, and a later start moves back by one: start 4
							// becomes 3 when row 2 is deleted.
							for (int i = deletePos; i < fullDescription
									.getBasicPath().getSentences(); i++) {
								Sentence tempSentence = fullDescription
										.getBasicPath().getSentence(i);
								if (tempSentence.getNumberOfLoops() > 0) {
									for (int y = 0; y < tempSentence
											.getNumberOfLoops(); y++) {
										if (tempSentence.getStartLoop(y) == deletePos) {
											tempSentence.removeStartLoop(y);
											JOptionPane
													.showMessageDialog(
															mainFrame,
															"This sentence is the start position in a loop.\n"
																	+ "This loop has now been removed.");
										} else if (tempSentence
												.getStartLoop(y) > deletePos) {
											tempSentence.setStartLoop(y,
													(tempSentence
															.getStartLoop(y) - 1));
										}

									}
								}
							}
						} else
							JOptionPane
									.showMessageDialog(mainFrame,

											"This Action has alternative scenarios. Deletion not allowed!");
					}
				} else if (!basicFlowActive && comboIndex > 0) {
					if (deletePos == -1) {
						JOptionPane.showMessageDialog(mainFrame,
								"No action chosen for deletion.");
					} else {
						// comboIndex k maps to branch k-1; a branch with more than one sentence
						// only loses the row.
						Description temp = (Description) fullDescription
								.getAlternativePathsVector().get(comboIndex - 1);
						if (temp.getSentences() != 1) {
							temp.deleteSentence(deletePos);
							for (int i = 0; i < fullDescription
									.getNumberOfAlternativePaths(); i++) {
								AlternativeFlow altFlow = (AlternativeFlow) fullDescription
										.getAlternativePathsVector().get(i);

								// Loop starts are adjusted only in the branch being edited.
								if (altFlow != temp)
									continue;
								for (int y = deletePos; y < altFlow
										.getSentences(); y++) {
									Sentence tempSentence = altFlow
											.getSentence(y);
									if (tempSentence.getNumberOfLoops() > 0) {
										for (int x = 0; x < tempSentence
												.getNumberOfLoops(); x++) {
											if (tempSentence.getStartLoop(x) == deletePos) {
												tempSentence.removeStartLoop(x);
												JOptionPane
														.showMessageDialog(
																mainFrame,
																"This action starts a loop.\n"
																		+ "The loop has now been removed.");
											} else if (tempSentence
													.getStartLoop(x) > deletePos) {
												tempSentence.setStartLoop(x,
														tempSentence
																.getStartLoop(x) - 1);
											}
										}
									}
								}
							}
							this.update(temp);
						} else {
							
							// Deleting the last sentence removes the branch itself; the Choice is
							// rebuilt so that later branches move up one entry, and the main path
							// is shown.
							temp.deleteSentence(deletePos);
							fullDescription.removeAltPath(cboSentences
									.getSelectedIndex() - 1);
							this.updateComboBox();
							basicFlowActive = true;
							this.update(basicPath);
						}
					}
				} else if (cboSentences.getSelectedIndex() == -1)
					JOptionPane.showMessageDialog(mainFrame,
							"Select Main Use Case first");

			} else
				JOptionPane.showMessageDialog(mainFrame,
						"Choose main or alternative use case first");
		} catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n"
					+ exception.toString());
		}
	}

	/**
	 * Stores and returns a table with no rows. The JTable built from it takes its eight columns
	 * from the headings array, not from this array's width of four.
	 */
	public Object[][] getEmptyUseCaseTable() {
		data = new String[0][4];

		return data;
	}

	/**
	 * Only the ID column (column 0) is read-only; every other column counts as editable.
	 */
	public boolean isCellEditable(int row, int col) {
		if (col < 1) {
			return false;
		} else {
			return true;
		}
	}

	public String getColumnName(int c) {
		return headings[c];
	}

	/**
	 * These accessors read the data field, whose row count is 0 after getEmptyUseCaseTable, so
	 * getColumnClass and getColumnCount would index a row that does not exist.
	 */
	public Class getColumnClass(int c) {
		return data[0][c].getClass();
	}

	public int getColumnCount() {
		return data[0].length;
	}

	public int getRowCount() {
		return data.length;
	}

	public Object getValueAt(int r, int c) {
		return data[r][c];
	}

	public void setValueAt(Object obj, int r, int c) {
		data[r][c] = obj;
	}

	/**
	 * Builds one row per sentence of d in the same column order as headings. Main-path IDs count
	 * from 1, and branch IDs join the branch start position and the 1-based row, so row 2 of a
	 * branch starting at 3 is "3.2". Each Sentence getter is called with the row index i.
	 */
	public String[][] getUseCaseTable(Description d) {
		String no = "";
		String[][] data = new String[d.getSentences()][8];

		for (int i = 0; i < d.getSentences(); i++) {

			if (basicFlowActive == true) {
				no = "" + (i + 1);
			} else if (basicFlowActive == false) {
				// basicFlowActive false means d is taken to be an AlternativeFlow; any other
				// Description fails this cast.
				AlternativeFlow temp = (AlternativeFlow) d;
				no = "" + temp.getStartPos() + "." + (i + 1);
			}

			String actor = d.getSentence(i).getActor(i).getName();
			String descr = d.getSentence(i).toString();
			String pre = d.getSentence(i).getPrecondition(i)
					.getPrecondition();
			String post = d.getSentence(i).getPostcondition(i)
					.getPostcondition();

			String sec = d.getSentence(i).getSecondaryActor(i).getName();
			String prestate = d.getSentence(i).getPrestate(i)
					.getPrecondition();
			String poststate = d.getSentence(i).getPoststate(i)
					.getPostcondition();

			data[i][0] = no;
			data[i][1] = actor;
			data[i][2] = descr;
			data[i][3] = pre;
			data[i][4] = post;
			data[i][5] = sec;
			data[i][6] = prestate;
			data[i][7] = poststate;

		}

		return data;
	}

	/**
	 * Builds the frame in a fixed order: menu bar first, then the south pane (which creates
	 * westPane) before the west pane, then the centre and east panes. It then asks whether to
	 * start, and "No" or closing the dialog exits. The word lists load and the CP past-tense check
	 * turns on only after the frame is shown.
	 */
	public void init() {

		mainFrame = new JFrame();
		mainFrame.addWindowListener(new WindowAdapter() { // anonymous
					// inner
					// class

					public void windowClosing(WindowEvent e) {
						// Closing the window exits at once without the unsaved-work question that
						// the Exit menu asks.
						System.exit(0);
					}
				});
		mainFrame.setTitle("Use Case Enaction");
		startUp = true;
		dataSaved = true;
		// Eight headings fix the table width that getUseCaseTable fills and the column loop in
		// update() relies on.
		headings = new String[8];
		headings[0] = "ID";
		headings[1] = "Primary Actor";
		headings[2] = "Event";
		headings[3] = "Precondition";
		headings[4] = "Postcondition";
		headings[5] = "Actor II ";
		headings[6] = "Precondition";
		headings[7] = "Postcondition";

		mainFrame.setJMenuBar(createMenuBar());
		// File("") resolves to the working directory, which becomes the first folder for the file
		// choosers.
		File activeDir = new File("");
		path = activeDir.getAbsolutePath();
		
		mainFrame.getContentPane().add(this.createNorthPane(), BorderLayout.NORTH);
		mainFrame.getContentPane().add(this.createSouthPane(), BorderLayout.SOUTH);
		mainFrame.getContentPane().add(this.createWestPane(), BorderLayout.WEST);
		mainFrame.getContentPane().add(this.createCenterPane(),BorderLayout.CENTER);
		mainFrame.getContentPane().add(this.createEastPane(), BorderLayout.EAST);

		Object[] options = { "Yes", "No" };
		JLabel lbl = new JLabel("Report any bugs to: bugs@usecase-tool.example");
		lbl.setForeground(Color.MAGENTA);
		String t = lbl.getText();
	    String ts = t.toUpperCase();
		int n = JOptionPane.showOptionDialog(mainFrame, ts
				+ "\nLaunch RGS?", "Starting...",
				
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, // do not use a custom Icon
				options, // the titles of buttons
				options[0]); // default button title

		if (n==0) {
			mainFrame.setBounds(10, 14, 940, 500);
			mainFrame.setVisible(true);
			basicFlowActive = true;
		}

		else {

			JOptionPane.showMessageDialog(mainFrame, ts + "\nRGS Closing...");
			System.exit(0);
		}
		
		badWords = new BadWords();
		legalWords = new LegalWords();

		// A missing word file only shows a warning; the program goes on with whatever the list
		// holds.
		if(!badWords.loadData()) {
			JOptionPane.showMessageDialog(mainFrame, "CP Unallowed words file not found");
		}
		
		if(!legalWords.loadData()) {
			JOptionPane.showMessageDialog(mainFrame, "CP Allowed words file not found");
		}
		
		setGrammarStatus(true);
		System.out.println("RGS Running");		
	}

	/*
	 * updates table based on the Description selected
	 */

	public void itemStateChanged(ItemEvent e) {
		// Runs when the Choice selection changes. Index 0 shows the main path and index k shows
		// branch k-1 and makes it the active branch. -1 from an empty Choice changes nothing.
		comboIndex = cboSentences.getSelectedIndex();
		if (comboIndex != -1) {
			Description temp;
			if (comboIndex == 0) {
				basicFlowActive = true;
				temp = fullDescription.getBasicPath();
				this.update(temp);
			} else {
				basicFlowActive = false;
				temp = (Description) fullDescription
						.getAlternativePathsVector().get(comboIndex - 1);
				// Every entry after the first is a branch, so the cast to AlternativeFlow matches
				// the items added by updateComboBox.
				alternativeFlow = (AlternativeFlow) temp;
				this.update(temp);
			}

		}
	}

	/**
	 * Loads a description chosen by the user with MySave and hands the result, possibly null, to
	 * addNewFullDescription, which reports an unusable file.
	 */
	public void loadDescription() {
		JFileChooser fc = new JFileChooser();
		fc.setCurrentDirectory(new File(path));
		int returnVal = fc.showOpenDialog(mainFrame);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			MySave load = new MySave();
			addNewFullDescription(load.loadData(file.getAbsolutePath(), mainFrame));
			// path is set to the chosen file even when loading failed.
			// JFileChooser.setCurrentDirectory opens the parent folder of a file path, so the next
			// chooser starts beside this file.
			path = file.getPath();
			mainFrame.repaint();
			Runtime r = Runtime.getRuntime();
			// Asks the JVM to collect garbage after the old description has been replaced.
			r.gc();

		}
	}

	/**
	 * Opens the InputDialog in mode 1 at position 0 on the main path, then rebuilds the table and
	 * marks the main path as active.
	 */
	public void modifyBasicPath() {
		preconditions = fullDescription.getPreconditions();
		postconditions = fullDescription.getPostconditions();
		input = new InputDialog(actors, secondaryActors, preconditions,
				postconditions, basicPath, program, 1, 0, fullDescription,
				badWords, legalWords);
		this.update(basicPath);
		basicFlowActive = true;
	}

	/**
	 * Opens ActionAppend at the selected row (-1 when none is selected) of the main path, then
	 * rebuilds the table from basicPath.
	 */
	public void appendAction() {
		int selectP = tblDescription.getSelectedRow();
		preconditions = fullDescription.getPreconditions();
		postconditions = fullDescription.getPostconditions();
		actionAppend = new ActionAppend(actors, secondaryActors, preconditions,
				postconditions, basicPath, program, 1, selectP,
				fullDescription, badWords, legalWords);
		this.update(basicPath);
		basicFlowActive = true;
	}

	/**
	 * Reopens the InputDialog in mode 2 for branch pos. Here the position argument is the branch
	 * index, while createNewAlternativePath passes a row index.
	 */
	public void modifyExistingAltPath(int pos) {
		Vector paths = fullDescription.getAlternativePathsVector();
		postconditions = fullDescription.getPostconditions();
		preconditions = fullDescription.getPreconditions();
		Description tempDescription = (Description) paths.get(pos);
		input = new InputDialog(actors, secondaryActors, preconditions,
				postconditions, tempDescription, program, 2, pos,
				fullDescription, badWords, legalWords);
	}

	/**
	 * Saves the description to a file chosen by the user, asking before it replaces an existing
	 * file. An empty main path is not saved.
	 */
	public void saveDescription() {
		Object[] options = { "Yes", "No", "Cancel" };
		MySave save = new MySave();
		boolean ok = false;

		if (fullDescription.getBasicPath().getSentences() > 0) {

			JFileChooser fc = new JFileChooser();
			fc.setCurrentDirectory(new File(path));
			int returnVal = fc.showSaveDialog(mainFrame);

			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = fc.getSelectedFile();
				// This local path hides the field, so the assignments below change only the local
				// and the choosers keep their starting folder.
				String path = file.getAbsolutePath();
				if (!file.exists()) {
					ok = save.saveData(fullDescription, file.getName(), path);
					path = file.getPath();
					dataSaved = true;
				} else {
					int n = JOptionPane.showOptionDialog(mainFrame,
							"Replace File?", "Overwrite file?",

							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, // do not use a custom Icon
							options, // the titles of buttons
							options[0]); // default button title
					// Only "Yes" (option 0) overwrites; "No", "Cancel" or closing the dialog leave
					// the file as it is.
					if (n == 0) {

						ok = save.saveData(fullDescription, file.getName(), path);
						path = file.getPath();

						dataSaved = true;
					} else
						dataSaved = false;

				}
			}
		} else {
			JOptionPane.showMessageDialog(mainFrame, "Create Use Case to Save!");
		}

		// ok stays false whenever saveData was not called or returned false, so every such case
		// ends with the error message and dataSaved false.
		if (ok) {
			JOptionPane.showMessageDialog(mainFrame, "File Saved Successfully!");

		} else if (!ok) {
			JOptionPane.showMessageDialog(mainFrame, "File Saving Error.");
			dataSaved = false;
		}
	}

	/**
	 * Selects entry p of the path Choice: 0 for the main path and k for branch k-1.
	 */
	public void selectComboPos(int p) {
		cboSentences.select(p);
	}

	/**
	 * 999 means a new branch at the selected row. Any other value is a branch index: Choice entry
	 * i + 1 is selected, the branch opens in the InputDialog and becomes the active branch; i = 0
	 * selects "Branch: 1".
	 */
	public void setSentenceSelected(int i) {
		preconditions = fullDescription.getPreconditions();
		postconditions = fullDescription.getPostconditions();

		if (i == 999) {
			createNewAlternativePath();
		} else {
			cboSentences.select(i + 1);
			modifyExistingAltPath(i);
			Vector vector = fullDescription.getAlternativePathsVector();
			alternativeFlow = (AlternativeFlow) vector.get(i);
			basicFlowActive = false;

		}
	}

	/**
	 * This class repressent the internal frames. Each internal frame is
	 * associated with one actor.
	 */

	public static class EnhancedInternalFr extends JInternalFrame implements
			ActionListener, KeyListener {
		/**
		 * Static, so all frames share it. Each constructor places its frame at y = 150 times the
		 * count, so the third frame of a run sits at y 300, and reset() sets the count back to 0
		 * before a new run.
		 */
		private static int openFrameCount = 0;
		/**
		 * Also static and replaced by each constructor, so once a run is built every frame adds to
		 * the vector made by the frame created last.
		 */
		private static Vector btnVector;
		private static Vector preconditionVector;
		private static Vector postconditionVector;
		private static final int xOffset = 0;
		private static final int yOffset = 150;
		private static MyButton btnTextClicked;
		private static MyButton btn;
		protected JPanel myPanel,myP;
		protected RunEnhanced runEnhanced;
		private FullDescription fullDescription;
		private Precondition precondition;
		private Postcondition postcondition;
		private Preconditions preconditions;
		private Postconditions postconditions;
		private SecondaryActors secondaryActors;
		private SecondaryActor secondaryActor;

		private int basicActions, altActions;
		private AlternativeFlow altP;
		protected JLabel lblPrec, lblPost;
		protected MyButton[] bt;
		private Actor actor;

		/**
		 * The flags make the frame resizable but not closable, maximizable or iconifiable. The
		 * label for the frame's precondition text is the first item in its panel.
		 */
		public EnhancedInternalFr(String title, RunEnhanced enact) {

			super(title, true, false, false, false);
			runEnhanced = enact;
			myPanel = new JPanel();
			lblPrec = new JLabel();
			lblPrec.setForeground(Color.BLUE);

			myPanel.add(lblPrec);
			getContentPane().add(myPanel);

			setSize(550, 150);
			setLocation(xOffset * openFrameCount, yOffset * openFrameCount);

			btnVector = new Vector();
			setVisible(true);
			openFrameCount++;

		}

		/**
		 * Disables the clicked button so each step button fires only once, then lets the run
		 * decide which buttons come next.
		 */
		public void actionPerformed(ActionEvent e) {
			btnTextClicked = (MyButton) e.getSource();
			btnTextClicked.setEnabled(false);
			runEnhanced.buttonClicked(btnTextClicked);
			
		}
		/**
		 * Registers this frame for clicks and Enter presses on the button and adds it to the
		 * panel. Adding lblPrec again moves it after the newest button, since Swing first removes
		 * a component from its container before adding it again.
		 */
		public void addButton(MyButton b) {
			btnVector.add(b);
			b.addActionListener(this);
			b.addKeyListener(this);
			MyButton[] btns = new MyButton[btnVector.size()];
			for (int i = 0; i < btnVector.size(); i++) {
				btns[i] = (MyButton) btnVector.get(i);
			   
									for (int j = 1; j < btnVector.size(); j++) {
										btns[j] = (MyButton) btnVector.get(j);
									

								}
		
			}

			myPanel.add(b);
			myPanel.add(lblPrec);

			myPanel.revalidate();
			repaint();
		}
        
        /**
         * Adds a label to the panel. RunEnhanced uses this for the state labels; adding a label
         * that is already present moves it to the end.
         */
        public void addLabel(JLabel lb) {
          myPanel.add(lb);
        }
        
       
        
		/**
		 * Associates a precondition with this internal frame.
		 * 
		 * @param p
		 *            the precondition to be associated with the internal frame.
		 */

		public void addPrecondition(Precondition p) {
			precondition = p;
		}

		public Precondition getPrecondition() {
			return precondition;
		}

		public void addPostcondition(Postcondition post) {
			postcondition = post;
		}

		public Postcondition getPostcondition() {
			return postcondition;
		}

		@SuppressWarnings("unused")
		public void keyPressed(KeyEvent e) {

			// Enter on a focused step button acts like a click.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				ActionEvent actionEvent = new ActionEvent(e.getSource(),
						0, "");
				actionPerformed(actionEvent);
			}

		}

		@SuppressWarnings("unused")

		public void keyReleased(KeyEvent e) {

		}

		public void keyTyped(KeyEvent e) {

		}

		/**
		 * Called before each enhanced run so the new frames are placed from the top again.
		 */
		public static void reset() {
			openFrameCount = 0;
		}

	}

	/**
	 * This class runs a description with a JFrame which contains as many
	 * internal frames as there are actors.
	 */

	public static class RunEnhanced extends JFrame implements ChangeListener {
		private FullDescription fullDescription;
		private Description basicPath; // main path for the description
		private Preconditions preconditions;
		private int numberOfAltFlows; // number of alternative paths in the
										// description
		private int numberOfActors; // The number of actors in the description
		/**
		 * One internal frame per actor, in the same order as fullDescription.getActors(); buttons
		 * reach a frame by that index.
		 */
		private EnhancedInternalFr[] actorFrameArray; // holds all the internal
														// frames
		private AlternativeFlow tempAltFlow;
		/**
		 * Each click adds the actor's name and the button text; the finished log goes to
		 * EnactionDisplay.
		 */
		private Vector enaction; // needed to display enaction after enaction is
									// completed
		private Vector[] allFlows; // contains all the Vectors of MyButtons for
									// both main and alternative paths. The
									// objects in this array are of type
									// Vector.
		private boolean enactionFinished; // becomes true when the end of the
											// last main/alt path is reached.

		private int actorAction;

		protected JColorChooser tcc;
		private MyButton button;

		/**
		 * State labels, one per actor, set from the first sentence's conditions when the run is
		 * built and changed by buttonClicked.
		 */
		public JLabel[] lblState;
		public JLabel[] lblSecState;
		public JLabel[] lblThird;
		public JLabel[] lblFourth;

		/**
		 * Constructor used when the user chooses to run the entire description.
		 */

		public RunEnhanced(FullDescription f) {
			// Builds one button per main-path step, with its actor, conditions, secondary actor
			// and position, and one button per branch step tagged with its branch number. It then
			// creates an internal frame for each actor and puts each main-path button in the frame
			// of its actor. Only the first main-path button starts enabled.
			super("Enact Use Case Steps");
			fullDescription = f;
			basicPath = f.getBasicPath();
			numberOfAltFlows = f.getAlternativePathsVector().size();
			numberOfActors = f.getActors().getSize();
			actorFrameArray = new EnhancedInternalFr[numberOfActors];
			int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();
			Actor[] actorArray = new Actor[fullDescription.getActors().getSize()];
			Sentence[] sTemp = new Sentence[fullDescription.getBasicPath()
					.getSentences()];
			MyButton btn[] = new MyButton[sizeOfBasicFlow];
			enaction = new Vector();
			enactionFinished = false;
			JDesktopPane desktop = new JDesktopPane();

			int size = 0;
			// Holds pos. 0 for main path and the rest for alt. paths.
			size = 1 + fullDescription.getNumberOfAlternativePaths();
			allFlows = new Vector[size];
			Vector basicFlow = new Vector();

			for (int i = 0; i < sizeOfBasicFlow; i++) {
				btn[i] = new MyButton(basicPath.getSentence(i).toString());
				btn[i].addType("Basic");
				btn[i].addActor(basicPath.getSentence(i).getActor(i));
				btn[i].addPrecondition(basicPath.getSentence(i)
						.getPrecondition(i));
				btn[i].addPostcondition(basicPath.getSentence(i)
						.getPostcondition(i));
					btn[i].addSecondaryActor(basicPath.getSentence(i)
									.getSecondaryActor(i));
				
				btn[i].addPosition(i);
				basicFlow.add(btn[i]);
			}
			allFlows[0] = basicFlow;

			for (int i = 0; i < numberOfAltFlows; i++) {
				tempAltFlow = (AlternativeFlow) fullDescription
						.getAlternativePathsVector().get(i);
				Vector altFlow = new Vector();
				for (int y = 0; y < tempAltFlow.getSentences(); y++) {
					MyButton b = new MyButton(tempAltFlow.getSentence(y)
							.toString());
					b.addType("Alternative");
					// Branch buttons take their actor through getActor with the branch index i,
					// while conditions and secondary actor use the row index y.
					b.addActor(tempAltFlow.getSentence(y).getActor(i));
					b.addPosition(y);
					b.addPrecondition(tempAltFlow.getSentence(y).getPrecondition(y));
					b.addPostcondition(tempAltFlow.getSentence(y).getPostcondition(y));
					b.addSecondaryActor(tempAltFlow.getSentence(y).getSecondaryActor(y));
					b.addAltPathNo(i); // Used to keep track of where
										// alternative path starts and ends.
					altFlow.add(b);
				}
				allFlows[i + 1] = altFlow; // positions between 1 and include
											// numberOfAltFlows
			}

			lblState = new JLabel[actorArray.length];
			lblSecState = new JLabel[actorArray.length];
			lblThird = new JLabel[actorArray.length];
			lblFourth = new JLabel[actorArray.length];

			for (int i = 0; i < numberOfActors; i++) { // Creates one internal
														// frame for each actor
														// in the description
				actorArray[i] = f.getActors().getActor(i);
				String actorName = actorArray[i].getName();
				EnhancedInternalFr intFrame = new EnhancedInternalFr(actorName,
						this);
				actorFrameArray[i] = intFrame;
				desktop.add(intFrame);

			}

			for (int i = 0; i < actorArray.length; i++) {
				lblState[i] = new JLabel();
				lblState[i].setForeground(Color.BLUE);
				lblSecState[i] = new JLabel();
				lblSecState[i].setForeground(Color.BLUE);
				lblThird[i] = new JLabel();
				lblThird[i].setForeground(Color.BLUE);
				lblFourth[i] = new JLabel();
				lblFourth[i].setForeground(Color.BLUE);
				for (int j = 0; j < sizeOfBasicFlow; j++) {
					sTemp[j] = basicPath.getSentence(j);
					lblState[i].setText(sTemp[0].getPrecondition(0)
							.getPrecondition());
					lblSecState[i].setText(sTemp[0].getPrestate(0)
							.getPrecondition());
					lblThird[i].setText(sTemp[0].getPrestate(0)
							.getPrecondition());
					lblFourth[i].setText("Testing..");
					// This compares String references with ==, so a button lands in a frame only
					// when the sentence actor's name is the same String object the frame was
					// titled with.
					if (sTemp[j].getActor(j).getName() == actorFrameArray[i]
							.getTitle()) {

						actorFrameArray[i].addButton((MyButton) allFlows[0].get(j));
					}
					// The second label goes to the second actor's frame, or to the only one.
					actorFrameArray[0].addLabel(lblState[0]);
					actorFrameArray[numberOfActors > 1 ? 1 : 0].addLabel(lblSecState[0]);
				}
			}
			
			// With four steps only the button for step 0 stays enabled; buttonClicked enables the
			// next step after each main-path click.
			for (int j = 1; j < sizeOfBasicFlow; j++) {
				btn[j].setEnabled(false);
			}

			// The main-path precondition is shown once before the window opens, and only when it
			// is not empty.
			if (fullDescription.getPreCondition().length() > 0) {
				JOptionPane.showMessageDialog(this,
						"Main Path Pre condition:\n"
								+ fullDescription.getPreCondition());
			}

			JScrollPane scroll = new JScrollPane(desktop);
			getContentPane().add(scroll);
			setLocation(100, 100);
			setSize(600, 500);
			setVisible(true);
			getContentPane().repaint();
		}

		/**
		 * Alternative constructor that starts the enaction with only the first
		 * action of the main path shown.
		 */

		public RunEnhanced(FullDescription f, Description d) {
			// Builds the same button lists without conditions or secondary actors and places only
			// the first main-path button, in the frame of the first actor that is the same object
			// as that button's actor. No state labels are created here.
			super("Use Case steps");

			fullDescription = f;
			basicPath = f.getBasicPath();
			numberOfAltFlows = f.getAlternativePathsVector().size();
			numberOfActors = f.getActors().getSize();
			actorFrameArray = new EnhancedInternalFr[numberOfActors];
			enaction = new Vector();
			enactionFinished = false;
			JDesktopPane desktop = new JDesktopPane();

			int size = 0;
			// Holds pos. 0 for main path and the rest for alt. paths.
			size = 1 + fullDescription.getNumberOfAlternativePaths();
			allFlows = new Vector[size];

			int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();
			Vector basicFlow = new Vector();

			for (int i = 0; i < sizeOfBasicFlow; i++) {
				MyButton b = new MyButton(basicPath.getSentence(i).toString());
				b.addType("Basic");
				b.addActor(basicPath.getSentence(i).getActor(i));
				b.addPosition(i);
				basicFlow.add(b);
			}
			allFlows[0] = basicFlow;

			for (int i = 0; i < numberOfAltFlows; i++) {
				tempAltFlow = (AlternativeFlow) fullDescription
						.getAlternativePathsVector().get(i);
				Vector altFlow = new Vector();
				for (int y = 0; y < tempAltFlow.getSentences(); y++) {
					MyButton b = new MyButton(tempAltFlow.getSentence(y)
							.toString());
					b.addType("Alternative");
					b.addActor(tempAltFlow.getSentence(y).getActor(i));
					b.addPosition(y);
					b.addAltPathNo(i);
					altFlow.add(b);
				}

				allFlows[i + 1] = altFlow;
			}

			for (int i = 0; i < numberOfActors; i++) {
				String actorName = f.getActors().getActor(i).getName();
				EnhancedInternalFr intFrame = new EnhancedInternalFr(actorName,
						this);
				actorFrameArray[i] = intFrame;
				desktop.add(intFrame);

			}

			for (int i = 0; i < numberOfActors; i++) {
				Actor tempActor = fullDescription.getActors().getActor(i);

				// Actors are matched by reference, so the frame is found only when the button
				// holds the same Actor object as the description.
				if (tempActor == ((MyButton) allFlows[0].get(0)).getActor()) {


					actorFrameArray[i].addButton((MyButton) allFlows[0].get(0));

					break;
				}
			}

			if (fullDescription.getPreCondition().length() > 0) {
				JOptionPane.showMessageDialog(this, "Pre condition:\n"
						+ fullDescription.getPreCondition());
			}

			JScrollPane scroll = new JScrollPane(desktop);

			getContentPane().add(scroll);
			setLocation(100, 100);
			setSize(600, 500);
			setVisible(true);
			getContentPane().repaint();
		}

		/**
		 * This method is reposnsible for the display of next possible buttons
		 * to display/click/enabled etc. It also handles situations where a
		 * branch point has been encountered where the user needs to select which
		 * branch to take. It also plays the role of displaying what has
		 * happened to the selected actor.
		 */

		public void buttonClicked(MyButton btn) {
			// Handles one step click: it logs the step, enables the next main-path step and
			// refreshes the labels, offers branches that start at the next position, offers the
			// next branch step or the rejoin step, offers loop starts, and finishes the run at the
			// end of the main path or of a branch that does not rejoin.
			enaction.add(new String(btn.getActor().getName() + " "
					+ btn.getText()));

			String type = btn.getType();
			int position = btn.getPosition();
			int altPathNo;
			// altPathNo is 999 for main-path clicks; it is only read for branch clicks.
			if ((type.compareTo("Alternative")) == 0)
				altPathNo = btn.getAltPathNo();
			else
				altPathNo = 999;

			
			Actor[] actorArray = new Actor[fullDescription.getActors()
					.getSize()];

			for (int actors = 0; actors < actorArray.length; actors++) {
				actorArray[actors] = fullDescription.getActors().getActor(
						actors);

				// For each actor, every main-path button from index 1 on is checked, and only the
				// one right after the clicked main-path step is enabled. Clicking step 0 enables
				// step 1, and branch clicks enable none here.
				for (int j = 1; j < allFlows[0].size(); j++) {
					MyButton button = (MyButton) allFlows[0].elementAt(j);
					String prec = button.getPrecondition().getPrecondition();
					String po = button.getPostcondition().getPostcondition();					

					String pre = btn.getPrecondition().getPrecondition();
					btn.getPostcondition().getPostcondition();
					
					Sentence sent = basicPath.getSentence(j);
					String sentPre = sent.getPrecondition(j).getPrecondition();
					String sentPrestate = sent.getPrestate(j).getPrecondition();
				
					int pos = button.getPosition();

					// Enables the main-path button one position after a clicked main-path step and
					// refreshes each actor's labels from the conditions.
					if (pos == btn.getPosition() + 1 && type.compareTo("Basic") == 0) {
						button.setEnabled(true);					
						
						// When the next step's precondition equals the clicked one's (ignoring
						// case) and the sentence's prestate sorts after its precondition, the
						// labels show the next postcondition and the clicked precondition.
						if (prec.compareToIgnoreCase(pre) == 0

								&& sentPrestate.compareToIgnoreCase(sentPre) > 0) {

							lblState[actors].setText(po);
							lblSecState[actors].setText(pre);
						} else {
							button.setEnabled(true);
				      		lblState[actors].setText(sentPre);
						
							// An empty prestate falls back to the precondition of the clicked
							// button's actor.
							if (sentPrestate.compareToIgnoreCase("") == 0) {

								sentPrestate = btn.getActor().getPrecodition()
										.getPrecondition();

								lblSecState[actors].setText(sentPrestate);
							} else {

								lblSecState[actors].setText(sentPrestate);
							}
						}
					}
			
				}
			}

			// After any main-path step except the last, every branch starting at the next position
			// is offered, so clicking step 2 offers branches with start position 3. Each offer is
			// a new button copying text, position, type, actor, conditions and branch number.
			if (type.compareTo("Basic") == 0
					&& position != fullDescription.getBasicPath().getSentences()
							- 1) {
				for (int i = 0; i < fullDescription
						.getNumberOfAlternativePaths(); i++) {
					tempAltFlow = (AlternativeFlow) fullDescription
							.getAlternativePathsVector().get(i);
					if (tempAltFlow.getStartPos() == position + 1) {
						// The branch precondition is shown before the branch's first step is
						// offered.
						if (tempAltFlow.getPreCondition().length() > 0) {
							JOptionPane.showMessageDialog(this,
									"Branch Pre condition:\n"
											+ tempAltFlow.getPreCondition());
						}

						for (int y = 0; y < numberOfActors; y++) {
							Actor tempActor = fullDescription.getActors()
									.getActor(y);

							if (tempActor == ((MyButton) allFlows[i + 1].get(0))
									.getActor()) {
								MyButton temp = (MyButton) allFlows[i + 1]
										.get(0);
								MyButton btnAdd = new MyButton(temp.getText());
								btnAdd.addPosition(temp.getPosition());
								btnAdd.addType(temp.getType());
								btnAdd.addActor(temp.getActor());
								btnAdd.addPrecondition(temp.getPrecondition());
								btnAdd.addPostcondition(temp.getPostcondition());
								btnAdd.addAltPathNo(temp.getAltPathNo());
								actorFrameArray[y].addButton(btnAdd);

							}
						}
					}
				}
			}

			if (type.compareTo("Alternative") == 0) {
				tempAltFlow = (AlternativeFlow) fullDescription
						.getAlternativePathsVector().get(altPathNo);
				// The branch postcondition is shown when the last step of that branch is clicked.
				if (position == tempAltFlow.getSentences() - 1) {
					if (tempAltFlow.getPostCondition().length() > 0) {
						JOptionPane.showMessageDialog(this,
								"Branch Post condition:\n"
										+ tempAltFlow.getPostCondition());
					}
				}
			}

			if (type.compareTo("Alternative") == 0) { // Updating position when
														// branch point is
														// reached.
				int noAltFlow = btn.getAltPathNo();
				AlternativeFlow currentAltFlow = (AlternativeFlow) fullDescription
						.getAlternativePathsVector().get(noAltFlow);
				int size = currentAltFlow.getSentences();
				// Below the last step, the next step of the same branch is offered highlighted in
				// the frame of its actor. In a three-step branch, clicking position 1 offers
				// position 2.
				if (size - 1 != position) {

					for (int i = 0; i < numberOfActors; i++) {
						Actor tempActor = fullDescription.getActors().getActor(
								i);
						if (tempActor == ((MyButton) allFlows[noAltFlow + 1]
								.get(position + 1)).getActor()) {

							MyButton temp = (MyButton) allFlows[noAltFlow + 1]
									.get(position + 1);

							MyButton btnAdd = new MyButton(temp.getText());
							btnAdd.setForeground(java.awt.Color.yellow);
							btnAdd.setBackground(java.awt.Color.blue);
							btnAdd.setOpaque(true);
							btnAdd.setFont(new java.awt.Font("SanSerif", 0, 14));

							btnAdd.addPosition(temp.getPosition());
							btnAdd.addType(temp.getType());
							btnAdd.addActor(temp.getActor());
							btnAdd.addPrecondition(temp.getPrecondition());
							btnAdd.addPostcondition(temp.getPostcondition());
							btnAdd.addAltPathNo(temp.getAltPathNo());
							actorFrameArray[i].addButton(btnAdd);

						}
					}

				}

				else if (currentAltFlow.getEndPos() != 999) { // branch rejoins the main path
					// The end position is an index into the main path. With end 4 the main-path
					// button at index 4 is highlighted and a copy goes to the first actor frame
					// whose actor is that sentence's actor.
					int continuePos = currentAltFlow.getEndPos();

					for (int i = 0; i < numberOfActors; i++) {
						Actor tempActor = fullDescription.getActors().getActor(
								i);
						if (tempActor == basicPath.getSentence(continuePos)
								.getActor(i)) {

							MyButton temp = (MyButton) allFlows[0]
									.get(continuePos);

							temp.setForeground(java.awt.Color.yellow);
							temp.setBackground(java.awt.Color.blue);
							temp.setOpaque(true);
							temp.setFont(new java.awt.Font("SanSerif", 0, 14));

							MyButton btnAdd = new MyButton(temp.getText());

							btnAdd.addPosition(temp.getPosition());
							btnAdd.addType(temp.getType());
							btnAdd.addActor(temp.getActor());
							btnAdd.addPrecondition(temp.getPrecondition());
							btnAdd.addPostcondition(temp.getPostcondition());
							btnAdd.addAltPathNo(temp.getAltPathNo());
							actorFrameArray[i].addButton(btnAdd);
							break;
						}
					}

				}

				else if (currentAltFlow.getEndPos() == 999) { // branch does not
																// rejoin
					enactionFinished = true;

				}
			}

			Description basicFlowTemp = fullDescription.getBasicPath(); // Loop
																		// for
																		// main
																		// path.
			int size = basicFlowTemp.getSentences();
			// Loops are stored on their end sentence. When the sentence after the clicked main-path
			// step holds loops, each loop's start step is offered again; with a loop from 1 to 4,
			// clicking step 3 offers step 1.
			if (type.compareTo("Basic") == 0 && size > (position + 1)) {
				// Holds the sentence AFTER the current sentence.
				Sentence loopSentence = basicPath.getSentence(position + 1);
				// Each loop start is an index into the main-path buttons, and the copy goes to the
				// frame of the first actor that is the same object.
				if (loopSentence.getNumberOfLoops() > 0) { // Sentence starts
															// (a) loop(s).
					for (int i = 0; i < loopSentence.getNumberOfLoops(); i++) {
						MyButton temp = (MyButton) allFlows[0].get(loopSentence
								.getStartLoop(i));
						MyButton btnAdd = new MyButton(temp.getText());
						btnAdd.addPosition(temp.getPosition());
						btnAdd.addType(temp.getType());
						btnAdd.addActor(temp.getActor());
						btnAdd.addPrecondition(temp.getPrecondition());
						btnAdd.addPostcondition(temp.getPostcondition());

						for (int y = 0; y < numberOfActors; y++) {
							Actor tempActor = fullDescription.getActors()
									.getActor(y);
							if (tempActor == btnAdd.getActor()) {
								actorFrameArray[y].addButton(btnAdd);
								break;
							}
						}

					}
				}
			}

			// Loop(s) for alternative path(s)
			if (type.compareTo("Alternative") == 0 && enactionFinished == false) {
				// Branch loops work the same way within the branch's own button list and are
				// skipped once a branch without a rejoin has finished the run.
				AlternativeFlow altFlowTemp = (AlternativeFlow) fullDescription
						.getAlternativePathsVector().get(altPathNo);
				int size1 = altFlowTemp.getSentences();
				if (size1 > (position + 1)) {
					Sentence loopSentence = ((Description) fullDescription
							.getAlternativePathsVector().get(altPathNo))
							.getSentence(position + 1);

					if (loopSentence.getNumberOfLoops() > 0) { // Sentence
																// contains
																// loop(s).
						for (int i = 0; i < loopSentence.getNumberOfLoops(); i++) {
							MyButton temp = (MyButton) allFlows[altPathNo + 1].get((loopSentence.getStartLoop(i)));
							MyButton btnAdd = new MyButton(temp.getText());
							btnAdd.addPosition(temp.getPosition());
							btnAdd.addType(temp.getType());
							btnAdd.addActor(temp.getActor());
							btnAdd.addPrecondition(temp.getPrecondition());
							btnAdd.addPostcondition(temp.getPostcondition());
							btnAdd.addAltPathNo(temp.getAltPathNo());

							for (int y = 0; y < numberOfActors; y++) {
								Actor tempActor = fullDescription.getActors().getActor(y);
									
								if (tempActor == btnAdd.getActor()) {
									actorFrameArray[y].addButton(btnAdd);
									break;
								}
							}
						}
					}
				}
			}
			// Clicking the last main-path step finishes the run.
			if ((type.compareTo("Basic") == 0)&& position == basicPath.getSentences() - 1) {
				enactionFinished = true;
			}
			// At the end the first state label shows the last postcondition, the main-path
			// postcondition (or "Enaction Done!") is shown, and the click log opens in
			// EnactionDisplay.
			if (enactionFinished == true) {
				lblState[0].setText(btn.getPostcondition().getPostcondition());
				if (fullDescription.getPostCondition().length() > 0) {
					JOptionPane.showMessageDialog(this,
							"Main Path Post condition:\n"
									+ fullDescription.getPostCondition());
				} else {
					JOptionPane.showMessageDialog(this,
							"Enaction Done!");
				}
				new EnactionDisplay(enaction);

			}

		}

		/**
		 * Applies the colour chosen in tcc to the text of button.
		 */
		public void stateChanged(ChangeEvent e) {
			Color newColor = tcc.getColor();
			button.setForeground(newColor);
		}
	} // End of the class RunEnhanced

	/**
	 * Opens a window for setting the secondary actor, prestate and poststate of main-path row row,
	 * the row of the last table click. The JFrame does not block, so the array is returned before
	 * Commit is pressed and its first entry is filled only later.
	 */
	public String[] uActor() {
		actorII = new String[3];

		if (!startUp && fullDescription.getBasicPath().getSentences() > 0) {

			fr = new JFrame("Append Secondary Actor");
			fr.setBounds(100, 100, 500, 200);
			JPanel pane = new JPanel();
			JPanel pn = new JPanel();

			JLabel lb = new JLabel(
					"Please choose an actor, a prestate and a poststate:");
			lb.setForeground(Color.BLUE);
			new Postcondition("");
			new Precondition("");
			pn.add(lb);
			closeBtn = new JButton("Close");
			closeBtn.addKeyListener(this);
			closeBtn.setBackground(Color.MAGENTA);
			com = new JButton("Commit");
			com.setBackground(Color.CYAN);
			pane.setLayout(new GridLayout(0, 2));

			// row comes from the last single click stored by the updateMe listener, and it is
			// always read from the main path.
			s = fullDescription.getBasicPath().getSentence(row);

			pre = new JComboBox();
			pre.addActionListener(this);

			for (int j = 0; j < fullDescription.getPreconditions().getSize(); j++) {

				pre.insertItemAt(fullDescription.getPreconditions()
						.getPrecondition(j).getPrecondition(), j);
			}

			post = new JComboBox();
			post.addActionListener(this);

			for (int p = 0; p < fullDescription.getPostconditions().getSize(); p++) {

				post.insertItemAt(fullDescription.getPostconditions()
						.getPostcondition(p).getPostcondition(), p);
			}

			comboBox = new JComboBox();
			comboBox.addActionListener(this);

			for (int i = 0; i < actors.getSize(); i++) {

				comboBox.insertItemAt(actors.getActor(i).getName(), i);
			}

			JLabel actorLabel = new JLabel("Actor");
			JLabel prec = new JLabel("Prestate");
			JLabel po = new JLabel("Poststate");

			selectedActor = 0;
			selectedDep = 0;
			selectedPost = 0;

			// Preselects the first description actor that is the same object as the sentence's
			// actor; with no match the first actor stays selected. The conditions are matched the
			// same way below.
			for (int i = 0; i < fullDescription.getActors().getSize(); i++) {
				if (fullDescription.getActors().getActor(i) == s.getActor(i)) {
					selectedActor = i;
					break;
				}
			}

			comboBox.setSelectedIndex(selectedActor);

			for (int j = 0; j < fullDescription.getPreconditions().getSize(); j++) {
				if (fullDescription.getPreconditions().getPrecondition(j) == s
						.getPrecondition(j)) {
					selectedDep = j;
					break;
				}
			}

			pre.setSelectedIndex(selectedDep);

			for (int n = 0; n < fullDescription.getPostconditions().getSize(); n++) {
				if (fullDescription.getPostconditions().getPostcondition(n) == s
						.getPostcondition(n)) {
					selectedPost = n;
					break;
				}
			}

			post.setSelectedIndex(selectedPost);

			// With flow at 0, Commit builds a SecondaryActor named by the chosen actor, with the
			// conditions at selectedDep and selectedPost (the indexes chosen when the window
			// opened), and adds it to the description.
			com.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					com = (JButton) evt.getSource();

					if (evt.getSource() == com && flow == 0) {
						secondaryActor = new SecondaryActor(comboBox
								.getSelectedItem().toString());
						secondaryActor.addPrecondition(fullDescription
								.getPreconditions().getPrecondition(
										selectedDep));
						secondaryActor.addPostcondition(fullDescription
								.getPostconditions().getPostcondition(
										selectedPost));
						secondaryActors.addSecondaryActor(secondaryActor);
						fullDescription.addSecondaryActors(secondaryActors);
						
						for (int t = 0; t < actorII.length; t++) {
							if (t == 0) {

								actorII[t] = secondaryActor.getName();
							}

						}
						// Fills three cells from the clicked column on: a click in column 5 writes
						// the actor to column 5, the prestate to 6 and the poststate to 7.
						tblDescription.setValueAt(comboBox.getSelectedItem()
								.toString(), row, column);

						tblDescription.setValueAt(pre.getSelectedItem()
								.toString(), row, column + 1);

						tblDescription.setValueAt(post.getSelectedItem()
								.toString(), row, column + 2);

					}
				}
			});

			closeBtn.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					closeBtn = (JButton) evt.getSource();

					if (evt.getSource() == closeBtn) {

						fr.dispose();

					}
				}
			});

			pane.add(actorLabel);
			pane.add(comboBox);
			pane.add(prec);
			pane.add(pre);
			pane.add(po);
			pane.add(post);
			pane.add(com);
			pane.add(closeBtn);
			fr.getContentPane().add(pn, BorderLayout.NORTH);
			fr.getContentPane().add(pane, BorderLayout.SOUTH);

			// The window is shown before pack(), so it resizes to fit its contents after it
			// appears.
			fr.setVisible(true);
			fr.pack();
		}

		return actorII;

	}

	/**
	 * Adds the click listener to the current table. update() builds a new table each time and
	 * calls this again, so every table has its own listener.
	 */
	public void updateMe() {
		tblDescription.addMouseListener(new MouseAdapter() {
			
              public void mouseClicked(MouseEvent e) {
				// A single click stores the selection and the clicked cell; a click in column 5
				// (Actor II) on a row of an open description opens updateActor.
				if (e.getClickCount() == 1) { // Single click
					Point origin = e.getPoint();
					r = tblDescription.getSelectedRow();
					c = tblDescription.getSelectedColumn();
					row = tblDescription.rowAtPoint(origin);
					column = tblDescription.columnAtPoint(origin);
					if (row != -1 && c == 5 && startUp==false) {
						
						updateActor();

						
					}
				}
			}
		});
	}

	/**
	 * Replaces the table with one built from d. The ID column gets a preferred width of 30 and the
	 * other seven 180, and the view is 1.8 times narrower than the screen plus 250.
	 */
	public void update(Description d) {
		scrollPane.removeAll();
		// Removing everything from westPane makes sure the new scroll pane is its only child.
		westPane.removeAll();

		Dimension screenSize = Toolkit.getDefaultToolkit()
				.getScreenSize();
		double width = (screenSize.getWidth() / 1.8) + 250; // Screen width for
															// JTable
		double height = screenSize.getHeight() / 5;
		tblDescription = new JTable(getUseCaseTable(d), headings);
		this.updateMe();
		TableColumn column = null;

		// The fixed count of 8 matches the eight headings set in init.
		for (int i = 0; i < 8; i++) {
			column = tblDescription.getColumnModel().getColumn(i);
			if (i == 0) {
				column.setPreferredWidth(30);
			} else
				column.setPreferredWidth(180);
		}

		tblDescription.setPreferredScrollableViewportSize(new Dimension(
				(int) width, (int) height));
		tblDescription.setCellSelectionEnabled(true);
		 int verticalPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
		 int horizontalPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
		 
 		scrollPane = new JScrollPane(tblDescription,verticalPolicy,horizontalPolicy);

		// The horizontal scroll bar policy set when the pane was built is replaced here with
		// ALWAYS.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		tblDescription.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		westPane.add(scrollPane);
		westPane.revalidate();
		scrollPane.revalidate();
		mainFrame.repaint();
	}

	/**
	 * Rebuilds the path Choice: "Main Path" at 0 and "Branch: k" at k, so two branches give three
	 * entries. The Choice stays empty while the main path has no sentences. dataSaved is cleared
	 * first, so any caller that counts as saved has to set it again afterwards.
	 */
	public void updateComboBox() {
		try {
			dataSaved = false;

			try // Check for null

			{
				if (fullDescription != null) {
					cboSentences.removeAll();
					if (fullDescription.getBasicPath().getSentences() > 0) {
						cboSentences.insert("Main Path", 0);
						int numberOfAlt = fullDescription
								.getNumberOfAlternativePaths();
						if (numberOfAlt > 0) {
							for (int i = 0; i < numberOfAlt; i++) {
								cboSentences.insert("Branch: " + (i + 1),
										(i + 1));
							} // end for
						} // end if
					}// end if
					cboSentences.repaint();
					mainFrame.repaint();
				} // end if

			} // try
			catch (Exception e) {
				JOptionPane.showMessageDialog(mainFrame, "An error occured\n"
						+ e.toString());
			} // catch

		} // try
		catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n"
					+ exception.toString());
		}
	}

	/**
	 * Opens UpdateSentenceWindow for the selected row of the active path, with the word lists, and
	 * marks the description unsaved. With no description or an empty main path it returns without
	 * any message.
	 */
	public void updateSentence() {
		try {
			if (!startUp && fullDescription.getBasicPath().getSentences() > 0) {
				if ((cboSentences.getSelectedIndex()) != (-1)) {

					int selectedS = tblDescription.getSelectedRow();
					if (selectedS != -1) {
						int selectedPath = cboSentences.getSelectedIndex();

						if (selectedPath == 0) {
							Sentence s = fullDescription.getBasicPath()
									.getSentence(selectedS);
							new UpdateSentenceWindow(program, fullDescription,
									s, selectedS, selectedPath, badWords, legalWords);
						} else {
							Description temp = (Description) fullDescription
									.getAlternativePathsVector().elementAt(
											selectedPath - 1);
							Sentence s = temp.getSentence(selectedS);
							new UpdateSentenceWindow(program, fullDescription,
									s, selectedS, selectedPath, badWords, legalWords);

						}
						dataSaved = false;
					} else
						JOptionPane.showMessageDialog(mainFrame,	"Choose the action to update.");

				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Either main or one alternative path must be chosen.");

			}

		} catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "Error! \n"
					+ exception.toString());
		}

	}

	

	/**
	 * Called from the table click listener; it needs a selected row and column and opens
	 * UpdateSecondaryActorWindow for that row of the active path, with the current field values.
	 */
	public void updateActor() {
		try {
			if (!startUp && fullDescription.getBasicPath().getSentences() > 0) {

				if ((cboSentences.getSelectedIndex()) != (-1)) {
					int selectedS = tblDescription.getSelectedRow();
					int selectedC = tblDescription.getSelectedColumn();
					
					if (selectedS != -1 && selectedC != -1) {
						int selectedPath = cboSentences.getSelectedIndex();
						if (selectedPath == 0) {
							Sentence s = fullDescription.getBasicPath()
									.getSentence(selectedS);
							new UpdateSecondaryActorWindow(program,
									fullDescription, s, secondaryActor,
									preconditions, postconditions, selectedS,
									selectedPath);

						} else {
							Description temp = (Description) fullDescription
									.getAlternativePathsVector().elementAt(
											selectedPath - 1);
							Sentence s = temp.getSentence(selectedS);
							new UpdateSecondaryActorWindow(program,
									fullDescription, s, secondaryActor,
									preconditions, postconditions, selectedS,
									selectedPath);

						}
						dataSaved = false;
					} else {
						JOptionPane.showMessageDialog(mainFrame,
								"Choose the action to update.");
					}

				} else
					JOptionPane.showMessageDialog(mainFrame,
							"Either main or one alternative path must be chosen.");

			}   
		} catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "Error! \n"
					+ exception.toString());
		}
	}

	/**
	 * program is set before init so that the print listener and every window opened later get a
	 * non-null instance.
	 */
	public static void main(String[] args) {
		program = new MainMenu();
		program.init();

	}

	@SuppressWarnings("unused")
	public void keyPressed(KeyEvent e) {

		// Enter on a button that has this as its key listener is sent to actionPerformed as if the
		// button had been clicked.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent actionEvent = new ActionEvent(e.getSource(),
					0, "");
			actionPerformed(actionEvent);
		}

	}

	@SuppressWarnings("unused")
	public void keyReleased(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {

	}
	
	/**
	 * The switch for the past-tense part of the CP check; init sets it to true.
	 */
	public boolean getGrammarStatus() {
		return grammarStatus;
	}

	public void setGrammarStatus(boolean status) {
		grammarStatus = status;
	}

}
