import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JColorChooser;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Enaction window with one internal frame per actor, each holding buttons for the use case steps
 * that actor performs. Clicking a step calls buttonClicked, which copies the steps that may come
 * next into the matching actor frames.
 */
public class RunEnhanced extends JFrame implements ChangeListener {
	private FullDescription fullDescription;
	private Description basicPath;
	private Precondition precondition;
	private Postcondition postcondition;
	private int numberOfAltFlows, numberOfActors, basicActions;
	private JLabel lblPostcondition, lblPrecondition;
	private EnhancedInternalFr[] actorFrameArray;
	private AlternativeFlow tempAltFlow;
	private Vector enaction;
	private MyButton button;
	private MyButton temp;
	private MainMenu mainMenu;
	private Vector[] allFlows;
	private boolean enactionFinished;
	private boolean ticketListenerAdded;
	private JLabel lblPrec;
	private JLabel lblPost;
	
	protected JColorChooser tcc;

	

	
	
	public RunEnhanced(FullDescription f) {

		super("Enact Use Case Steps");
		
		fullDescription = f;
		basicPath = f.getBasicPath();
		numberOfAltFlows = f.getAlternativePathsVector().size();
		numberOfActors = f.getActors().getSize();
		actorFrameArray = new EnhancedInternalFr[numberOfActors];
		enaction = new Vector();
		enactionFinished = false;

		JDesktopPane desktop = new JDesktopPane();
		
		// One slot for the basic flow plus one per alternative flow. With 2 alternative flows
		// allFlows holds 3 vectors: index 0 for the basic flow and index i + 1 for alternative
		// flow i.
		int size = 1 + fullDescription.getNumberOfAlternativePaths();
		allFlows = new Vector[size];

		// Array storing all the flows including 1 basic and numberOfAltFlows
		// alternative

		int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();
		// get an array for the size of basicFlow
		MyButton[] btn = new MyButton[sizeOfBasicFlow];
		// get an array for actor which size is based on number of actor.
		// If there are 3 actors, then actor[] is set to size 3.
		Actor[] actorArray = new Actor[fullDescription.getActors().getSize()];
		Vector basicFlow = new Vector();

		lblPrecondition = new JLabel("");
		lblPostcondition = new JLabel("");

		//a loop over all sentences of the basic flow
		for (int i = 0; i < sizeOfBasicFlow; i++) {
			//returns a mybutton to create the button, and set it into the array of buttons. Each one allocated with the text of the use case, and a unique for each sentence position.
		
			btn[i] = new MyButton(basicPath.getSentence(i).toString());
			//sets the sentence type.
			btn[i].addType("Basic");
			//sets the sentence actor object.
			btn[i].addActor(basicPath.getSentence(i).getActor(i));
			//sets the sentence pre condition object.
			btn[i].addPrecondition(basicPath.getSentence(i).getPrecondition(i));
			//sets the sentence post condition obeject.
			btn[i].addPostcondition(basicPath.getSentence(i).getPostcondition(i));
			//sets the sentence position.
			btn[i].addPosition(i);
			
			basicFlow.add(btn[i]);
		}
		allFlows[0] = basicFlow;

		// Generate All the Alternative flow sentences into this array
		// of vector containing Alternative flow object
		// Structure: allFlow ---> basicFlow,AltFlow1,....AltFlowN
		for (int i = 0; i < numberOfAltFlows; i++) {
			// get the alternative flow object from the fullDescription object 
			tempAltFlow = 
				(AlternativeFlow) fullDescription.getAlternativePathsVector().get(
					i);
			//set up a vector called altFlow
			Vector altFlow = new Vector();
			// Set up a loop to whole number of action sentences within the new scenario
			
			for (int y = 0; y < tempAltFlow.getSentences(); y++) {
				//returns a mybutton to create the button, and set it into the array of buttons. Each one allocated with the text of the use case, and a unique for each sentence position.
				MyButton button = new MyButton(tempAltFlow.getSentence(y).toString());
				//sets the sentence type.
				button.addType("Alternative");
				//sets the sentence actor object.
				button.addActor(tempAltFlow.getSentence(y).getActor(i));
				//sets the sentence pre condition object.
				button.addPrecondition(
					tempAltFlow.getSentence(y).getPrecondition(y));
				//sets the sentence post condition obeject.
				button.addPostcondition(tempAltFlow.getSentence(y).getPostcondition(y));
				//sets the sentence position object.
				button.addPosition(y);
				//sets the sentence alternative path object and its associated number.
				button.addAltPathNo(i);
				//adds this new button to the altFlow vector.
				altFlow.add(button);

			}
			//this adds the altFlow vector including our added buttons to the allFlows vector. 		
			allFlows[i + 1] = altFlow;

		}

		// Create Internal Frames that are equal to number of Actors.
		// For eg: Client, Bank, System.
		for (int i = 0; i < numberOfActors; i++) {
			actorArray[i] = f.getActors().getActor(i);
			
			// The frame title is the actor name, and the basic-flow buttons below are placed by
			// comparing against this title. Only basic-flow buttons are placed here; alternative
			// steps are added later by buttonClicked.
			EnhancedInternalFr intFrame =
				new EnhancedInternalFr(actorArray[i].getName(), this);
			actorFrameArray[i] = intFrame;
			
			desktop.add(intFrame);	
		}
		// sTemp is a variable to store all the Sentence in Basic Path which is
		// gotten by using Description Class.

		Sentence[] sTemp = new Sentence[basicPath.getSentences()];

		//begins a loop for the number of actors.
		for (int i = 0; i < actorArray.length; i++) {

			
			//loop for sentences within the basic path.
			for (int j = 0; j < sizeOfBasicFlow; j++) {
				//stores the sentence within sTemp.
				sTemp[j] = basicPath.getSentence(j);
				
				//uses the getTitle method to compare the names together.
				if (sTemp[j].getActor(j).getName() == actorFrameArray[i].getTitle()) {
					//add the buttons.
					actorFrameArray[i].addButton(
						(MyButton) allFlows[0].get(j));
					
				}

			}

		}

		//disable all basic flow buttons except the first one
		for (int j = 1; j < sizeOfBasicFlow; j++) {
			
			// Only the first basic step starts enabled. The others are enabled again inside
			// buttonClicked.
			btn[j].setEnabled(false);
				
		}
		

		// The pre-condition dialog is shown only for non-empty text. It is modal, so the window
		// appears only after the dialog is dismissed.
		if (fullDescription.getPreCondition().length() > 0) {
			JOptionPane.showMessageDialog(
				this,
				"Main Path Pre condition:\n"
					+ fullDescription.getPreCondition());
		}

		JScrollPane scroll = new JScrollPane(desktop);
		getContentPane().add(scroll);

		setLocation(100, 100);
		setSize(600, 500);
		setVisible(true);

		getContentPane().repaint();

	}//End of Constructor


