/*
 * Provides the window for adding events to a basic or an alternative flow description. The
 * constructor fills six combo boxes from the shared actor, secondary-actor, precondition and
 * postcondition collections. When Confirm Event is pressed, actionPerformed reads the selected
 * indices, builds a Sentence, links it to the chosen actors and conditions, appends it to the
 * description and writes everything into the FullDescription through store(). Each update* method
 * rebuilds one combo box from its current collection, and pressing Enter on a button replays that
 * button's action through keyPressed.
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

public class InputDialog extends JFrame implements ActionListener,KeyListener
{
	private JButton btnClose,btnAddSentence,btnActors,btnSec,btnStore;
	private JComboBox cboActors,cboSec,cbPrestate,cbPoststate,cmbDep,cmbPost;
	private JTextField txfSentence,txfName;
	/**
	 * type is "basic" when the constructor gets t == 1 and "alternative" when t == 2, and it
	 * decides how store() files the description.
	 */
	private String type,sentence;
	private int selectedPos;
	private Sentence s;
	private Actor actor;
	private Actors actors;
	private SecondaryActors secondaryActors;
	private Preconditions preconditions;
	private Postconditions postconditions;
	private Precondition precondition,pre;
	private Postcondition postcondition,post;
	private SecondaryActor secondaryActor;
	private FullDescription fullDescription;
	private Description description;
	private MainMenu mainMenu;
	private BadWords badWords;
	private LegalWords legalWords;
	/**
	 * Becomes true after the first confirmed event in this window, and from then on it allows the
	 * Store button and the end-point question on closing.
	 */
	private boolean newDataRegistered=false;
	private JButton btnDep,btnPost;
	
	public void actionPerformed(ActionEvent e) 
	{
		// The three collections are read again from fullDescription on every event, so this
		// handler always works on the objects fullDescription currently holds.
		preconditions=fullDescription.getPreconditions();
		postconditions=fullDescription.getPostconditions();
		secondaryActors=fullDescription.getSecondaryActors();
		if(e.getSource() == btnDep)
		{
			new PreconditionWindow(fullDescription,preconditions,this);
		}
		else if(e.getSource() == btnPost)
		{
			new PostConditionWindow(fullDescription,postconditions,this);
		}
		else if(e.getSource() == btnAddSentence)
		{
			Sentence s = new Sentence();
			String sentence = txfSentence.getText();
			// getSelectedIndex is -1 when a box is empty or has no selection, and in that case an
			// empty placeholder object is used, so the sentence never gets a null condition or
			// secondary actor.
			int depIndex=cmbDep.getSelectedIndex();
			if(depIndex != -1)
			{
				precondition=preconditions.getPrecondition(depIndex);
			}
			else
			{
				precondition = new Precondition("");
			}
			int posIndex = cmbPost.getSelectedIndex();
			if(posIndex != -1)
			{
				postcondition=postconditions.getPostcondition(posIndex);
			}
			else
			{
				postcondition = new Postcondition("");
			}
			int prestateIndex=cbPrestate.getSelectedIndex();
			if(prestateIndex != -1)
			{
				pre=preconditions.getPrecondition(prestateIndex);
			}
			else
			{
				pre = new Precondition("");
			}
			int poststateIndex = cbPoststate.getSelectedIndex();
			if(poststateIndex != -1)
			{
				post=postconditions.getPostcondition(poststateIndex);
			}
			else
			{
				post = new Postcondition("");
			}
			int secIndex = cboSec.getSelectedIndex();
			if(secIndex != -1)
			{
				secondaryActor=secondaryActors.getSecondaryActor(secIndex);
			}
			else
			{
				secondaryActor = new SecondaryActor("");
			}			
			// The event is built only when a primary actor is selected and the event text is not
			// empty.
			int actorIndex=cboActors.getSelectedIndex();
			if(actorIndex != -1)
			{
				if((sentence.compareToIgnoreCase("")==0))
			{
				JOptionPane.showMessageDialog(this,"Please type the event");
			}
			else if(checkSentence(sentence))//Check for inappropriate words
			{
				actor=actors.getActor(actorIndex);
				s.addSentence(sentence);
				// The secondary actor takes the pre-state and post-state choices, while the
				// primary actor takes the precondition and postcondition choices.
				secondaryActor.addPrecondition(pre);
				secondaryActor.addPostcondition(post);
				//Finish sentence
				actor.addPrecondition(precondition);
				actor.addPostcondition(postcondition);
				s.addActor(actor);
				s.addPrecondition(precondition);
				s.addPostcondition(postcondition);
				s.addPrestate(pre);
				s.addPostate(post);
				s.addSecondaryActor(secondaryActor);
				description.addSentence(s);
				// Both flow types refresh the main menu in the same way.
				if(type.compareTo("basic")==0)	
				{
					mainMenu.update(description);
				}
				else if(type.compareTo("alternative")==0)
				{
					mainMenu.update(description);
				}
				txfSentence.setText("Type Event Here");
				txfSentence.requestFocus();
				newDataRegistered=true;
				// The collections are written back into fullDescription before store(), so the
				// stored description sees the same objects the new sentence refers to.
				fullDescription.addActors(actors);
				fullDescription.addSecondaryActors(secondaryActors);
				fullDescription.addPreconditions(preconditions);
				fullDescription.addPostconditions(postconditions);
				store();
				// After each confirmed event, a new empty secondary actor, precondition and
				// postcondition are appended to the collections, but only cboSec, cbPrestate and
				// cbPoststate get the matching items. cmbDep and cmbPost keep their entries until
				// updateDepComboBox or updatePostComboBox runs.
				SecondaryActor secA = new SecondaryActor("");
				secondaryActors.addSecondaryActor(secA);
				cboSec.addItem(secA.getName());
				Precondition precA = new Precondition("");
				preconditions.addPrecondition(precA);
				cbPrestate.addItem(precA.getPrecondition());
				Postcondition postA = new Postcondition("");
				postconditions.addPostcondition(postA);
				cbPoststate.addItem(postA.getPostcondition());
				mainMenu.updateComboBox();
				// For an alternative flow, the description is found by identity among the
				// alternative paths and the main menu selects i+1. For example, the third path (i
				// = 2) selects position 3.
				if(type.compareTo("alternative")==0)
				{
					for(int i=0;i<fullDescription.getNumberOfAlternativePaths();i++)
					{
						AlternativeFlow temp=(AlternativeFlow)(fullDescription.getAlternativePathsVector().get(i));
						if(temp == description)
						{
							mainMenu.selectComboPos(i+1);
							return;
						}
					}
				}
			}
			}
			else
			{
				JOptionPane.showMessageDialog(this,"Select an Actor!");
			}
		}
		else if(e.getSource() == btnStore)
		{
			// Store writes data back only after at least one event has been confirmed in this
			// window.
			if(newDataRegistered)
			{
				//save data
				fullDescription.addActors(actors);
				fullDescription.addSecondaryActors(secondaryActors);
				fullDescription.addPreconditions(preconditions);
				fullDescription.addPostconditions(postconditions);
				store();
			}			
			else
			{
				JOptionPane.showMessageDialog(this,"No data added or saved.");
			}
		}
		else if(e.getSource() == btnActors)
		{
			new ActorWindow(fullDescription,actors,secondaryActors,this);
		}
		else if(e.getSource() == "btnClose")
		{
			if(type==("basic"))
			{
				//No data is saved when closing the window
				dispose();
			}
			else
			{
				if(newDataRegistered==true)
				{
					//Show option to continue or not
					JFrame temp = new JFrame();
					// The hidden frame serves only as the parent of the two dialogs and is
					// disposed afterward.
					temp.setVisible(false);
					temp.setLocation(100,100);
					Object[] options = { "Yes", "No" };
					int n = JOptionPane.showOptionDialog(temp,
					    "Process ends?", "Finish process here?",
					    JOptionPane.YES_NO_OPTION,
					    JOptionPane.QUESTION_MESSAGE, null, options,
					    options[0]);
					// Yes sets the end position to 999 and No sets it to the flow's start
					// position. Closing the option dialog returns -1, which leaves the end
					// position unchanged.
					AlternativeFlow alt=(AlternativeFlow)description;
					if(n==0)
					{
						alt.setEndPos(999);
					}
					else if(n==1)
					{
						alt.setEndPos(alt.getStartPos());
					}
					JOptionPane.showMessageDialog(temp,"This is the end.. ");
					temp.dispose();
				}
				dispose();
			}
		}
	}
	
	/**
	 * A description is added when getSentences() is 0 and updated otherwise. The basic branch
	 * always shows the confirmation, while the alternative branch shows it only on an update.
	 */
	public void store()
	{
		if(type.compareTo("basic")==0)
		{	
			if(description.getSentences()==0)//No sentence has been added
			{
				fullDescription.addBasicPath(description);
			}
			else//Sentence has been added
			{
				fullDescription.updateBasicPath(description);
			}
			JOptionPane.showMessageDialog(this,"Data added to description");
		}
		else if(type.compareTo("alternative")==0)
		{
			if(description.getSentences()==0)//No sentence has been added
			{
				fullDescription.addAlternativePath(description);
			}
			else
			{
				fullDescription.updateAlternativePath(description);
				JOptionPane.showMessageDialog(this,"Data added to description");
			}
		}
	}
	/**
	 * Each rebuild clears the box and inserts item i at index i. This keeps the box index equal to
	 * the collection index, which actionPerformed relies on when it maps getSelectedIndex back to
	 * an object.
	 */
	public void updateComboBox()
	{
		cboActors.removeAllItems();
		for(int i=0;i<actors.getSize();i++)
		{
			cboActors.insertItemAt(actors.getActor(i).getName(),i);
		}
		cboActors.revalidate();
	}
	/**
	 * Rebuilds the precondition box from preconditions in collection order.
	 */
	public void updateDepComboBox()
	{
		cmbDep.removeAllItems();
		for(int i=0;i<preconditions.getSize();i++)
		{
			cmbDep.insertItemAt(preconditions.getPrecondition(i).getPrecondition(),i);
		}
		cmbDep.revalidate();
	}
	/**
	 * Rebuilds the postcondition box from postconditions in collection order.
	 */
	public void updatePostComboBox()
	{
		cmbPost.removeAllItems();
		for(int p=0;p<postconditions.getSize();p++)
		{
			cmbPost.insertItemAt(postconditions.getPostcondition(p).getPostcondition(),p);
		}
		cmbPost.revalidate();
	}
	/**
	 * Rebuilds the secondary-actor box from secondaryActors in collection order.
	 */
	public void updateSecondaryActors()
	{
		cboSec.removeAllItems();
		for(int sec=0;sec<secondaryActors.getSize();sec++)
		{
			cboSec.insertItemAt(secondaryActors.getSecondaryActor(sec).getName(),sec);
		}
		cboSec.revalidate();
	}
	/**
	 * Rebuilds the pre-state box, which lists the same preconditions as cmbDep.
	 */
	public void updatePrestate()
	{
		cbPrestate.removeAllItems();
		for(int n=0;n<preconditions.getSize();n++)
		{
			cbPrestate.insertItemAt(preconditions.getPrecondition(n).getPrecondition(),n);
		}
		cbPrestate.revalidate();
	}
	/**
	 * Rebuilds the post-state box, which lists the same postconditions as cmbPost.
	 */
	public void updatePoststate()
	{
		cbPoststate.removeAllItems();
		for(int p=0;p<postconditions.getSize();p++)
		{
			cbPoststate.insertItemAt(postconditions.getPostcondition(p).getPostcondition(),p);
		}
		cbPoststate.revalidate();
	}
	//Constructor
	public InputDialog(Actors a,SecondaryActors s,Preconditions ps,Postconditions pc,Description d,MainMenu program, int t,int pos,FullDescription f,BadWords bw,LegalWords lW)
	{
		if(t==1)
		{
			type="basic";
		}
		else if(t==2)
		{
			type="alternative";
		}
		// Closing with the window's X button follows the same rules as the close branch in
		// actionPerformed. A basic flow is disposed without saving, and an alternative flow with
		// confirmed events first asks for its end position.
		addWindowListener(new WindowAdapter() 
			{
        		public void windowClosing(WindowEvent e)
        		{
				if(type==("basic"))
				{
					dispose();//No data is saved if user presses X to close window
				}				
				else
				{
					if(newDataRegistered==true)
					{
						JFrame temp = new JFrame();
						temp.setVisible(false);
						temp.setLocation(100,100);
						Object[] options = { "Yes", "No"};
						int n = JOptionPane.showOptionDialog(temp,
					    		"Actions finished?", "Actions continue?",
					    		JOptionPane.YES_NO_OPTION,
					    		JOptionPane.QUESTION_MESSAGE, null, options,
					    		options[0]);
						AlternativeFlow alt=(AlternativeFlow)description;
						if(n==0)
						{
							alt.setEndPos(999);
						}
						else if(n==1)
						{
							alt.setEndPos(alt.getStartPos());
						}
						JOptionPane.showMessageDialog(temp,"End point will be remembered!");
						temp.dispose();
					}
					dispose();
				}
        		}
    		});
		// The fields are assigned after the listener is registered, which works because the
		// listener reads them only when the window closes.
		badWords=bw;
		legalWords=lW;
		selectedPos=pos;
		description=d;
		preconditions=ps;
		postconditions=pc;
		mainMenu=program;
		fullDescription=f;
		actors=a;
		secondaryActors=s;
		setTitle("Edit Events");
		JPanel buttonPane = new JPanel();
		JPanel westPane=new JPanel();
		westPane.setLayout(new GridLayout(0,2));
		btnAddSentence=new JButton("Confirm Event");
		btnAddSentence.setBackground(Color.YELLOW);
		btnAddSentence.setToolTipText("Click to confirm action");
		btnAddSentence.addActionListener(this);
		btnAddSentence.addKeyListener(this);
		btnActors=new JButton("Add Actors");
		btnActors.setToolTipText("Click to add actor");
		btnActors.addActionListener(this);
		btnActors.addKeyListener(this);
		btnDep=new JButton("Add precondtions");
		btnDep.addActionListener(this);
		btnDep.setToolTipText("Click to add precondition");
		btnDep.addKeyListener(this);
		btnPost=new JButton("Add postcondtions");
		btnPost.addActionListener(this);
		btnPost.setToolTipText("Click to add postcondition");
		btnPost.addKeyListener(this);
		buttonPane.add(btnActors);
		buttonPane.add(btnDep);
		buttonPane.add(btnPost);
		buttonPane.add(btnAddSentence);
		// The combo boxes send their events to this class, but actionPerformed has no branch for
		// them, so a selection only reloads the three collections.
		cmbDep=new JComboBox();
		cmbDep.addActionListener(this);
		cmbDep.setToolTipText("Choose precondition");
		cmbPost=new JComboBox();
		cmbPost.addActionListener(this);
		cmbPost.setToolTipText("Choose postcondition");
		cboActors=new JComboBox();
		cboActors.setToolTipText("Choose an actor");
		cboActors.addActionListener(this);
		cboSec=new JComboBox();
		cboSec.setToolTipText("Choose a secondary Actor");
		cboSec.addActionListener(this);
		cbPrestate=new JComboBox();
		cbPrestate.addActionListener(this);
		cbPrestate.setToolTipText("Choose prestate for secondary actor");
		cbPoststate=new JComboBox();
		cbPoststate.addActionListener(this);
		cbPoststate.setToolTipText("Choose poststate for secondary actor");
		// Filling each box in collection order sets up the index alignment that actionPerformed
		// depends on.
		for(int i=0;i<actors.getSize();i++)
		{
			cboActors.insertItemAt(actors.getActor(i).getName(),i);
		}
		for(int i=0;i<preconditions.getSize();i++)
		{
			cmbDep.insertItemAt(preconditions.getPrecondition(i).getPrecondition(),i);
		}
		for(int p=0;p<postconditions.getSize();p++)
		{
			cmbPost.insertItemAt(postconditions.getPostcondition(p).getPostcondition(),p);
		}
		for(int n=0;n<secondaryActors.getSize();n++)
		{
			cboSec.insertItemAt(secondaryActors.getSecondaryActor(n).getName(),n);
		}
		for(int l=0;l<preconditions.getSize();l++)
		{
			cbPrestate.insertItemAt(preconditions.getPrecondition(l).getPrecondition(),l);
		}
		for(int m=0;m<postconditions.getSize();m++)
		{
			cbPoststate.insertItemAt(postconditions.getPostcondition(m).getPostcondition(),m);
		}
		// The placeholder text is selected, so typing replaces it.
		txfSentence=new JTextField("Type Event Here");
		txfSentence.selectAll();
		txfSentence.requestFocus();
		txfSentence.setPreferredSize(new Dimension(200,40));
		JLabel lblActor=new JLabel("PrimaryActor");
		JLabel lblEvent=new JLabel("Event");
		JLabel lblPrecondition=new JLabel("Precondition");
		JLabel lblPostcondition=new JLabel("Postcondition");
		JLabel lblSec=new JLabel("SecondaryActor");
		lblSec.setForeground(Color.BLUE);
		JLabel lblPrestate=new JLabel("Pre-state");
		lblPrestate.setForeground(Color.BLUE);
		JLabel lblPoststate=new JLabel("Post-state");
		lblPoststate.setForeground(Color.BLUE);
		westPane.add(lblActor);
		westPane.add(cboActors);
		westPane.add(lblEvent);
		westPane.add(txfSentence);
		westPane.add(lblPrecondition);
		westPane.add(cmbDep);
		westPane.add(lblPostcondition);
		westPane.add(cmbPost);
		westPane.add(lblSec);
		westPane.add(cboSec);
		westPane.add(lblPrestate);
		westPane.add(cbPrestate);
		westPane.add(lblPoststate);
		westPane.add(cbPoststate);
		getContentPane().add(buttonPane,BorderLayout.SOUTH);
		getContentPane().add(westPane);
		setLocation(100,100);
		pack();
		setVisible(true);
	}
	/**
	 * Each word is checked in turn. When grammar checking is on, a word longer than two characters
	 * that ends in "ed" must be on the legal list, or the user is asked to allow it. A word on the
	 * bad list is rejected unless it is also on the legal list, and again the user may allow it.
	 * The first word the user refuses returns false. For "Customer entered PIN", the word
	 * "entered" causes a prompt unless it is a legal word.
	 */
	public boolean checkSentence(String w)
	{ 
		Object[] options = { "Yes", "No"};
		SplitSentence splitSentence=new SplitSentence(w);
		boolean wordOk=true;
		for(int i=0;i<splitSentence.getSize();i++)
		{
			wordOk=true;
			String checkWord=splitSentence.getWord(i);
			int length=checkWord.length();
			if(mainMenu.getGrammarStatus() && length>2 && (checkWord.substring(length-2,length)).compareToIgnoreCase("ed")==0)
			{
				int counter;
				// The prompt appears only when the last legal word is reached without a match,
				// because a match breaks out first. With an empty legal list, this loop never runs
				// and no prompt appears.
				for(counter=0;counter<legalWords.getSize();counter++)
				{
					if(checkWord.compareToIgnoreCase(legalWords.getWord(counter))==0)
					{
						break;
					}
					if(counter==legalWords.getSize()-1)
					{
						int n = JOptionPane.showOptionDialog(this,
						    								" '"+checkWord+"' disobeys CP rules."+"\n"+"Allow the word?", "Allow word?",
						    								JOptionPane.YES_NO_OPTION,
					    									JOptionPane.QUESTION_MESSAGE, null, options,
					    									options[0]);
						if(n==0)
						{
							wordOk=true;
						}
						else
						{
							wordOk=false;
							break;
						}

					}
				}
			}
			// This check runs even after the "ed" check, and for a word on the bad list it
			// recomputes wordOk, so its outcome replaces the earlier one.
			for(int y=0;y<badWords.getSize();y++)
			{
				if(checkWord.compareToIgnoreCase(badWords.getWord(y))==0)
				{
					wordOk=false;
					// A legal-list entry overrides the bad-list match.
					for(int x=0;x<legalWords.getSize();x++)
					{
						String legalWord=legalWords.getWord(x);
						if(legalWord.compareToIgnoreCase(checkWord)==0)
						{
							wordOk=true;
						}
					}
					if(wordOk==false)
					{
						int n = JOptionPane.showOptionDialog(this,
						    								"'"+checkWord+"' is not allowed."+"\n"+"Do you want to allow this word?", "Allow word?",
						    								JOptionPane.YES_NO_OPTION,
					    									JOptionPane.QUESTION_MESSAGE, null, options,
					    									options[0]);
						if(n==0)
						{
							wordOk=true;
						}
						else
						{
							wordOk=false;
							break;
						}
					}
				}
			}
			// A refused word ends the check at once, so later words are never prompted for.
			if(wordOk==false)
			{
				return wordOk;
			}
		}
		// This returns true when every word passes, and also when the sentence splits into no
		// words.
		return wordOk;
	}
	/**
	 * Enter on a focused button sends an ActionEvent with that button as its source, which matches
	 * the same branch as a click. The id and the command string are not read.
	 */
	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode()==KeyEvent.VK_ENTER)
		{
			ActionEvent actionEvent=new ActionEvent(e.getSource(),0,"");
			actionPerformed(actionEvent);
		}
	}
	public void keyReleased(KeyEvent e)
	{
	}
	public void keyTyped(KeyEvent e)
	{
	}
}
