import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits pre and post conditions for either the basic path (FullDescription) or a branch
 * (AlternativeFlow). Each constructor creates only its own fields and buttons, so the other set
 * stays null in that window.
 */
public class ConditionsWindow extends JFrame implements ActionListener, KeyListener
{
	private FullDescription fullDescription;

	private JTextField txfPreCondition, txfPostCondition;
	private JButton btnClose, btnStore;
	private Description d;
	private Preconditions preconditions;
	private Postconditions postconditions;
	private AlternativeFlow alternativeFlow;
	private JButton btnAdd;
	private JTextField txtPreCondition;
	private JTextField txtPostCondition;
	private JButton buttonClose;

	// button actions: the basic path window appends its conditions to fullDescription,
	// the branch window appends its conditions to alternativeFlow
	public void actionPerformed(ActionEvent e) {
		// Only the basic path window holds a fullDescription. In the branch window it is null and
		// this step is skipped.
		if (fullDescription != null) {
			preconditions = fullDescription.getPreconditions();
			postconditions = fullDescription.getPostconditions();
		}
		// btnStore exists only in the basic path window and btnAdd only in the branch window. Each
		// branch therefore reads text fields built by the matching constructor.
		if (e.getSource() == btnStore) {
			fullDescription.addPreCondition(txfPreCondition.getText());
 			fullDescription.addPostCondition(txfPostCondition.getText());
			JOptionPane.showMessageDialog(this,"Dependencies appended" );
		} else if (e.getSource() == btnAdd){
			alternativeFlow.addPreCondition(txtPreCondition.getText());
 			alternativeFlow.addPostCondition(txtPostCondition.getText());
			JOptionPane.showMessageDialog(this,"Dependencies appended" );			
		} else if (e.getSource() == btnClose||e.getSource() == buttonClose) {
			dispose();
		}
	} // end actionPerformed()

	// constructor when passed in an AlternativeFlow
	// method objectives:
	// a) create window components
	// b) keep the alternative flow passed in
	// c) fill the text fields with the flow's pre and post conditions
	public ConditionsWindow(AlternativeFlow alternativeFlow) {
		setTitle("Branch Dependencies");
		// Closing from the title bar disposes only this window. The application keeps running.
		addWindowListener(
		new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			dispose();
			}
		}
		);
		this.alternativeFlow = alternativeFlow;
		JPanel myPanel = new JPanel();
		// Zero rows means any number of rows in three columns. The empty label in the middle keeps
		// Append and Close apart.
		JPanel btnPanel = new JPanel (new GridLayout(0,3));
		myPanel.setLayout(new BoxLayout(myPanel,BoxLayout.Y_AXIS));
		myPanel.add(new JLabel("Pre condition         "));
		txtPreCondition = new JTextField("");
		// The fields start out showing the flow's current conditions.
		txtPreCondition.setText(alternativeFlow.getPreCondition());
		myPanel.add(txtPreCondition);		
		myPanel.add(new JLabel("Post condition         "));
		txtPostCondition = new JTextField("");
		txtPostCondition.setText(alternativeFlow.getPostCondition());
		myPanel.add(txtPostCondition);
		myPanel.add(new JLabel ("          "));
		btnAdd = new JButton("Append");
		btnAdd.addActionListener(this);
		btnAdd.addKeyListener(this);
		btnPanel.add(btnAdd);
		btnPanel.add(new JLabel());
		buttonClose = new JButton("Close");
		buttonClose.addActionListener(this);
		buttonClose.addKeyListener(this);
    	btnPanel.add(buttonClose);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);		
		setLocation(100,100);
		// The window is shown first and then sized to fit its contents by pack().
		setVisible(true);
		pack();
	} // end constructor(alternative Preconditions)

	// constructor when passed in a FullDescription (basic path)
	// method objectives:
	// a) create window components
	// b) keep the fullDescription (f) passed in
	// c) fill the text fields with the description's pre and post conditions
	public ConditionsWindow(FullDescription f) 
	{
		super ("Main Path Dependencies");
		addWindowListener(
		new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			dispose();
			}
		}
		);
		fullDescription = f;
		JPanel mainPanel = new JPanel();
		JPanel buttonPanel = new JPanel (new GridLayout(0,3));
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		mainPanel.add(new JLabel("Pre condition         "));
		txfPreCondition = new JTextField("");
		txfPreCondition.setText(fullDescription.getPreCondition());
		mainPanel.add(txfPreCondition);		
		mainPanel.add(new JLabel("Post condition         "));
		txfPostCondition = new JTextField("");
		txfPostCondition.setText(fullDescription.getPostCondition());
		mainPanel.add(txfPostCondition);
		mainPanel.add(new JLabel ("          "));
		btnStore = new JButton("Append");
		btnStore.addActionListener(this);
		btnStore.addKeyListener(this);
		buttonPanel.add(btnStore);
		buttonPanel.add(new JLabel());
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
    	buttonPanel.add(btnClose);
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);		
		setLocation(100,100);
		setVisible(true);
		pack();
	} // end constructor(basic path Preconditions)

	// adds Enter key functionality to registered components (button or text field)
	public void keyPressed(KeyEvent e) {
		// Enter on a registered button acts like a click on it.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent actionEvent;
			actionEvent = new ActionEvent(e.getSource(), 0, "");
			actionPerformed(actionEvent);
		}
	} // end adding Enter key functionality

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}
	
}
