/*
 * An internal frame that holds MyButton buttons. When one is clicked or activated with Enter, the
 * frame disables it, shows its precondition and postcondition text in two blue labels, and reports
 * it to RunEnhanced. A static counter places each new frame 150 pixels below the previous one, and
 * reset sets it back to zero so the next frame opens at the top. addButton and actionPerformed use
 * the panel and labels that only the RunEnhanced constructor creates.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EnhancedInternalFr extends JInternalFrame implements ActionListener, KeyListener
{
	/**
	 * Shared by all frames; it counts frames opened since the last reset and drives their vertical
	 * placement.
	 */
	private static int openFrameCount = 0;
	private static final int xOffset = 0, yOffset = 150;
	private MyButton btnTextClicked;
	private JPanel myPanel, myP;
	private RunEnhanced runEnhanced;
	/**
	 * Static, so every constructor replaces the one vector shared by all frames with a new empty
	 * one.
	 */
	private static Vector btnVector;
	private FullDescription fullDescription;
	private Precondition precondition;
	private Postcondition postcondition;
	private int basicActions, altActions;
	private AlternativeFlow altP;
	private JLabel lblPrec, lblPost, lbl1, lbl2;
	private Actors actors;
	private Actor actor;

	public EnhancedInternalFr(String title, RunEnhanced enact)
	{
		super(title,true, //resizable
			false, //closable false means not closable with a mouseclick
			false, //maximizable
			false);//iconifiable
		runEnhanced = enact;
		myPanel = new JPanel();
		
		lblPrec = new JLabel();
		lblPrec.setForeground(Color.BLUE);
		lblPost = new JLabel();
		lblPost.setForeground(Color.BLUE);
		lbl1 = new JLabel("initial");
		lbl2 = new JLabel("ticket requested");
		myPanel.add(lblPrec);
		myPanel.add(lblPost);
		
		getContentPane().add(myPanel); 
		setSize(600,150);
		// Example: with two frames already open the count is 2, so the new frame goes to (0, 300).
		setLocation(xOffset*openFrameCount, yOffset*openFrameCount);
		btnVector = new Vector();
		setVisible(true);
		openFrameCount++;
	}
	
	public EnhancedInternalFr(String title){
		super(title,true, //resizable
			false, //closable false means not closable with a mouseclick
			false, //maximizable
			false);//iconifiable

		myP = new JPanel();
		getContentPane().add(myP);
		setSize(600,150);
		setLocation(xOffset*openFrameCount, yOffset*openFrameCount);
		btnVector = new Vector();
		setVisible(true);
		openFrameCount++;
		
	}

	public void actionPerformed( ActionEvent e ){
		// The cast holds because this listener is only registered on MyButtons in addButton, and
		// keyPressed forwards the same source.
		btnTextClicked = (MyButton) e.getSource();
		btnTextClicked.setEnabled(false);
		btnTextClicked.setEnabled(true);
		btnTextClicked = (MyButton) e.getSource();
		// The button ends up disabled, so each step button can be taken only once.
		btnTextClicked.setEnabled(false);
		lblPrec.setText(btnTextClicked.getPrecondition().getPrecondition());
		lblPrec.setEnabled(false);
		lblPost.setText(btnTextClicked.getPostcondition().getPostcondition());
		// RunEnhanced is notified after the labels show the clicked button's conditions.
		runEnhanced.buttonClicked(btnTextClicked);
	}

 	public void addButton(MyButton myButton){
	 	btnVector.add(myButton);
	 	myButton.addActionListener(this);
	 	myButton.addKeyListener(this);
	 	myPanel.add(myButton);
	 	// revalidate is needed for the panel to lay out a button added after the frame is visible.
	 	myPanel.revalidate();
	 	repaint();
	}
	
	/**
	 * These conditions are only stored here for callers to read back; the labels take their text
	 * from the clicked button instead.
	 */
	public void addPrecondition(Precondition p){
		precondition = p;
	}
	
	public Precondition getPrecondition(){
		return precondition;
	}
	
	public void addPostcondition(Postcondition post){
		postcondition = post;
	}
	
	public Postcondition getPostcondition(){
		return postcondition;
	}

	/* KeyListener events */

	public void keyPressed(KeyEvent e){
		if(e.getKeyCode()==KeyEvent.VK_ENTER){		
		
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0,"");
			actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent e){		
	}

	public void keyTyped(KeyEvent e){
						
	}

	/**
	 * Call this before building a new set of frames so that placement starts again at y = 0.
	 */
	public static void reset(){
		openFrameCount = 0;
	}
}
