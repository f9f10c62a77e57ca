/*
 * A window that adds one actor, chosen from the description's actor list, to a sentence in the
 * basic path or in an alternative path. It follows the same flow as EditPrecondition, with a
 * single actor combo box. The constructor fills the combo in list order and preselects an actor.
 * On commit, actionPerformed edits the sentence in place, passes the path to MainMenu.update and
 * closes.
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

public class EditSecondaryActor extends JFrame implements ActionListener, KeyListener{
	
	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Sentence sentence;
	private Precondition precondition;
	private Actor actor;
	private SecondaryActor secondaryActor;
	/**
	 * position indexes the sentence within its path; flow 0 selects the basic path and n>0 selects
	 * alternative path n-1.
	 */
	private int position, flow;
	
	private JButton btnAddSentence, btnAddDependency;
	private JTextField txfSentence;
	private JComboBox cboActors, cmbDep;
	private JTextField txfDepends;
	private JButton btnClose;
	
	public void actionPerformed(ActionEvent e){
		
		if (e.getSource() == btnAddDependency){
			// Index -1 means no actor is chosen, and then commit does nothing.
			int s = cboActors.getSelectedIndex();
			if(s != -1){
				if (flow == 0){
					Sentence modified = fullDescription.getBasicPath().getSentence(position);
					// The combo index matches the Actors index because items were inserted at
					// their list positions.
					modified.addActor(fullDescription.getActors().getActor(s));
					mainMenu.update(fullDescription.getBasicPath());
					JOptionPane.showMessageDialog(this, "Precondition changed.\nSave changes and then enact!.");
					dispose();
				}
				else{
					if (e.getSource() == btnAddDependency){
						// Example: flow 1 reads element 0 of the alternative paths vector; the raw
						// Vector needs the cast.
						Description temp = (Description) fullDescription.getAlternativePathsVector().elementAt(flow-1);
						Sentence modified = temp.getSentence(position);
						modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
						// Only the edited alternative Description is passed on, so MainMenu
						// refreshes that path.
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
	
	public EditSecondaryActor(MainMenu m, FullDescription f, Sentence s, SecondaryActor ac, int p, int fl){
		
		super();
		setTitle("Secondary Actor Pre-state");
		mainMenu = m;
		fullDescription = f;
		sentence = s;
		secondaryActor = ac;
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
		JLabel text = new JLabel("  Choose pre-state from drop down ");
		northPane.add(text);

		/* make panel 1 with actors and textfield */
		
		cboActors = new JComboBox();
		cboActors.addActionListener(this);
		cboActors.addKeyListener(this);
		
		// Item i is the name of actor i, which keeps combo indices and Actors indices aligned.
		for (int i=0; i<fullDescription.getActors().getSize(); i++){
			cboActors.insertItemAt(fullDescription.getActors().getActor(i).getName(),i);
		}
		
		txfSentence = new JTextField(s.toString());
		txfSentence.selectAll();
		txfSentence.setPreferredSize(new Dimension(200,20));
		
		int selectedActor = 0;
		
		// Picks the first i where both lists hold the same actor object at i; with no match, the
		// first actor stays selected.
		for (int i=0; i<f.getActors().getSize(); i++){
			if (f.getActors().getActor(i) == s.getActor(i)){
				selectedActor = i;
				break;
			}
		}
		
		cboActors.setSelectedIndex(selectedActor);
		westPane.add(txfSentence);
		westPane.add(cboActors);
			
		 
		/*  	Make main panel with all subpanels */
		getContentPane().add( buttonPane, "South" );
        getContentPane().add( text, "North" );
        getContentPane().add(westPane, "West");
        
        pack();
		setLocation(100,100); 
		setVisible(true);
	}

	/* KeyListener events */

	public void keyPressed(KeyEvent e){
		if(e.getKeyCode()==KeyEvent.VK_ENTER){		
		
			// Forwards Enter as an action from the same source, so it has the effect of clicking
			// whichever button has focus.
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0,"");
			actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent e){		
	}

	public void keyTyped(KeyEvent e){
						
	}

}
