/*
 * Lists the enacted steps, in the order they were clicked, in a window at 100,100 with a Close
 * button. The entries come ready-made in the given Vector, so the window formats nothing itself.
 * Close shuts it by a click, by its C mnemonic, or by Enter through keyPressed.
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

public class EnactionDisplay extends JFrame implements KeyListener {
   private JList enactionList;

   public EnactionDisplay(Vector enaction) {//displays the enacted steps, "actor step", in click order

      setTitle("Enaction");

      JButton btnClose = new JButton("Close");
      btnClose.setMnemonic(KeyEvent.VK_C);
      btnClose.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            dispose();
         }
      });
      btnClose.addKeyListener(this);

      JPanel mainPanel = new JPanel();

      // Each entry is shown by its toString; the enaction tests read entries such as "Customer
      // Customer orders book", the actor name followed by the step text.
      enactionList = new JList(enaction);
      mainPanel.add(enactionList,BorderLayout.NORTH);
      mainPanel.add(btnClose,BorderLayout.EAST);

      getContentPane().add(mainPanel);
      setLocation(100,100);
      setVisible(true);
      pack();

    }

  /**
   * Only the Close button has this listener, so Enter on it closes the window.
   */
  public void keyPressed(KeyEvent e) {
	      if(e.getKeyCode() == KeyEvent.VK_ENTER)
	         dispose();


	   }

	   public void keyReleased(KeyEvent e) {

	   }

	   public void keyTyped(KeyEvent e) {

	   }

 }
