/*
 * Shows a use case as a tree with the root "Use Case", a "Main Path" node holding the basic path's
 * events, and one "Branch: n" node for each alternative flow holding that flow's events. Each
 * event is labelled by event() with its number, its first actor and its text. All rows are
 * expanded before the tree goes into a 450 by 300 scroll pane above the Close button.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeDisplay extends JFrame implements KeyListener {
   private JTree tree;

   public TreeDisplay(FullDescription fullDescription) {//shows the main path and each branch with their events

      setTitle("Tree View");

      JButton btnClose = new JButton("Close");
      btnClose.setMnemonic(KeyEvent.VK_C);
      btnClose.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            dispose();
         }
      });
      btnClose.addKeyListener(this);

      DefaultMutableTreeNode root = new DefaultMutableTreeNode("Use Case");
      DefaultMutableTreeNode mainPath = new DefaultMutableTreeNode("Main Path");
      root.add(mainPath);
      Description basicPath = fullDescription.getBasicPath();
      // The events are numbered as in the main table: 1, 2, 3 on the main path, and start.n in
      // a branch, so the second event of a branch starting at 4 reads "4.2".
      for(int i=0; i<basicPath.getSentences(); i++) {
         mainPath.add(new DefaultMutableTreeNode(event("" + (i+1), basicPath.getSentence(i))));
      }
      for(int b=0; b<fullDescription.getNumberOfAlternativePaths(); b++) {
         AlternativeFlow altFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(b);
         // Branches are numbered from 1 in the order of the alternative paths vector, matching the
         // Description combo entries "Branch: 1", "Branch: 2".
         DefaultMutableTreeNode branch = new DefaultMutableTreeNode("Branch: " + (b+1));
         root.add(branch);
         for(int i=0; i<altFlow.getSentences(); i++) {
            branch.add(new DefaultMutableTreeNode(event(altFlow.getStartPos() + "." + (i+1), altFlow.getSentence(i))));
         }
      }

      tree = new JTree(root);
      // getRowCount is read again on each pass, and expanding a row adds its children as new rows
      // below it, so nodes opened earlier in the loop are reached too.
      for(int row=0; row<tree.getRowCount(); row++) {
         tree.expandRow(row);
      }
      JScrollPane scrollPane = new JScrollPane(tree);
      scrollPane.setPreferredSize(new Dimension(450, 300));

      JPanel buttonPanel = new JPanel();
      buttonPanel.add(btnClose);
      getContentPane().add(scrollPane, BorderLayout.CENTER);
      getContentPane().add(buttonPanel, BorderLayout.SOUTH);
      setLocation(100,100);
      setVisible(true);
      pack();

    }

   /**
    * Takes the sentence's actor 0, so every sentence needs one; the number "4.2" with actor Clerk
    * gives "4.2 Clerk: " followed by the sentence's toString.
    */
   private String event(String number, Sentence s) {
      return number + " " + s.getActor(0).getName() + ": " + s.toString();
   }

  public void keyPressed(KeyEvent e) {
	      if(e.getKeyCode() == KeyEvent.VK_ENTER)
	         dispose();


	   }

	   public void keyReleased(KeyEvent e) {

	   }

	   public void keyTyped(KeyEvent e) {

	   }

 }
