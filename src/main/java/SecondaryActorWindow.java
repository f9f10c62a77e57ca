/*
 * Lets the user pick an actor, a prestate and a poststate from three combo boxes and commit the
 * choice as a secondary actor of the use case. On Commit, actionPerformed builds a SecondaryActor
 * carrying new Precondition and Postcondition objects made from the selected strings, appends it
 * to the shared SecondaryActors collection, then passes that collection to the FullDescription.
 * Only the four-argument constructor fills the combos, from the FullDescription's actors,
 * preconditions and postconditions; the other two leave them empty, so Commit there can only show
 * the "not chosen" message. Pressing Enter on either button is routed through actionPerformed as
 * if the button were clicked.
 */
import java.awt.BorderLayout;
import java.awt.Color;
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

//secondaryactor window class extends to the jframe contains action listener and key listener.
//secondaryactor will allow extra information for the use case to be included.
public class SecondaryActorWindow extends JFrame implements ActionListener, KeyListener{

	private FullDescription fullDescription;
	private SecondaryActors secondaryActors;
	private SecondaryActor secondaryActor;
    private Postcondition postcondition;
    private Precondition precondition;
    private Preconditions preconditions;
    private Postconditions postconditions;
	private MainMenu mainMenu;
	private ActionAppend actionAppend;
	private JPanel mainPanel;
	private JButton btnAddActor;
	private JComboBox comboActor;
	private JComboBox comboPrecondition;
	private JComboBox comboPostcondition;
	boolean inputDialogActive;
	boolean actionAppendActive;
	private JButton btnClose;



	public SecondaryActorWindow(FullDescription f, SecondaryActors sa, Preconditions precs,	Postconditions pos) {
		super("Append Secondary Actors ");
		fullDescription = f;
		secondaryActors = sa;	
		preconditions = precs;
		postconditions = pos;
		mainPanel = new JPanel();
		JPanel pn = new JPanel();
        // Zero rows lets the grid grow as components are added, with two columns, so each label
        // sits left of its combo and the two buttons share the last row.
        mainPanel.setLayout(new GridLayout(0, 2));
        btnAddActor = new JButton("Commit");
        btnAddActor.addActionListener(this);
		btnAddActor.setMnemonic(KeyEvent.VK_A);
        btnAddActor.addKeyListener(this);
        btnAddActor.setBackground(Color.CYAN);
		JLabel lbA = new JLabel("Actor");
		JLabel prec = new JLabel("Prestate");
		JLabel po = new JLabel("Poststate");
		comboActor = new JComboBox();
		comboActor.addActionListener(this);
        // Items are inserted at their loop index, so combo index j lines up with actor j in the
        // FullDescription; the same holds for the prestate and poststate combos below.
        for (int j = 0; j < fullDescription.getActors().getSize(); j++)
            comboActor.insertItemAt(fullDescription.getActors().getActor(j).getName(), j);
        comboPrecondition = new JComboBox();
		comboPrecondition.addActionListener(this);
		for (int i = 0; i < fullDescription.getPreconditions().getSize(); i++)
				comboPrecondition.insertItemAt(fullDescription.getPreconditions().getPrecondition(i).getPrecondition(), i);
		comboPostcondition = new JComboBox();
		comboPostcondition.addActionListener(this);
		for (int p = 0; p < fullDescription.getPostconditions().getSize(); p++)
			comboPostcondition.insertItemAt(fullDescription.getPostconditions().getPostcondition(p).getPostcondition(), p);
		JLabel lb = new JLabel("Please choose an actor, a prestate and a poststate:");
		lb.setForeground(Color.BLUE);
		btnClose = new JButton("Close");
        btnClose.addActionListener(this);
        btnClose.addKeyListener(this);
        btnClose.setBackground(Color.RED);
		mainPanel.add(lbA);
		mainPanel.add(comboActor);
		mainPanel.add(prec);
		mainPanel.add(comboPrecondition);
		mainPanel.add(po);
		mainPanel.add(comboPostcondition);
		// GridLayout places components in the order they are added and does not use BorderLayout
		// constraints, so Commit takes the left cell and Close the right cell of the fourth row.
		mainPanel.add(btnAddActor, BorderLayout.CENTER);			
		mainPanel.add(btnClose, BorderLayout.EAST);	
        pn.add(lb);
        getContentPane().add(pn, BorderLayout.NORTH);
		getContentPane().add(mainPanel, BorderLayout.SOUTH);	
        setBounds(100, 100, 500, 200);
        setVisible(true);
		// pack runs after setBounds, so the window keeps its 100,100 location but is resized to
		// the panels' preferred size rather than 500 by 200.
		pack();

	}