	/**
	 * Opens a separate small window with two fixed state labels. Each call creates a new window;
	 * it is reached from the listener on the "takes ticket" step.
	 */
	public void Interaction() {
		
		JFrame fr = new JFrame("Ticket Machine");
		JPanel p = new JPanel();
		JLabel lbPre = new JLabel();
		JLabel lbPost = new JLabel();
		
		lbPost.setForeground(Color.BLUE);
		lbPre.setText("ticket dispensed");
		lbPost.setText("ticket taken");


		p.add(lbPre);
		p.add(lbPost);

		fr.getContentPane().add(p);
		

		fr.setBounds(200, 200, 300, 80);
		fr.setVisible(true);

		
		
		
	}
	
	
	/**
	 * Handles a click on any step button. btn must carry an actor, and an "Alternative" step must
	 * also carry a valid alternative path number. The type is compared exactly with "Basic" and
	 * "Alternative".
	 */
	public void buttonClicked(MyButton btn) {
		int noAltFlow;

		// Records "actor text" for each click, in click order. The list goes to EnactionDisplay
		// when the enaction finishes.
		enaction.add(
			new String(btn.getActor().getName() + " " + btn.getText()));

		String type = btn.getType();

		int position = btn.getPosition();
		int altPathNo;
		// altPathNo is read only in the alternative-flow loop handling, so the 999 given to basic
		// steps is never used as an index.
		if (type.compareTo("Alternative") == 0)
			altPathNo = btn.getAltPathNo();
		else
			altPathNo = 999;

		//Actor array sized by the number of actors
		Actor[] actorArray = new Actor[fullDescription.getActors().getSize()];
		
		//Loop for the length of the actor
		for (int actors = 0; actors < actorArray.length; actors++) {
			actorArray[actors] = fullDescription.getActors().getActor(actors);

			//Loop for the length of the basic flow
			for (int j = 0; j < allFlows[0].size(); j++) {

				
				// After this loop the field button holds the last basic-flow button, which the
				// "takes ticket" check below and stateChanged both use.
				button = (MyButton) allFlows[0].elementAt(j);
				String prec = button.getPrecondition().getPrecondition();
				String pre = btn.getPrecondition().getPrecondition();
				String post = btn.getPostcondition().getPostcondition();
				// Basic-flow buttons disabled in the constructor are enabled again here.
				if(prec.compareTo(pre) != 0){
					button.setEnabled(true);
					
				}
					
			}
		}
		
			// Only the last basic step is checked, ignoring case. Its listener opens the
			// Interaction window on a single click.
			if (button.getText().equalsIgnoreCase("takes ticket") && !ticketListenerAdded) {
				ticketListenerAdded = true;
				
				button.addMouseListener(new MouseAdapter() {
					
					public void mouseClicked(MouseEvent e) {
						if (e.getClickCount() == 1) {
							
							Interaction();
							
									
						}
						
					}

				});
			
			}	


			//Check whether an alternative flow starts after this basic step
			if (type.compareTo("Basic") == 0
				&& position
					!= fullDescription.getBasicPath().getSentences() - 1) {

				//Looping the number of alternative path
				for (int i = 0;
					i < fullDescription.getNumberOfAlternativePaths();
					i++) {

					// For a basic step that is not the last one, each alternative flow starting at
					// position + 1 branches here. For example, clicking step 2 offers flows whose
					// start position is 3.
					tempAltFlow = (AlternativeFlow) fullDescription.getAlternativePathsVector().get(i);
					if (tempAltFlow.getStartPos() == position + 1) {

						// The branch pre-condition is shown only when it is non-empty.
						if (tempAltFlow.getPreCondition().length() > 0) {

							JOptionPane.showMessageDialog(
								this,
								"Branch Pre condition:\n"
									+ tempAltFlow.getPreCondition());
						}

						//Looping the number of actors
						for (int y = 0; y < numberOfActors; y++) {

							Actor tempActor =
								fullDescription.getActors().getActor(y);
							actorArray[y] =
								fullDescription.getActors().getActor(y);

							// The first step of the branch goes to the frame whose actor is the
							// same Actor object as that step's actor. It is highlighted yellow on
							// blue.
							if (tempActor == ((MyButton) allFlows[i + 1].get(0)).getActor()){
								MyButton temp = (MyButton) allFlows[i + 1].get(0);
							
								//create a new button
								MyButton btnAdd = new MyButton(temp.getText());
								
								btnAdd.setForeground(Color.yellow);
								btnAdd.setBackground(Color.blue);
								btnAdd.setOpaque(true);
								btnAdd.setFont(new Font("SanSerif", Font.PLAIN, 14));

								btnAdd.addPosition(temp.getPosition());
								btnAdd.addType(temp.getType());
								btnAdd.addActor(temp.getActor());
								btnAdd.addPrecondition(
									temp.getPrecondition());

								btnAdd.addPostcondition(
									temp.getPostcondition());
								btnAdd.addAltPathNo(temp.getAltPathNo());
								actorFrameArray[y].addButton(btnAdd);

								

								
							}
						}

						
					}
				}
			}
			

			//Check for Post condition with the condition type is Alternative Path
			//and the position is equal to the last number of sentence of the clicked Alternative Path
			if (type.compareTo("Alternative") == 0)
				tempAltFlow = (AlternativeFlow) fullDescription.getAlternativePathsVector().get(altPathNo);
			if (type.compareTo("Alternative") == 0
				&& position == tempAltFlow.getSentences() - 1
				&& tempAltFlow.getPostCondition().length() > 0) {

				JOptionPane.showMessageDialog(
					this,
					"Branch Post condition:\n"
						+ tempAltFlow.getPostCondition());
			}
			//Check to see if condition type is Alternative Path
			if (type.compareTo("Alternative") == 0) {
				// noAltFlow indexes the alternative-paths vector directly and allFlows shifted by
				// one.
				noAltFlow = btn.getAltPathNo();
				AlternativeFlow currentAltFlow =
					(AlternativeFlow) fullDescription.getAlternativePathsVector().get(
						noAltFlow);

				int size = currentAltFlow.getSentences();

				// Unless this is the last step, the next step of the same flow is copied into its
				// actor's frame. break limits it to the first matching frame, and the stored
				// button in allFlows gets the same colours as the copy.
				if (size - 1 != position) {
					//If not the last sentence in the alternative path
					for (int i = 0; i < numberOfActors; i++) {
						Actor tempActor = fullDescription.getActors().getActor(i);
					
						if (tempActor
							== ((MyButton) allFlows[noAltFlow + 1].get(
								position + 1)).getActor()) {
							temp =
								(MyButton) allFlows[noAltFlow + 1].get(
									position + 1);
							
							// Create a new button
							
							MyButton btnAdd = new MyButton(temp.getText());
							btnAdd.setForeground(Color.yellow);
							btnAdd.setBackground(Color.blue);
							btnAdd.setOpaque(true);
							btnAdd.setFont(new Font("SanSerif", Font.PLAIN, 14));
							this.temp.setForeground(Color.yellow);
							this.temp.setBackground(Color.blue);
							this.temp.setOpaque(true);
							this.temp.setFont(new Font("SanSerif", Font.PLAIN, 14));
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
				} else {//If this is the last sentence of the Alternative Path
					// When the end position is not 999, the branch rejoins the basic flow and the
					// basic step at index getEndPos() is copied into its actor's frame. With 999
					// nothing follows, and enactionFinished is set.
					if (currentAltFlow.getEndPos() != 999) {
					
						//If the alternative path end position is not 999, 

						int continuePos = currentAltFlow.getEndPos();
						for (int i = 0; i < numberOfActors; i++) {
							Actor tempActor =
								fullDescription.getActors().getActor(i);

							//create a new button
							if (tempActor
								== basicPath
									.getSentence(continuePos)
									.getActor(i)) {
								MyButton temp = (MyButton) allFlows[0].get(continuePos);
							
								//continue to add button after alternative path is complete.
								//Otherwise the buttons are not continued after the alternative path runs.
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
					} else {

						//If alternative path end position is 999
						enactionFinished = true;

					}
				}
			}
			
	
		
	
	
		

		// If the next basic step has loops, each loop start index is offered again. For example,
		// clicking step 3 when step 4 has one loop starting at 1 re-adds step 1.
		if (type.compareTo("Basic") == 0
			&& position != fullDescription.getBasicPath().getSentences() - 1) {
			Description basicFlowTemp = fullDescription.getBasicPath();
			int size = basicFlowTemp.getSentences();
			if (size > position + 1) {
				Sentence loopSentence =
					basicPath.getSentence(position + 1);
				if (loopSentence.getNumberOfLoops() > 0) {

					//Looping the number of loop in the Basic Path
					for (int i = 0; i < loopSentence.getNumberOfLoops(); i++) {

						MyButton temp = (MyButton) allFlows[0].get(loopSentence.getStartLoop(i));
					
						//create a new button
						MyButton btnAdd = new MyButton(temp.getText());
						// The copy keeps position, type, actor and precondition. It goes to the
						// first frame whose actor is the same object.
						btnAdd.addPosition(temp.getPosition());
						btnAdd.addType(temp.getType());
						btnAdd.addActor(temp.getActor());
						btnAdd.addPrecondition(temp.getPrecondition());
						btnAdd.addPostcondition(temp.getPostcondition());

						for (int y = 0; y < numberOfActors; y++) {
							Actor tempActor =
								fullDescription.getActors().getActor(y);
							if (tempActor == btnAdd.getActor()) {
							
								//allocate the generated button into the pane
								actorFrameArray[y].addButton(btnAdd);
								break;

							}
						}

					}

				}
			}

		}

		// Same loop handling for alternative flows, skipped once the enaction has finished.
		// allFlows[altPathNo + 1] holds that flow's buttons.
		if (type.compareTo("Alternative") == 0 && enactionFinished == false) {
			AlternativeFlow altFlowTemp =
				(AlternativeFlow) fullDescription.getAlternativePathsVector().get(altPathNo);
			int size = altFlowTemp.getSentences();
			if (size > position + 1) {
				Sentence loopSentence =
					((Description) fullDescription
						.getAlternativePathsVector().get(altPathNo)).getSentence(position
						+ 1);
				if (loopSentence.getNumberOfLoops() > 0) {

					//Looping the number of loop in the Alternative Path
					for (int i = 0; i < loopSentence.getNumberOfLoops(); i++) {

						MyButton temp =
							(MyButton) allFlows[altPathNo + 1].get(
								loopSentence.getStartLoop(i));
						//create a new button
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
								//allocate the generated button into the pane
								actorFrameArray[y].addButton(btnAdd);
								break;

							}
						}

					}
				}
			}
		}
		// The window is disposed before the closing dialogs, and the recorded steps are then shown
		// in an EnactionDisplay.
		if (enactionFinished == true) {
			this.dispose();
			//generate message box when a use case is eneacted.
			if (fullDescription.getPostCondition().length() > 0)
				JOptionPane.showMessageDialog(
					this,
					"Main Path Post condition:\n"
						+ fullDescription.getPostCondition());
			else
				JOptionPane.showMessageDialog(this, "Enaction Done!");
			new EnactionDisplay(enaction);
		}

	}
	
	

	/**
	 * Applies the chooser colour to the button held in the field button. tcc and button must both
	 * be set before a change event arrives.
	 */
	public void stateChanged(ChangeEvent e) {
	    Color newColor = tcc.getColor();
	    button.setForeground(newColor);
	  }
}
