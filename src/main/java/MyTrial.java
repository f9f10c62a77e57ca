/*
 * Builds a small frame from the first sentence of a full description's basic path. The frame title
 * is that sentence's first actor name, the button shows the sentence text, and a label shows its
 * first precondition as "State: …". Clicking the button opens a second frame titled with the first
 * secondary actor's name, and the button panel and the label panel move into that frame.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MyTrial extends JFrame {
   private FullDescription fullDescription;
   private Actor actor;
   private Actors actors;
   private SecondaryActors secondaryActors;
   private Sentence sentence;
   private Preconditions preconditions;
   private Postconditions postconditions;
   private JLabel preconditionLabel;
   private JLabel postconditionLabel;
   private JButton btnClick;
   private Vector actions;
   private Precondition precondition;
   private String title;
  private String event;
   private Postcondition postcondition;
   private Toolkit toolkit;

   private JPanel p;
   private JPanel pane;

   public MyTrial(FullDescription f, Actors a, SecondaryActors sec) {

      fullDescription = f;
      actors = a;
      secondaryActors = sec;
      actions = new Vector();

      // Every sentence's text is copied into actions, but the other assignments always read
      // sentence 0, so every pass gives them the same values.
      for(int i=0; i<fullDescription.getBasicPath().getSentences(); i++) {
         // Indices are filled in order 0, 1, 2…, so inserting at i is the same as appending.
         actions.insertElementAt((fullDescription.getBasicPath().getSentence(i)).toString(),i);
         postcondition = fullDescription.getBasicPath().getSentence(0).getPostcondition(0);
         precondition = fullDescription.getBasicPath().getSentence(0).getPrecondition(0);
         sentence = fullDescription.getBasicPath().getSentence(0);
         title = sentence.getActor(0).getName();
         event = sentence.toString();

      }
      // These locals hide the fields of the same names, and the click listener below captures
      // these locals.
      JPanel p = new JPanel();

      btnClick = new JButton();
      btnClick.setText(event);
      JPanel pane = new JPanel();
      pane.add(btnClick);
      preconditionLabel = new JLabel();
      postconditionLabel = new JLabel();
      postconditionLabel.setEnabled(false);
      preconditionLabel.setText("State: " + precondition.getPrecondition());
      postconditionLabel.setText(postcondition.getPostcondition());
      p.add(preconditionLabel);
      setBounds(100,100,200,100);
      getContentPane().add(p);
      // "South" is BorderLayout.SOUTH. The label panel p was added without a constraint, so it
      // goes to the centre of the content pane.
      getContentPane().add(pane,"South");
      setTitle(title);
      setVisible(true);

      btnClick.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Each click makes a new frame. A Swing component has only one parent, so adding pane
            // and p here removes them from this frame.
            JFrame f = new JFrame();
            f.getContentPane().add(pane);
            f.getContentPane().add(p);
            f.setBounds(100,100,300,200);
            // Reads index 0, so at least one secondary actor must exist when the button is
            // clicked.
            SecondaryActor a = secondaryActors.getSecondaryActor(0);
            f.setTitle(a.getName());
           f.setVisible(true);


         }
      }) ;

   }

}
