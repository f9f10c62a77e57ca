import java.awt.Color;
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

/**
 * secondary actor update window class
 *
 */
public class UpdateSecondaryActorWindow 
extends JFrame 
implements ActionListener,
KeyListener {

	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Sentence sentence;
	private SecondaryActor secondaryActor;
	private Postconditions postconditions;
	private Preconditions preconditions;
	private Precondition precondition;
	private Postcondition postcondition;
	private int position;
	private int flow;
	//buttons
	private JButton btnSecondaryActor;
	private JButton btnClose;
	//reset button
	private JButton btnReset;

	//textfields
	private JTextField txfSentence;

	//combo boxes
	private JComboBox cboActors;
	private JComboBox cboPrecs;
	private JComboBox cboPosts;
	private BadWords badWords;
	private LegalWords legalWords;

	/**
	 * Commit needs all three selections. Both flows attach the chosen conditions to the secondary
	 * actor. Only the basic flow also writes them to the step's pre-state and post-state.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getSource() == btnSecondaryActor)
		{
			if (cboActors.getSelectedIndex() != -1 && cboPrecs.getSelectedIndex() != -1 && cboPosts.getSelectedIndex() != -1) {
				if(flow == 0){
					Sentence modified =  fullDescription.getBasicPath().getSentence(position);

					// The combo lists names from getSecondaryActors(), so its index picks from the
					// same list.
					secondaryActor = fullDescription.getSecondaryActors().getSecondaryActor(cboActors.getSelectedIndex());

					secondaryActor.addPrecondition(fullDescription.getPreconditions().getPrecondition(cboPrecs.getSelectedIndex()));
					secondaryActor.addPostcondition(fullDescription.getPostconditions().getPostcondition(cboPosts.getSelectedIndex()));

					modified.addPrestate(fullDescription.getPreconditions().getPrecondition(cboPrecs.getSelectedIndex()));
					modified.addPostate(fullDescription.getPostconditions().getPostcondition(cboPosts.getSelectedIndex()));

					modified.addSecondaryActor(secondaryActor);
					mainMenu.update(fullDescription.getBasicPath());
				}
				else{
					// flow 1 reads alternative path index 0.
					Description temp = (Description)fullDescription.getAlternativePathsVector().elementAt(flow - 1);
					Sentence modified =  temp.getSentence(position);

					secondaryActor = fullDescription.getSecondaryActors().getSecondaryActor(cboActors.getSelectedIndex());
					secondaryActor.addPrecondition(fullDescription.getPreconditions().getPrecondition(cboPrecs.getSelectedIndex()));
					secondaryActor.addPostcondition(fullDescription.getPostconditions().getPostcondition(cboPosts.getSelectedIndex()));
					modified.addSecondaryActor(secondaryActor);
					mainMenu.update(temp);
				}
				JOptionPane.showMessageDialog(this, "SecondaryActor updated.\nRemember to save changes...");
				this.dispose();
			}
		}
		else if(e.getSource() == cboActors)
		{
			txfSentence.selectAll();
			txfSentence.requestFocus();
		}
		//reset button - sets all values to empty strings
		else if(e.getSource() == btnReset){
			if(flow == 0){
				Sentence modified =  fullDescription.getBasicPath().getSentence(position);

				
				secondaryActor = new SecondaryActor("");
				precondition = new Precondition("");
				postcondition = new Postcondition("");
				secondaryActor.addPrecondition(precondition);
				modified.addPrestate(precondition);
				modified.addPostate(postcondition);

				modified.addSecondaryActor(secondaryActor);
				mainMenu.update(fullDescription.getBasicPath());
				JOptionPane.showMessageDialog(this, "Elements cleared.\nRemember to save changes...");
				this.dispose();
			}
			else{
				Description temp = (Description)fullDescription.getAlternativePathsVector().elementAt(flow - 1);
				Sentence modified =  temp.getSentence(position);

				secondaryActor = new SecondaryActor("");
				postcondition = new Postcondition("");
				precondition = new Precondition("");
				modified.addSecondaryActor(secondaryActor);
				modified.addPrestate(precondition);
				modified.addPostate(postcondition);
				mainMenu.update(temp);
				JOptionPane.showMessageDialog(this, "Elements cleared.\nRemember to save changes...");
				this.dispose();
			}	
		} else if(e.getSource() == btnClose) {
			this.dispose();
		}
	}
    
    
	/* If the three button names are changed, then the ifs need to change!
	 * 
	 * MainMenu m - mainmenu
	 * full description of the use case
	 * The sentence that will be replaced
	 * secondary actor - replace
	 * precs, posts - preconditions and postconditions
	 *  The position of the sentence
	 *  The flow: 0 for the basic flow, otherwise the alternative path index + 1
	 */
	public UpdateSecondaryActorWindow
	(MainMenu m,FullDescription f, Sentence s, SecondaryActor sec, Preconditions precs, Postconditions posts, int p,int fl)
	{

		super();
		this.setTitle("Secondary Actor Modification");

		//register variables
		mainMenu = m; //main menu
		fullDescription = f; //full description
		sentence = s; //the sentence that will be replaced
		secondaryActor = sec; //secondary actor that is replaced
		preconditions = precs; //preconditions
		postconditions = posts; //postconditions
		position = p; //position of the sentence
		flow = fl; // 0 basic flow, otherwise alternative path index + 1
		//create panels
		JPanel buttonPane = new JPanel();
		JPanel northPane = new JPanel();
		JPanel westPane = new JPanel();

		// Two columns pair each label with its combo box, and rows grow as needed, giving three.
		westPane.setLayout(new GridLayout(0,2));

		/*create buttons*/
		//add sentence commit button
		btnSecondaryActor = new JButton("Commit!");
		btnSecondaryActor.addActionListener(this);
		btnSecondaryActor.addKeyListener(this);
		btnSecondaryActor.setToolTipText("Commit SecondaryActor Elements");
		//below pane
		buttonPane.add(btnSecondaryActor);
		//Invisible centered label:
		buttonPane.add(new JLabel());
		//reset button
		btnReset = new JButton("Reset");
		// No key listener is added to Reset, so Enter on it does nothing.
		btnReset.addActionListener(this);
		btnReset.setToolTipText("Clear Secondary Actor Elements");
		btnReset.setBackground(Color.RED);
		//close button
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.setToolTipText("Close window");
		btnClose.addKeyListener(this);
		
		
		buttonPane.add(btnReset);
		buttonPane.add(btnClose);


		//provide info in north pane
		JLabel text = new JLabel("Please choose Actor, Prestate and Poststate:");
		northPane.add(text);

		//Add desired actor dropdown box
		cboActors = new JComboBox();
		cboActors.addActionListener(this);		
		cboActors.addKeyListener(this);

		//Add poststate box
		cboPosts = new JComboBox();

		cboPosts.addActionListener(this);
		
		//add different actors to combo box
		for(int i = 0; i < fullDescription.getSecondaryActors().getSize(); i++)
		{
			cboActors.insertItemAt(fullDescription.getSecondaryActors().getSecondaryActor(i).getName(),i);
		}

		//add prestate drop box
		cboPrecs = new JComboBox();
		cboPrecs.addActionListener(this);

		for(int j  = 0; j < fullDescription.getPreconditions().getSize();j++)
		{
			cboPrecs.insertItemAt(fullDescription.getPreconditions().getPrecondition(j).getPrecondition(),j);
		}

		//add poststates
		for(int k  = 0; k < fullDescription.getPostconditions().getSize();k++)
		{
			cboPosts.insertItemAt(fullDescription.getPostconditions().getPostcondition(k).getPostcondition(),k);
		}




		//create text fields
		txfSentence = new JTextField(s.toString());
		txfSentence.selectAll();
		txfSentence.setPreferredSize(new Dimension(300, 20));



		// Loop and see which actor is used
		//find selected actor and set combo box to it
		int selectedActor = 0; //default action
		for(int i = 0; i < f.getSecondaryActors().getSize(); i++)
		{
			if(f.getSecondaryActors().getSecondaryActor(i)==s.getSecondaryActor(i))
			{
				selectedActor = i;
				break;
			}
		}
		// Index 0 throws IllegalArgumentException on an empty combo box, so at least one actor,
		// precondition and postcondition are required.
		cboActors.setSelectedIndex(selectedActor);

		//Added pre selection
		int selectedPre = 0; //default action
		for(int i = 0; i < f.getPreconditions().getSize(); i++)
		{
			// Matches the step's precondition by reference, not its pre-state.
			if(f.getPreconditions().getPrecondition(i)==s.getPrecondition(i))
			{
				selectedPre = i;
				break;
			}
		}
		cboPrecs.setSelectedIndex(selectedPre);
		
		//Added post selection
		int selectedPost = 0; //default action
		for(int i = 0; i < f.getPostconditions().getSize(); i++)
		{
			if(f.getPostconditions().getPostcondition(i)==s.getPostcondition(i))
			{
				selectedPost = i;
				break;
			}
		}
		cboPosts.setSelectedIndex(selectedPost);


		//add label to show what each is
		
		//secondary actor
		JLabel lblSec = new JLabel("SecondaryActor");
		lblSec.setForeground(Color.BLUE);
		
		//precon
		JLabel lblPrestate = new JLabel("Pre-state");
		lblPrestate.setForeground(Color.BLUE);
		
		//postcon
		JLabel lblPoststate = new JLabel("Post-state");
		lblPoststate.setForeground(Color.BLUE);
		
		westPane.add(lblSec);
		westPane.add(cboActors);
		westPane.add(lblPrestate);
		westPane.add(cboPrecs);
		westPane.add(lblPoststate);

		westPane.add(cboPosts);


		txfSentence.selectAll();
		txfSentence.requestFocus();

		//add buttonPane
		this.getContentPane().add(buttonPane, "South");
		this.getContentPane().add(text, "North");
		this.getContentPane().add(westPane,"West");

		this.pack();
		this.setLocation(100,100);
		this.setVisible(true);

	}  // End UpdateSecondaryActorWindow()

	//for keyListener
	public void keyPressed(KeyEvent e){

		// Enter replays the key's source as an action. The Reset button has no key listener, so
		// only Commit and Close respond.
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			ActionEvent actionEvent = new ActionEvent(e.getSource(),0,"");
			this.actionPerformed(actionEvent);
		}
	}



	public void keyReleased(KeyEvent e){}
	public void keyTyped(KeyEvent e){}

} //end UpdateSecondaryActorWindow()
