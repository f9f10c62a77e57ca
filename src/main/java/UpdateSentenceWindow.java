import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UpdateSentenceWindow
extends JFrame
implements ActionListener,
			KeyListener
{

	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Sentence sentence;
	private Actor actor;
	private int position;
	private int flow;
	//buttons
	private JButton btnAddSentence;
	
	//close button
	private JButton btnClose;

	//textfields
	private JTextField txfSentence;

	//combo boxes
	private JComboBox cboActors;
	private BadWords badWords;
	private LegalWords legalWords;

	/**
	 * Commit overwrites the step's text exactly as typed, empty text included, and replaces its
	 * actor. Nothing happens without an actor selected.
	 */
	public void actionPerformed(ActionEvent e){
		
		//only add the sentence if an actor is chosen
		if(e.getSource() == btnAddSentence){
			if(cboActors.getSelectedIndex() != -1){
				
				//if in basic flow
				if(flow == 0){
					// flow 0 edits the basic path; otherwise the step comes from alternative path
					// flow - 1.
					Sentence modified =
						fullDescription
						.getBasicPath()
						.getSentence(
								position
								);
					modified.addSentence(
							txfSentence.getText());
					modified.addActor(
							fullDescription
							.getActors().getActor(
									cboActors.getSelectedIndex()
									));
					mainMenu.update(
							fullDescription.getBasicPath());
					JOptionPane.showMessageDialog(this, "Sentence updated.\nRemember to save changes.");
					this.dispose();
				}
				else{
					
					//alternative flow
					Description temp = 
					(Description)
					fullDescription
					.getAlternativePathsVector()
					.elementAt
					(flow - 1
					);
					Sentence modified =  
					temp
					.getSentence(
							position
							);
					modified.addSentence(
							txfSentence.getText());
					
					modified.addActor(
							fullDescription
							.getActors()
							.getActor(
									cboActors.getSelectedIndex()
									)
							);
					mainMenu.update(temp);
					JOptionPane.showMessageDialog(this, "Sentence updated.\nRemember to save changes.");
					this.dispose();
				}
			}
		}else if(e.getSource() == cboActors){
			txfSentence.selectAll();
			txfSentence.requestFocus();
		}else if(e.getSource() == btnClose) this.dispose();
	}


	/**
	 * bW and lW are kept for checkSentence. The window shows itself once built.
	 */
	public UpdateSentenceWindow
	(MainMenu m,
		FullDescription f,
		Sentence s,
		int p,
		int fl,
		BadWords bW,
		LegalWords lW){

		super();
		this.setTitle("Action Modification");

		//register variables
		mainMenu = m;
		fullDescription = f;
		sentence = s;
		position = p;
		flow = fl;
		legalWords = lW;
		badWords = bW;
		//create panels
		JPanel buttonPane = new JPanel(new GridLayout(0,3));
		JPanel northPane =
		new JPanel();
		JPanel westPane =
		new JPanel();

		/*create buttons*/
		//add sentence commit button
		btnAddSentence =
		new JButton("Commit!"
				);
		btnAddSentence.addActionListener(this);		
		btnAddSentence.addKeyListener(this);
		//below pane
		buttonPane.add(btnAddSentence);
		//Invisible centered label:
		buttonPane.add(new JLabel());

		//close button
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		buttonPane.add(btnClose);



		//provide info in north pane
		JLabel text = new JLabel("  Write new action below");
		northPane.add(text);

		//Add desired actor dropdown box
		cboActors = 
		new JComboBox();
		cboActors.addActionListener(this);
		cboActors.addKeyListener(this);

		//add different actors to combo box
		for(int i = 0; i < fullDescription.getActors().getSize(); i++){
			cboActors.
			insertItemAt
			(fullDescription.getActors().getActor(i).getName(),
					i);
		}
		//create a textfield for the sentence
		txfSentence = 
		new JTextField(s.toString());
		txfSentence.selectAll();
		txfSentence.setPreferredSize(new Dimension(300, 20));



		// Loop and see which actor is used
		int selectedActor = 0; //default action
		//find selected actor and set combo box to it
		for(int i = 0; i < f.getActors().getSize(); i++){
			// Reference comparison; getActor ignores its index, so this finds the step's own actor
			// object, or falls back to 0.
			if(f.getActors().getActor(i)==s.getActor(i)){
				selectedActor = i;
				break;
			}
		}
		// When no actors are loaded, index 0 is out of range and JComboBox throws
		// IllegalArgumentException.
		cboActors.setSelectedIndex(selectedActor);


		westPane.add(cboActors);
		westPane.add(txfSentence);

		txfSentence.selectAll();
		txfSentence.requestFocus();

		//add buttonPane
		this.getContentPane().add(buttonPane, "South");
		this.getContentPane().add(text, "North");
		this.getContentPane().add(westPane,"West");

		this.pack();
		this.setLocation(100,100);
		this.setVisible(true);

	}  // End updateSentenceWindow()

	/*
    checks each word of the sentence for possible past tense and for words
    on the illegal word list, asking the user whether to allow them
    @param    : w = the sentence
    @return   : false if the user rejected a word
	 */
	public boolean checkSentence(final String w)
	{

		// Position 0 is Yes, so a result of 0 allows the word. Closing the dialog returns -1,
		// which counts as No.
		Object[] options = {"Yes", "No"};

		SplitSentence splitSentence = new SplitSentence(w);
		boolean wordOk = true;

		// Each word starts accepted. The first rejected word stops the scan.
		for(int i = 0; i < splitSentence.getSize();i++)
		{
			
			//start by accepting the word
			wordOk = true;

			String checkWord =
			splitSentence.getWord(i);
			int length =  checkWord.length();
			
			
			//GRAMMAR HERE
			if(mainMenu.getGrammarStatus()){
				
				if(length > 2 && checkWord.substring(length - 2, length).compareToIgnoreCase("") == 0){
					for(int counter = 0;
							counter < legalWords.getSize() &&
							checkWord.compareToIgnoreCase
							(legalWords.getWord(counter)) != 0
							;counter++){
						
						//whole legal list checked without a match
						if(counter == legalWords.getSize()-1){
							int n = JOptionPane.showOptionDialog(this,
									"The Word: '"+ checkWord +"' " + "might be in past-tense.\n" +
											"Do you want to allow this word?",
											"Allow word?",
											JOptionPane.YES_NO_OPTION,
											JOptionPane.QUESTION_MESSAGE,
											null,     //do not use a custom Icon
											options,  //the titles of buttons
                                            options[0]); //default button title
							//Yes
							if (n == 0) {
								wordOk = true;			
							} else {
								wordOk = false;
								break;
							} //no
					////////end of check for past tense words
						}
					}
				}
			}//////end of checking grammar
			//If the word is on the naughty list
				for(int y = 0; y < badWords.getSize();y++){

					// Matching ignores case. A bad word that is also on the legal list passes
					// without a prompt.
					if(checkWord.compareToIgnoreCase(badWords.getWord(y)) == 0){

						//default  no, not ok
						wordOk = false;
						
						//whitelist loop
						for (int x=0; x < legalWords.getSize(); x++) {
							
							//get the word then compare it to the checkWord
							String legalWord = legalWords.getWord(x);
							
							if(legalWord.compareToIgnoreCase(checkWord) == 0) wordOk = true;
						}
						
						//not on the whitelist - ask the user
						if(wordOk == false){

							//YES is zero NO is 1
							int n = JOptionPane.showOptionDialog(this,
									"The Word: '"+ checkWord +"' is on the illegal word list.\n" +
											"Do you want to allow this word?",
											"Allow word?",
											JOptionPane.YES_NO_OPTION,
											JOptionPane.QUESTION_MESSAGE,
											null,     //do not use a custom Icon
											options,  //the titles of buttons
                                            options[0]); //default button title
                                            
                          

							//Yes
							if (n == 0) {
								wordOk = true;
							} else {
								wordOk = false;
								break;
							} //no
						}
						
						
					}
					
					
				}
				// A No leaves only the bad-word loop; this break stops the scan over the remaining
				// words.
				if(!wordOk){
					break;
				}
		}//end for loop for separated sentences
		
	
		// True when every word was allowed or the split produced no words.
		return wordOk;

	}//end of checkSentence()
   
	//for keyListener
    public void keyPressed(KeyEvent e){

    	// Enter replays the key's source as an action, so it works like clicking the focused
    	// button.
    	if(e.getKeyCode() == KeyEvent.VK_ENTER){
        ActionEvent actionEvent = new ActionEvent(e.getSource(),0,"");
        this.actionPerformed(actionEvent);
	}}
   
public void keyReleased(KeyEvent e){}
public void keyTyped(KeyEvent e){}



} //end updateSentenceWindow()
