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
 * Precondition after secondary actor handling window class
 *
 */
public class SecondaryPrecondition 
extends JFrame 
implements ActionListener,
KeyListener {

	/**
	 * Edits one step's precondition and actor. position is the step index; flow 0 means the basic
	 * path, otherwise alternative path flow - 1.
	 */
	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Sentence sentence;
	private Precondition precondition;
	private Actor actor;
	private int position;
	private int flow;
	//buttons
	private JButton btnAddSentence;
	private JButton btnAddDependency;

	//textfields
	private JTextField txfSentence;

	//combo boxes
	private JComboBox cboActors;
	private JComboBox cmbDep;
	private JTextField txfDepends;
	private JButton btnClose;


	/**
	 * Commit needs an actor and a precondition selected, and sets both on the step.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getSource() == btnAddDependency){
			if(cboActors.getSelectedIndex() != -1){
				if(flow == 0){
					Sentence modified =  fullDescription.getBasicPath().getSentence(position);
					if(cmbDep.getSelectedIndex() != -1){
						modified.addPrecondition
						(fullDescription.getPreconditions().getPrecondition(cmbDep.getSelectedIndex()));
						modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
						mainMenu.update(fullDescription.getBasicPath());
						JOptionPane.showMessageDialog(this, "Precondition changed.\nSave changes and then enact!.");
						this.dispose();
					}
				}else if(cmbDep.getSelectedIndex() != -1 &&
						e.getSource() == btnAddDependency){
					// flow counts the basic path as 0, so flow 2 reads alternative path index 1.
					Description temp = (Description)fullDescription.getAlternativePathsVector().elementAt(flow - 1);
					Sentence modified =  temp.getSentence(position);

					modified.addPrecondition
					(fullDescription.getPreconditions().getPrecondition(cmbDep.getSelectedIndex()));
					modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
					mainMenu.update(temp);
					JOptionPane.showMessageDialog(this, "Precondition changed.\nSave changes and then enact.");
					this.dispose();
				}
			}
		}else if(e.getSource() == btnClose){
			this.dispose();
		}
	}


	/**
	 * Builds and shows the window at once. The step's current actor and precondition are
	 * preselected, falling back to the first entry.
	 */
	public SecondaryPrecondition
	(MainMenu m,FullDescription f, Sentence s, Precondition pr,  int p, int fl)
	{

		super();
		this.setTitle("Secondary Actor Pre-state");

		//register variables
		mainMenu = m;
		fullDescription = f;
		sentence = s;
		precondition = pr;
		position = p;
		flow = fl;

		//create panels
		JPanel buttonPane = new JPanel(new GridLayout(0,3));
		JPanel northPane = new JPanel();
		JPanel westPane = new JPanel();

		/*create buttons*/
		//add sentence commit button
		btnAddDependency = new JButton("Commit!");
		btnAddDependency.addActionListener(this);		
		btnAddDependency.addKeyListener(this);
		//below pane
		buttonPane.add(btnAddDependency);
		//Invisible centered label:
		buttonPane.add(new JLabel());
		//add close button
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		//close button
		buttonPane.add(btnClose);


		//provide info in north pane
		JLabel text = new JLabel("  Choose pre-state from drop down ");
		northPane.add(text);

		cboActors = new JComboBox();
		cboActors.addActionListener(this);		
		cboActors.addKeyListener(this);

		cmbDep = new JComboBox();
		cmbDep.addActionListener(this);		
		cmbDep.addKeyListener(this);

		//add different actors to combo box
		for(int i = 0; i < fullDescription.getActors().getSize(); i++){
			cboActors.insertItemAt(fullDescription.getActors().getActor(i).getName(),i);
		}

		//add preconditions to the dependency combo box
		for(int j = 0; j < fullDescription.getPreconditions().getSize(); j++){
			cmbDep.insertItemAt(fullDescription.getPreconditions().
					getPrecondition(j).getPrecondition(),j);
		}
		//create a textfield for the sentence
		txfSentence = new JTextField(s.toString());
		txfSentence.selectAll();
		txfSentence.setPreferredSize(new Dimension(200, 20));



		// Loop and see which actor is used
		int selectedActor = 0; //default action
		int selectedDep   = 0; //default depdendency
		//find selected actor and set combo box to it
		for(int i = 0; i < f.getActors().getSize(); i++){
			// This is a reference comparison. Sentence getters ignore their index, so this finds
			// the list entry that is the step's own actor object.
			if(f.getActors().getActor(i)==s.getActor(i)){
				selectedActor = i;
				break;
			}
		}//end find actor
		// Index 0 is out of range when no actors exist, and JComboBox then throws
		// IllegalArgumentException, so at least one actor is required.
		cboActors.setSelectedIndex(selectedActor);


		// Walks the preconditions and keeps the first that is the same object as this step's.
		// Its index becomes the combo position.
		for(int j = 0; j < f.getPreconditions().getSize();j++){
			if(f.getPreconditions().getPrecondition(j) == s.getPrecondition(j)){
				selectedDep = j;
				break;
			}
		}
		cmbDep.setSelectedIndex(selectedDep);

		//add textfield and combo boxes to panel
		westPane.add(cboActors);
		westPane.add(txfSentence);
		westPane.add(cmbDep);

		//add buttonPane
		this.getContentPane().add(buttonPane, "South");
		this.getContentPane().add(text, "North");
		this.getContentPane().add(westPane,"West");

		this.pack();
		this.setLocation(100,100);
		this.setVisible(true);

	}  // End SecondaryPrecondition()


	//for keyListener
	public void keyPressed(KeyEvent e){

		// Enter replays the key's source as an action, so it works like clicking a focused button.
		// On the combo boxes no branch matches and nothing happens.
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			ActionEvent actionEvent = new ActionEvent(e.getSource(),0,"");
			this.actionPerformed(actionEvent);
		}
	} // End keyPressed()



	public void keyReleased(KeyEvent e){}
	public void keyTyped(KeyEvent e){}

} //end SecondaryPrecondition()
