/*
 * Opens a window that lists the text of each operator in the given collection, in index order,
 * next to a Close button. The window is disposed when the Close button is clicked, when its Alt+C
 * mnemonic is used, or when Enter is pressed while the button has focus.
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

public class OperatorDisplay extends JFrame implements KeyListener {
   private JList operatorList;

   public OperatorDisplay(Operators operators) {//displays all declared operators

      setTitle("Operators");

      JButton btnClose = new JButton("Close");
      btnClose.setMnemonic(KeyEvent.VK_C);
      btnClose.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            dispose();
         }
      });
      btnClose.addKeyListener(this);

      JPanel mainPanel = new JPanel();

      // The initial capacity matches the operator count, and the loop fills it from index 0 up to
      // getSize() - 1.
      Vector opVector = new Vector(operators.getSize());

      for(int i=0; i<(operators.getSize()); i++) {
         String operator = operators.getOperator(i).getOperator();
         opVector.add(operator);

      }

      operatorList = new JList(opVector);
      // A JPanel's default FlowLayout ignores BorderLayout constraints, so the list and the button
      // sit side by side in the order they were added.
      mainPanel.add(operatorList,BorderLayout.NORTH);
      mainPanel.add(btnClose,BorderLayout.EAST);

      getContentPane().add(mainPanel);
      setLocation(100,100);
      setVisible(true);
      // pack runs after setVisible, so the window is shown and then resized to its preferred size.
      pack();

    }

  /**
   * The key listener is on the Close button only, so Enter closes the window only while that
   * button has focus.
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
