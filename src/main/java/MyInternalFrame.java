/*
 * An internal window that shows buttons in one panel and reports each click to a run description.
 * Each button added is wired to this frame for clicks and for the Enter key; either one disables
 * that button and passes it to the run description's buttonClicked. Frames are stacked down the
 * desktop by a static count shared by all instances: each new frame is placed at y = 150 times the
 * number of frames opened before it, and reset sets that count back to zero.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

/*
 * A JInternalFrame is a window (a pane) that you can add to another window
 */
public class MyInternalFrame extends JInternalFrame implements ActionListener, KeyListener {

    /**
     * Shared by every instance and raised by each constructor; only reset lowers it, so closing a
     * frame does not free its slot.
     */
    static private int openFrameCount = 0;
    /**
     * With xOffset 0 every frame sits at x = 0; for example, the third frame opened (count 2) goes
     * to (0, 300).
     */
    static private final int xOffset = 0, yOffset = 150;
    private MyButton btnTextClicked;
    private MyButton btnText;
    private JPanel myPanel;
    private JPanel myP;
    private RunDescription runDescription;
    /**
     * Static, so each constructor replaces the one vector that all frames share, and buttons added
     * to earlier frames are no longer in it.
     */
    private static Vector btnVector;



    public MyInternalFrame(String title, RunDescription run) {
        super(title, true, false, false, false);
        runDescription = run;
        myPanel = new JPanel();
        getContentPane().add(myPanel);
        setSize(600, 150);
        setLocation(xOffset * openFrameCount, yOffset * openFrameCount);
        btnVector = new Vector();
        setVisible(true);
        openFrameCount++;
    }


    public MyInternalFrame(String title, RunDescription rn,int count) {
        super(title, true, false, false, false);
        runDescription = rn;
        myP = new JPanel();//gets a handle to the executions panel
        // myPanel is pointed at the same panel so that addButton works the same way whichever
        // constructor built the frame.
        myPanel = myP;
        getContentPane().add(myP);
        setSize(600, 150);
        setLocation(xOffset * openFrameCount, yOffset * openFrameCount);
        btnVector = new Vector();
        setVisible(true);
        openFrameCount++;

    }

    /**
     * The cast expects the source to be a MyButton, which holds for clicks and key presses on
     * buttons registered by addButton.
     */
    public void actionPerformed(ActionEvent e) {
        //gets a handle to the clicked button
        btnTextClicked = (MyButton) e.getSource();
        //starts executing the script
        btnTextClicked.setEnabled(false);
        // The button is disabled before the callback, so a disabled Swing button fires no further
        // clicks until something enables it again.
        runDescription.buttonClicked(btnTextClicked);
    }

    /**
     * Listeners are attached before the button is shown. revalidate makes the panel lay out the
     * new child, and repaint draws it.
     */
    public void addButton(MyButton b) {
        btnVector.add(b);
        b.addActionListener(this);
        b.addKeyListener(this);
        myPanel.add(b);
        myPanel.revalidate();
        repaint();
    }

    public void keyPressed(KeyEvent e) {
        // Enter is turned into an action event with the same source, id 0 and an empty command;
        // actionPerformed reads only the source.
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            ActionEvent actionEvent = new ActionEvent(e.getSource(),
                    0, "");
            actionPerformed(actionEvent);
        }
    }

    public void keyReleased(KeyEvent e) {

    }

    public void keyTyped(KeyEvent e) {

    }

    /**
     * Makes the next frame open at the top position again, (0, 0).
     */
    public static void reset() {
        openFrameCount = 0;
    }
}
