/*
 * Shows the names of the declared actors, in index order, as a list beside a Close button in a
 * window at 100,100. The window goes away on a click of Close, on its C mnemonic, or on Enter
 * while Close has focus.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;

public class ActorDisplay extends JFrame implements KeyListener {
   private JList actorList;

   public ActorDisplay(Actors actors) {//displays the names of all declared actors

      setTitle("Actors");

      JButton btnClose = new JButton("Close");
      btnClose.setMnemonic(KeyEvent.VK_C);
      btnClose.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            dispose();
         }
      });
      // Only Close gets this key listener, so keyPressed sees only the keys pressed while Close
      // has focus.
      btnClose.addKeyListener(this);

      JPanel mainPanel = new JPanel();

      // The capacity is the actor count, and getActor is read over indexes 0 to getSize() - 1.
      Vector actorVector = new Vector(actors.getSize());

      for(int i=0; i<(actors.getSize()); i++) {
         actorVector.add(actors.getActor(i).getName());
      }

      actorList = new JList(actorVector);
      mainPanel.add(actorList,BorderLayout.NORTH);
      mainPanel.add(btnClose,BorderLayout.EAST);

      getContentPane().add(mainPanel);
      setLocation(100,100);
      setVisible(true);
      pack();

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
