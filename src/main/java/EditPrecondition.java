/*
 * A window that attaches a precondition and an actor to one sentence of either the basic path or
 * an alternative path, both picked from the description's own lists. The constructor fills the two
 * combo boxes from the FullDescription in index order, so a combo index always points at the same
 * index in Actors and Preconditions. On commit, actionPerformed reads those indices, edits the
 * sentence in place, passes the edited path to MainMenu.update and closes the window. Pressing
 * Enter on a button or combo box goes through keyPressed into the same handler.
 */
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

public class EditPrecondition extends JFrame implements ActionListener, KeyListener{
	
	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Sentence sentence;
	private Precondition precondition;
	private Actor actor;
	/**
	 * position is the sentence index within the chosen path; flow 0 means the basic path and any
	 * other value n means element n-1 of the alternative paths vector.
	 */
	private int position, flow;
	
	private JButton btnAddSentence, btnAddDependency;
	private JTextField txfSentence;
	private JComboBox cboActors, cmbDep;
	private JTextField txfDepends;
	private JButton btnClose;
	
	public void actionPerformed(ActionEvent e){
		// The combo boxes also send action events here, but their source matches neither button,
		// so a selection change alters no data.
		if (e.getSource() == btnAddDependency){
			
			// Both combos must have a selection (index -1 means none); otherwise the commit does
			// nothing and the window stays open.
			if (cboActors.getSelectedIndex() != -1){
				if (flow == 0){
					Sentence modified = fullDescription.getBasicPath().getSentence(position);
					if (cmbDep.getSelectedIndex() != -1){
						fullDescription.getBasicPath().getSentence(position).getPrecondition(position);
						// Adds the chosen precondition and actor to the sentence rather than
						// replacing existing ones; the combo index can be used directly because
						// the constructor inserted each item at its own list index.
						modified.addPrecondition(fullDescription.getPreconditions().getPrecondition(cmbDep.getSelectedIndex()));
						modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
						mainMenu.update(fullDescription.getBasicPath());
						JOptionPane.showMessageDialog(this, "Precondition changed.\nSave changes and then enact!.");
						dispose();
					}
				}
				else{
					if (cmbDep.getSelectedIndex() != -1 && e.getSource() == btnAddDependency){
					// Example: flow 2 reads element 1 of the vector; the cast is needed because
					// the Vector is raw.
					Description temp = (Description) fullDescription.getAlternativePathsVector().elementAt(flow-1);
					Sentence modified = temp.getSentence(position);
					modified.addPrecondition(fullDescription.getPreconditions().getPrecondition(cmbDep.getSelectedIndex()));
					modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
					// MainMenu receives the alternative Description that holds the edited
					// sentence, not the whole FullDescription.
					mainMenu.update(temp);
					JOptionPane.showMessageDialog(this, "Precondition changed.\nSave changes and then enact.");
					dispose();
					}
				}
			}
		} else if (e.getSource() == btnClose){
			dispose();
		}
	}
	
	public EditPrecondition(MainMenu m, FullDescription f, Sentence s, Precondition pr, int p, int fl){
		
		super();
		setTitle("Precondition Modification");
		mainMenu = m;
		fullDescription = f;
		sentence = s;
		precondition = pr;
		position = p;
		flow = fl;
		
		/* make closing buttons */
		JPanel buttonPane = new JPanel( new GridLayout(0,3));
		JPanel northPane = new JPanel( );
		JPanel westPane = new JPanel( );
		btnAddDependency = new JButton("Commit!");
		btnAddDependency.addActionListener(this);
		btnAddDependency.addKeyListener(this);
		buttonPane.add(btnAddDependency);
		buttonPane.add(new JLabel());
		btnClose = new JButton("Close");
		btnClose.addActionListener( this );
		btnClose.addKeyListener(this);
		buttonPane.add( btnClose ); 
		JLabel text = new JLabel("  Choose new precondition from the drop down across");
		northPane.add(text);
	
		
		/* make panel 1 with actors, textfield and predependencies */
		
		cboActors = new JComboBox();
		cboActors.addActionListener(this);
		cboActors.addKeyListener(this);
		cmbDep = new JComboBox();
		cmbDep.addActionListener(this);
		cmbDep.addKeyListener(this);
		// Item i of each combo box is entry i of the matching list, which is what actionPerformed
		// relies on.
		for (int i=0; i<fullDescription.getActors().getSize(); i++){
			cboActors.insertItemAt(fullDescription.getActors().getActor(i).getName(),i);
		}
		for (int j=0; j<fullDescription.getPreconditions().getSize(); j++){
			cmbDep.insertItemAt(fullDescription.getPreconditions().getPrecondition(j).getPrecondition(),j);
		}
		txfSentence = new JTextField(s.toString());
		txfSentence.selectAll();
		txfSentence.setPreferredSize(new Dimension(200,20));
		int selectedActor = 0;
		int selectedDep = 0;
		// Preselects the first i where the description's actor at i is the same object as the
		// sentence's actor at i; if none matches, index 0 stays selected.
		for (int i=0; i<f.getActors().getSize() ; i++){
			if (f.getActors().getActor(i) == s.getActor(i)){
				selectedActor = i;
				break;
			}
		}
		cboActors.setSelectedIndex(selectedActor);
		
		// Same reference match for preconditions, again falling back to index 0.
		for (int j=0; j<f.getPreconditions().getSize() ; j++){
			if (f.getPreconditions().getPrecondition(j)== s.getPrecondition(j)){
				selectedDep=j;
				break;
			}
		}
		
		cmbDep.setSelectedIndex(selectedDep);
		
		westPane.add(cboActors);
		westPane.add(txfSentence);
		westPane.add(cmbDep);
			
		 
		/*  	Make main panel with all subpanels */
		getContentPane().add( buttonPane, "South" );
        getContentPane().add( text, "North" );
        getContentPane().add(westPane, "West");
        
        // pack sizes the frame to its components' preferred sizes before it is shown.
        pack();
		setLocation(100,100); 
		setVisible(true);
	}

	/* KeyListener events */

	public void keyPressed(KeyEvent e){
		if(e.getKeyCode()==KeyEvent.VK_ENTER){		
		
			// The synthetic event keeps the key event's source, so Enter on Commit or Close acts
			// like a click, while Enter on a combo box matches neither button and is ignored.
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0,"");
			actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent e){		
	}

	public void keyTyped(KeyEvent e){
						
	}

}
