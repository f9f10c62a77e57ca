/*
 * Shows the LegalWords list in a one-column table and lets the user add the word typed in the text
 * field or remove the one selected row. After each change it calls saveData() and rebuilds the
 * table, and Enter on either button runs that button's action.
 */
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

public class LegalWordsDisplay extends JFrame implements ActionListener,KeyListener
{
private LegalWords legalWords;
private JTextField txfWord;
private JButton btnStore,btnClose,btnRemove;
private JPanel listPanel;
private JTable tblLegalWords;
	public void actionPerformed(ActionEvent e) 
	{
		if(e.getSource() == btnStore)
		{
			// The text is added exactly as typed, with no check for empty or repeated words.
			legalWords.addWord(txfWord.getText());
			txfWord.setText("Type new word");
			txfWord.selectAll();
			txfWord.requestFocus();
			legalWords.saveData();
			updateList();
		}
		else if(e.getSource() == btnRemove)
		{
			int[] selctedIndex=tblLegalWords.getSelectedRows();
			// Removal needs exactly one selected row, and the row index equals the list index
			// because updateList fills row i from word i and the table has no sorter.
			if(selctedIndex.length < 2 && selctedIndex.length != 0)
			{
				legalWords.removeWord(tblLegalWords.getSelectedRow());
				legalWords.saveData();
				updateList();
			}
			else
			{
				JOptionPane.showMessageDialog(this,"Select one word, and one word only");
			}
		}
		else if(e.getSource() == btnClose)
		{
			dispose();
		}
	}
		
	public LegalWordsDisplay(LegalWords lW)
	{
		super("Allowed words");
		legalWords=lW;
		JPanel myPanel = new JPanel();
		myPanel.setLayout(new BorderLayout());
		listPanel= new JPanel();
		JPanel buttonPanel= new JPanel();
		buttonPanel.setLayout(new BorderLayout());
		// This must run after listPanel and legalWords are set, because updateList uses both.
		updateList();
		btnStore=new JButton("Add word");
		btnStore.addActionListener(this);
		btnStore.addKeyListener(this);
		btnRemove=new JButton("Remove word");
		btnRemove.addActionListener(this);
		btnRemove.addKeyListener(this);
		txfWord=new JTextField("Enter new word");
		buttonPanel.setLayout(new GridLayout(0,2));
		JPanel textPanel=new JPanel();
		textPanel.add(new JLabel("New word:"));
		textPanel.add(txfWord);
		buttonPanel.add(textPanel);
		buttonPanel.add(new JLabel());
		buttonPanel.add(btnStore);
		buttonPanel.add(new JLabel());
		buttonPanel.add(btnRemove);
		myPanel.add(listPanel,BorderLayout.WEST);
		myPanel.add(new JPanel(),BorderLayout.CENTER);
		myPanel.add(new JPanel(),BorderLayout.EAST);
		myPanel.add(new JPanel(),BorderLayout.NORTH);
		myPanel.add(buttonPanel,BorderLayout.SOUTH);	
		getContentPane().add(myPanel);
		pack();
		setLocation(100,100);
		setVisible(true);
		txfWord.selectAll();
		txfWord.requestFocus();
	}
	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode()==KeyEvent.VK_ENTER)
		{
			ActionEvent actionEvent=new ActionEvent(e.getSource(),0,"");
			actionPerformed(actionEvent);
		}
	}
	public void keyReleased(KeyEvent e)
	{
	}
	public void keyTyped(KeyEvent e)
	{
	}
	/**
	 * Each call replaces the table with a new one, so tblLegalWords points to the new table and
	 * any earlier selection is lost.
	 */
	public void updateList()
	{
		listPanel.removeAll();
		String[][] legalWordsArray=new String[legalWords.getSize()][1];
		for(int i=0;i<legalWords.getSize();i++)
		{
			String temp=legalWords.getWord(i);
			legalWordsArray[i][0]=temp;		
		}
		String[] heading={"Allowed words"};
		tblLegalWords=new JTable(legalWordsArray,heading);
		tblLegalWords.setPreferredScrollableViewportSize(new Dimension(150,150));
		// These are the JScrollPane policy values for vertical as-needed (20) and horizontal
		// as-needed (30) scroll bars.
		int v=20,h=30;
		JScrollPane scrollPane=new JScrollPane(tblLegalWords,v,h);
		listPanel.add(scrollPane);
		//refresh
		listPanel.revalidate();
	}
}
