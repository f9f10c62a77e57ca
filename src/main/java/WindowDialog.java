/*
 * Shows a small window where the user picks one alternative path of a description or asks for a
 * new branch, and passes that choice back to the main menu. The constructor builds, fills and
 * shows the window. A combo selection or the button each hand one int to setSentenceSelected and
 * then dispose the window.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WindowDialog extends JFrame implements ItemListener {

	private JComboBox cboSentences;
	private int selectedSentence;
	private Preconditions dep;
	private Postconditions post;
	private MainMenu program;

	public WindowDialog(FullDescription description, MainMenu mainMenu) {
		FullDescription fullDescription = description;
		this.program = mainMenu;

		setTitle("Choose Use Case type");

		JLabel lblHeading = new JLabel("Select Description type,");
		JLabel lblHeading2 = new JLabel("...or click the button below to proceed");

		this.cboSentences = new JComboBox();
		this.cboSentences.addItemListener(this);
		JButton btnNewPath = new JButton("Create Branch");
		btnNewPath.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// 999 tells the main menu to create a new branch
				program.setSentenceSelected(999);
				dispose();
			}
		});

		// Labels are one-based text at zero-based positions, so three paths give items "1", "2"
		// and "3" at indexes 0, 1 and 2. With no paths the box stays empty and only the button can
		// answer.
		for (int i = 0; i < fullDescription.getNumberOfAlternativePaths();i++) {
			String temp = "" + (i+1);
            cboSentences.insertItemAt(temp, i);
		}

		JPanel northPane = new JPanel();
		northPane.setLayout(new GridLayout(0,1));
		northPane.add(lblHeading);
		northPane.add(lblHeading2);

		JPanel westPane = new JPanel();
		westPane.add(cboSentences);
		westPane.add(btnNewPath);

		getContentPane().add(northPane, BorderLayout.NORTH);
		getContentPane().add(westPane, BorderLayout.WEST);
		// Packing before setVisible makes the window appear already laid out.
		pack();
		setLocation(100, 100);
		setVisible(true);
	}


	public void itemStateChanged(ItemEvent e) {
		// The zero-based index is sent, not the label, so choosing "2" sends 1.
		this.selectedSentence = cboSentences.getSelectedIndex();
		cboSentences.revalidate();
		cboSentences.repaint();
		repaint();
		program.setSentenceSelected(this.selectedSentence);
		dispose();
	}
}
