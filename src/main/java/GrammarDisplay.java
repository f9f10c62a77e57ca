/*
 * A small window whose checkbox switches MainMenu's grammar check flag. The checkbox starts in the
 * flag's current state, and each toggle writes the new state back at once, so there is nothing to
 * save on close. The Close button, or Enter pressed on it, disposes the window.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GrammarDisplay extends JFrame
                                  implements ActionListener, KeyListener{
	private JCheckBox checkBox;
	private MainMenu mainMenu;

	public GrammarDisplay(MainMenu mW){
		super("Grammar check, on or off?");
		mainMenu = mW;
		
		JPanel textPanel = new JPanel();
		textPanel.setLayout(new GridLayout(0,1));
		textPanel.add(new JLabel("Uncheck to turn-off CP Word check:"));
		checkBox = new JCheckBox("CP Word check on");
		checkBox.addActionListener(this);
		// Mirrors the current flag into the checkbox; writing the same value back leaves the flag
		// unchanged.
		if(mainMenu.getGrammarStatus()){
			checkBox.setSelected(true);
			mainMenu.setGrammarStatus(true);
		}
		else {
			checkBox.setSelected(false);
			mainMenu.setGrammarStatus(false);
		}
		textPanel.add(checkBox);
		
		JButton btnClose = new JButton("Close");
		btnClose.addActionListener(new ActionListener() {
													public void actionPerformed(ActionEvent e) {
														dispose();
													} 
												});
		btnClose.addKeyListener(this);
		JPanel mainPanel = new JPanel();
		mainPanel.add( textPanel, BorderLayout.NORTH );
		mainPanel.add( btnClose, BorderLayout.EAST );
		
		getContentPane().add( mainPanel );
		setLocation(100,100); 
		setVisible(true);
		pack();
	}

	/**
	 * Only the checkbox uses this listener; Close has its own anonymous listener.
	 */
	public void actionPerformed(ActionEvent e) {
		if (checkBox.isSelected()) {
			mainMenu.setGrammarStatus(true);
		} else {
			mainMenu.setGrammarStatus(false);
		}
	}
	/* KeyListener events */

	public void keyPressed(KeyEvent e){
		// Enter on Close disposes directly instead of going through the button's action listener.
		if(e.getKeyCode()==KeyEvent.VK_ENTER){		
		
			dispose();
		}
	}

	public void keyReleased(KeyEvent e){		
	}

	public void keyTyped(KeyEvent e){
						
	}

}
