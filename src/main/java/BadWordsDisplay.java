import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Window that lists the words held in a BadWords store and lets the user add or remove them. Every
 * change is saved and the table is rebuilt.
 */
public class BadWordsDisplay extends JFrame implements ActionListener, KeyListener
{
	private JTextField txfWord;
	private JButton btnStore;
	private BadWords badWords;
	private JButton btnClose, btnRemove;
	private JPanel listPanel;
	private JTable tblBadWords;

	//constructor
	public BadWordsDisplay(BadWords bW) {
		super ("Unallowed Words");
		
		// create objects and define aesthetic settings
		badWords = bW;
		JPanel myPanel = new JPanel();
		myPanel.setLayout(new BorderLayout());
		listPanel = new JPanel();
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BorderLayout());
		// This must run after listPanel is created, because it clears and refills that panel.
		// Running it before pack() lets the table count toward the window size.
		updateList();
		btnStore = new JButton("Add word");
		btnStore.addActionListener(this);
		// The key listener lets Enter on a focused button do the same as a click (see keyPressed).
		btnStore.addKeyListener(this);
		btnRemove = new JButton("Remove word");
		btnRemove.addActionListener(this);	
		btnRemove.addKeyListener(this);	
		txfWord = new JTextField("Enter new word");

		// organise layout in the window
		buttonPanel.setLayout(new GridLayout(0,2));
		JPanel textPanel = new JPanel();
		textPanel.add(new JLabel("New word:"));
 		textPanel.add(txfWord);
 		buttonPanel.add(textPanel);
 		buttonPanel.add(new JLabel());
 		buttonPanel.add(btnStore);
 		buttonPanel.add(new JLabel());
 		buttonPanel.add(btnRemove);
 		myPanel.add(listPanel, BorderLayout.WEST);
 		myPanel.add(new JPanel(), BorderLayout.CENTER);
 		myPanel.add(new JPanel(), BorderLayout.EAST);
 		myPanel.add(new JPanel(), BorderLayout.NORTH);
 		myPanel.add(buttonPanel, BorderLayout.SOUTH);
 		getContentPane().add(myPanel);
 		pack();
 		setLocation(100,100);
 		setVisible(true);
 		txfWord.selectAll();
 		txfWord.requestFocus(); // give focus to the text field
	}

	// 'listview' methods - React to actions upon the list	
	public void actionPerformed(ActionEvent e) {
		// if "add" button is pushed, invoke BadWords.addWord() method passing in the text field
		// reset the text field, give focus and save changes
		// update list
		if (e.getSource() == btnStore) {
			badWords.addWord(txfWord.getText());
			txfWord.setText("New word");
			txfWord.selectAll();
			txfWord.requestFocus();
			badWords.saveData();
			updateList();
		// if remove is clicked call BadWords.removeWord on the selected list item
		// update the list and save changes
		} else if (e.getSource() == btnRemove) {
			// Removal goes ahead only when exactly one row is selected. Zero or several selected
			// rows show a message instead.
			int[] selctedIndex = tblBadWords.getSelectedRows();
			if((selctedIndex.length< 2) && !(selctedIndex.length == 0)) {
				  // The table row index is used as the BadWords index. This holds because
				  // updateList fills rows in store order, starting at 0.
				  badWords.removeWord(tblBadWords.getSelectedRow());
				  badWords.saveData();
				  updateList();
				} else 
			 	JOptionPane.showMessageDialog(this, "Select one word");
		} else if (e.getSource() == btnClose) {
			dispose();
		}
 	}

	// adds Enter key functionality to registered components (button or text field)	
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent actionEvent;
			// The new event keeps the key's source so actionPerformed can match it against the
			// buttons. The id 0 and the empty command are never read.
			actionEvent = new ActionEvent(e.getSource(), 0, "");
			actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}
	
	// Update the list with data from BadWords using a JTable
	public void updateList() {
		// delete old list and create a new one 
		listPanel.removeAll();
		// Each row has one column. An empty store gives a table with no rows.
		String[][] badWordsArray = new String[badWords.getSize()][1];
		// copy values from BadWords to a temporary list
		for(int i=0; i<badWords.getSize();i++){
			String temp = badWords.getWord(i);
			badWordsArray[i][0] = temp;
		}	
		// create the table from the temporary list
		String[] heading = { "Bad words"};
		// A fresh JTable replaces the old one on every call. tblBadWords therefore always refers
		// to the table on screen, and any earlier selection is dropped.
		tblBadWords = new JTable(badWordsArray, heading);
		tblBadWords.setPreferredScrollableViewportSize(new Dimension(150, 150));
		int v = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
		int h = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
		JScrollPane scrollPane = new JScrollPane(tblBadWords, v, h);
		listPanel.add(scrollPane);
		// After removeAll and add, the panel has to be laid out again or the new table may not
		// appear.
		listPanel.revalidate();
	} // end updateList()
}
