/*
 * Edits the postcondition and actor attached to one sentence, on either the basic path or an
 * alternative path of a FullDescription. The constructor fills two combo boxes from the
 * description's actors and postconditions, then preselects entries by comparing them with the
 * sentence. On Commit, actionPerformed writes the chosen actor and postcondition into the sentence
 * found by flow and position, passes that path to MainMenu.update, and closes the window. Enter on
 * a registered component is turned into the same action as a click.
 */
import java.awt.BorderLayout;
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

public class EditPostcondition extends JFrame implements ActionListener, KeyListener
{
	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Sentence sentence;
	private Postcondition postcondition;
	private Actor actor;
	/**
	 * position indexes the sentence within its path; flow 0 selects the basic path and any flow n
	 * above 0 selects alternative path n - 1.
	 */
	private int position, flow;
    
	private JButton btnAddSentence, btnAddDependency;
	private JTextField txfSentence;
	private JComboBox cboActors;
	private JComboBox cmbPost;
	private JTextField txfDepends;
	private JButton btnClose;
	
	public void actionPerformed(ActionEvent e) 
	{
		if (e.getSource() == btnAddDependency) 
		{
			// Commit does nothing unless an actor is selected.
			if (cboActors.getSelectedIndex()!=-1)
		    {
			if(flow==0)
			{
				Sentence modified = fullDescription.getBasicPath().getSentence( position );
					// On the basic path a postcondition is attached only if one is selected.
					if (cmbPost.getSelectedIndex()!=-1)
					{
						modified.addPostcondition(
						fullDescription.getPostconditions().getPostcondition(cmbPost.getSelectedIndex()));
					} //end if (cmbPost.getSelectedIndex()!=-1)
				modified.addActor( fullDescription.getActors().getActor(cboActors.getSelectedIndex())); 
                mainMenu.update(fullDescription.getBasicPath());
                JOptionPane.showMessageDialog(this, "Postcondition changed.\nSave changes and then enact!." );
                dispose();
			} //end if(flow==0)
			else 
			{	
				// flow is shifted down by one to index the alternative paths vector, so flow 2
				// edits the sentence at position in the second alternative path.
				Description temp = (Description) fullDescription.getAlternativePathsVector().elementAt(flow-1);
				Sentence modified = temp.getSentence( position );
				modified.addPostcondition(fullDescription.
							getPostconditions().getPostcondition(cmbPost.getSelectedIndex()));
				modified.addActor( fullDescription.getActors().
							getActor(cboActors.getSelectedIndex())); 
			    mainMenu.update(temp);
				JOptionPane.showMessageDialog(this, "Postcondition changed.\nSave changes and then enact." );
				dispose();
			}
		    }
	} //end if (e.getSource() == btnAddDependency) 
		else if (e.getSource() == btnClose) 
		{
			dispose();
		} //end if (e.getSource() == btnClose) 	
	}
	
	public EditPostcondition(MainMenu m, FullDescription f, Sentence s, Postcondition pr, int p, int fl) 
	{
		setTitle("Postcondition Modification");
		mainMenu = m;
		fullDescription = f;
		this.sentence = s;
		this.postcondition = pr;
		this.position = p;
		this.flow = fl;
		JPanel buttonPane = new JPanel(new GridLayout(0,3));
		JPanel northPane = new JPanel();
		JPanel westPane = new JPanel();
		btnAddDependency = new JButton("Commit!");
		btnAddDependency.addActionListener(this);
		btnAddDependency.addKeyListener(this);
		buttonPane.add(btnAddDependency);	
		buttonPane.add(new JLabel ());
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		buttonPane.add(btnClose);
    	JLabel text = new JLabel("  Choose postcondition from the dropdown box");
		northPane.add(text);
		cboActors= new JComboBox();
		// The combo boxes share this listener, but their events match neither button, so picking
		// an item changes nothing until Commit.
		cboActors.addActionListener(this);
		cboActors.addKeyListener(this);	
		cmbPost= new JComboBox();
		cmbPost.addActionListener(this);
		cmbPost.addKeyListener(this);			     			
		// Item i is inserted at index i, so a selected index in actionPerformed looks up the same
		// actor directly.
		for (int i = 0; i < fullDescription.getActors().getSize(); i++) 
		{
			cboActors.insertItemAt(fullDescription.getActors().getActor(i).getName(), i);
		} //end for (int i = 0; i < fullDescription.getActors().getSize(); i++) 
		for (int j = 0; j < fullDescription.getPostconditions().getSize(); j++) 
		{
			cmbPost.insertItemAt(
				fullDescription.getPostconditions().getPostcondition(j).getPostcondition(), j);
		} //end for (int j = 0; j < fullDescription.getPostconditions().getSize(); j++) 
		txfSentence= new JTextField(s.toString());
		txfSentence.selectAll();
		txfSentence.setPreferredSize(new Dimension(200,20));
		int selectedActor=0, selectedDep=0;
		// Preselects the first i where the description's actor i is the same object as
		// s.getActor(i); with no match, index 0 stays selected.
		for (int i = 0; i < f.getActors().getSize(); i++) 
		{ 
			if (f.getActors().getActor(i) == s.getActor(i)) 
			{
				selectedActor = i;
				break;
			} //end if
		} //end for
		// With no actors, selecting index 0 on the empty combo box throws
		// IllegalArgumentException.
		cboActors.setSelectedIndex( selectedActor );
		for (int j = 0; j < f.getPostconditions().getSize(); j++) 
		{
			// Postconditions are preselected the same way, by identity at equal index.
			if (f.getPostconditions().getPostcondition(j) == s.getPostcondition(j)) 
			{
				selectedDep = j;
				break;
			} //end if
		} //end for
		cmbPost.setSelectedIndex( selectedDep );
		westPane.add(cboActors);
	    westPane.add(txfSentence);
		westPane.add(cmbPost);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		getContentPane().add(text, BorderLayout.NORTH);
    	getContentPane().add(westPane, BorderLayout.WEST);
		pack();
		setLocation(100,100);
		setVisible(true);
    }
	
	
	// adds Enter key functionality to registered components
	public void keyPressed(KeyEvent e) 
	{ 
 		if (e.getKeyCode() == KeyEvent.VK_ENTER) 
		{ 
			// A synthetic event with the key's source lets Enter on Commit or Close act like a
			// click.
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, ""); 
			actionPerformed(actionEvent); 
		} //end if
	}
	
	public void keyReleased(KeyEvent e) 
	{ 
	}
	
	public void keyTyped(KeyEvent e) 
	{ 
	}
	
	
}