	/**
	 * Here the preconditions and postconditions fields stay null and the InputDialog argument is
	 * not stored; with no items added, each combo's selected index stays -1.
	 */
	public SecondaryActorWindow(FullDescription f, SecondaryActors sa, InputDialog id) {
		super("Append Secondary Actors");
		fullDescription = f;
		secondaryActors = sa;
		mainPanel = new JPanel();
		JPanel pn = new JPanel();
        mainPanel.setLayout(new GridLayout(0, 2));
        btnAddActor = new JButton("Commit");
        btnAddActor.addActionListener(this);
		btnAddActor.setMnemonic(KeyEvent.VK_A);
        btnAddActor.addKeyListener(this);
        btnAddActor.setBackground(Color.CYAN);
		JLabel lbA = new JLabel("Actor");
		JLabel prec = new JLabel("Prestate");
		JLabel po = new JLabel("Poststate");
		comboActor = new JComboBox();
		comboActor.addActionListener(this);
        comboPrecondition = new JComboBox();
		comboPrecondition.addActionListener(this);
		comboPostcondition = new JComboBox();
		comboPostcondition.addActionListener(this);
		JLabel lb = new JLabel("Please choose an actor, a prestate and a poststate:");
		lb.setForeground(Color.BLUE);
		btnClose = new JButton("Close");
        btnClose.addActionListener(this);
        btnClose.addKeyListener(this);
		mainPanel.add(lbA);
		mainPanel.add(comboActor);
		mainPanel.add(prec);
		mainPanel.add(comboPrecondition);
		mainPanel.add(po);
		mainPanel.add(comboPostcondition);
		mainPanel.add(btnAddActor, BorderLayout.CENTER);			
		mainPanel.add(btnClose, BorderLayout.EAST);	
        pn.add(lb);
        getContentPane().add(pn, BorderLayout.NORTH);
		getContentPane().add(mainPanel, BorderLayout.SOUTH);
        setBounds(100, 100, 500, 200);

        setVisible(true);
  
        pack();
		inputDialogActive = false;
    
	}

	/**
	 * Same layout as the InputDialog variant, with empty combos; the ActionAppend argument is not
	 * stored, and only the two flags differ.
	 */
	public SecondaryActorWindow(FullDescription f, SecondaryActors sa, ActionAppend id) {
		super("Append Secondary Actors");
		fullDescription = f;
		secondaryActors = sa;
		mainPanel = new JPanel();
		JPanel pn = new JPanel();
        mainPanel.setLayout(new GridLayout(0, 2));
        btnAddActor = new JButton("Commit");
        btnAddActor.addActionListener(this);
		btnAddActor.setMnemonic(KeyEvent.VK_A);
        btnAddActor.addKeyListener(this);
        btnAddActor.setBackground(Color.CYAN);
		JLabel lbA = new JLabel("Actor");
		JLabel prec = new JLabel("Prestate");
		JLabel po = new JLabel("Poststate");
		comboActor = new JComboBox();
		comboActor.addActionListener(this);
        comboPrecondition = new JComboBox();
		comboPrecondition.addActionListener(this);
		comboPostcondition = new JComboBox();
		comboPostcondition.addActionListener(this);
		JLabel lb = new JLabel("Please choose an actor, a prestate and a poststate:");
		lb.setForeground(Color.BLUE);
		btnClose = new JButton("Close");
        btnClose.addActionListener(this);
        btnClose.addKeyListener(this);
		mainPanel.add(lbA);
		mainPanel.add(comboActor);
		mainPanel.add(prec);
		mainPanel.add(comboPrecondition);
		mainPanel.add(po);
		mainPanel.add(comboPostcondition);
		mainPanel.add(btnAddActor, BorderLayout.CENTER);			
		mainPanel.add(btnClose, BorderLayout.EAST);	
        pn.add(lb);
        getContentPane().add(pn, BorderLayout.NORTH);
		getContentPane().add(mainPanel, BorderLayout.SOUTH);
        setBounds(100, 100, 500, 200);

        setVisible(true);
  
        pack();
		inputDialogActive = true;
		actionAppendActive = true;
    
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == btnAddActor) {

			// An index of -1 means nothing is selected, so all three combos must have a choice
			// before anything is recorded; for example, an actor and a prestate without a
			// poststate falls through to the message.
			if (comboActor.getSelectedIndex() != -1 && comboPrecondition.getSelectedIndex() != -1  && comboPostcondition.getSelectedIndex() != -1) {
				secondaryActor = new SecondaryActor(comboActor.getSelectedItem().toString());
                precondition = new Precondition(comboPrecondition.getSelectedItem().toString());
				secondaryActor.addPrecondition(precondition);
				postcondition = new Postcondition (comboPostcondition.getSelectedItem().toString());				
				secondaryActor.addPostcondition(postcondition);
				
				// Each commit appends one more entry, so committing the same selection twice
				// stores two equal secondary actors.
				secondaryActors.addSecondaryActor(secondaryActor);
				
				// The whole collection is handed over on every commit, not only the new actor, so
				// FullDescription receives the same SecondaryActors object each time.
				fullDescription.addSecondaryActors(secondaryActors);
				
			}else{
                JOptionPane.showMessageDialog(this, "ActorII Elements not chosen");
            }
            for (int i = 0; i < fullDescription.getSecondaryActors().getSize(); i++){
				
            }
		
		} else if (e.getSource() == btnClose){
            // Closing only disposes this window; secondary actors already committed stay in the
            // collection.
            dispose();
          
        }
	}

	public void keyPressed(KeyEvent e)
    {
        // The listener is registered only on the two buttons, so e.getSource() is Commit or Close,
        // and the synthetic event with that source takes the matching branch in actionPerformed.
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
        {
			ActionEvent actionEvent = new ActionEvent (e.getSource(), 0, "");
            actionPerformed(actionEvent);
        }
    }

	public void keyReleased(KeyEvent e)
    {
    }
	
    /**
     * @see java.awt.event.KeyListener#keyTyped(KeyEvent)
     */
    public void keyTyped(KeyEvent e)
    {
    }


}	//SecondaryActorWindow
