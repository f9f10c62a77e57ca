/*
 * Lets a user step through a use case by clicking its steps, one button per step, each shown in an
 * internal frame for the actor that performs it. Both constructors turn the basic flow and every
 * alternative flow into button lists held in allFlows, with index 0 for the basic flow and index
 * i+1 for alternative flow i, and open one frame per actor. Each MyInternalFrame is given this
 * object, and buttonClicked receives the clicked MyButton, logs it, and then places or enables the
 * buttons that may follow: the next basic step, branch starts, the next branch step, the return
 * point to the basic flow, and loop restarts. When the last basic step is clicked, or a branch
 * ends with no return point, the window closes and the recorded steps go to EnactionDisplay.
 */
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JColorChooser;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RunDescription extends JFrame implements ChangeListener {

    /**
     * Use case being enacted; buttonClicked reads its flows, actors and conditions on every click.
     */
    private FullDescription fullDescription;
    /**
     * Basic flow of fullDescription, kept so constructors and buttonClicked can read its sentences
     * directly.
     */
    private Description basicPath;
    private Preconditions preconditions;
    /**
     * Taken from the alternative paths vector size; sets how many alternative button lists are
     * built.
     */
    private int numberOfAltFlows;
    private int numberOfActors;
    /**
     * One frame per actor, in the same order as the actor list, so index i here and getActor(i)
     * refer to the same actor.
     */
    private MyInternalFrame[] actorFrameArray;
    /**
     * Scratch reference to whichever alternative flow a loop is currently reading; it is
     * overwritten on each use.
     */
    private AlternativeFlow tempAltFlow;
    /**
     * Log of clicked steps, one "actor name, space, step text" string per click, handed to
     * EnactionDisplay at the end.
     */
    private Vector enaction;
    /**
     * Template buttons per flow: slot 0 is the basic flow and slot i+1 is alternative flow i, each
     * list indexed by step position.
     */
    private Vector allFlows[];
    /**
     * Set when the last basic step is clicked or a branch ends with no return point; buttonClicked
     * then closes the window.
     */
    private boolean enactionFinished;
    private int actorAction;
    /**
     * Colour chooser that stateChanged reads; it must be set before a change event arrives.
     */
    protected JColorChooser tcc;
    /**
     * Button whose text colour stateChanged changes.
     */
    private MyButton button;

    //Constructor
    public RunDescription(FullDescription f) {
     
        // Builds every step button up front, puts each basic step straight into its actor's frame,
        // and disables all but the first.
        super("Enact Use Case Steps");
        fullDescription = f;

        //get basic flow
        basicPath = f.getBasicPath();

        //get number of Alternative Flows
        numberOfAltFlows = f.getAlternativePathsVector().size();

        //Get Actors
        numberOfActors = f.getActors().getSize();

        //Create correct number of internal frames
        actorFrameArray = new MyInternalFrame[numberOfActors];
        
        MyButton btn[];
        Actor[] actorArray;

        // Basic step count; it sizes btn and sTemp, and bounds the loops that fill and disable the
        // basic buttons.
        int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();
        actorArray = new Actor[fullDescription.getActors().getSize()];
        Sentence sTemp[] = new Sentence[fullDescription.getBasicPath().getSentences()];
        btn = new MyButton[sizeOfBasicFlow];
      
        enaction = new Vector();
        enactionFinished = false;
        //Set up the GUI.
        JDesktopPane desktop = new JDesktopPane(); //a specialized layered pane
        
      
        // One slot for the basic flow plus one per alternative path, matching the i+1 indexing
        // below.
        int size = 1 + fullDescription.getNumberOfAlternativePaths();
        allFlows = new Vector[size];
        Vector basicFlow = new Vector();

        //Create button from basic flow
        for(int i = 0; i < sizeOfBasicFlow; i++){
            btn[i] = new MyButton(basicPath.getSentence(i).toString());
            btn[i].addType("Basic");
            btn[i].addActor(basicPath.getSentence(i).getActor(i));
            btn[i].addPosition(i);
            basicFlow.add(btn[i]);
        }

        // Alternative flows fill allFlows[1] onward, so branch i is always read back as
        // allFlows[i+1].
        allFlows[0] = basicFlow;
        //create buttons for Alternative flows
        for(int i=0; i < numberOfAltFlows; i++){
            tempAltFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(i);
            Vector altFlow = new Vector();
            
            for(int y=0; y < tempAltFlow.getSentences(); y++){
                MyButton button = new MyButton(tempAltFlow.getSentence(y).toString());
                button.addType("Alternative");
                button.addActor(tempAltFlow.getSentence(y).getActor(i));
                button.addPosition(y);
                // Records which branch a button belongs to so buttonClicked can find the branch's
                // flow and list again.
                button.addAltPathNo(i);
                altFlow.add(button);
            }
            allFlows[i+1] = altFlow;                      
        }

        for(int i=0; i < numberOfActors; i++){
            actorArray[i] = f.getActors().getActor(i);
            MyInternalFrame intFrame = new MyInternalFrame(actorArray[i].getName(),this);
            actorFrameArray[i] = intFrame;
            desktop.add(intFrame);

        }
        
        // Puts each basic step button into the frame whose title is the same String object as that
        // step actor's name.
        for(int i = 0;i < actorArray.length; i++){
            for(int j= 0; j < sizeOfBasicFlow; j++){
                sTemp[j] = basicPath.getSentence(j);
                if( (sTemp[j].getActor(j).getName()) == (actorFrameArray[i].getTitle())){
                    actorFrameArray[i].addButton((MyButton)allFlows[0].get(j));
                }
            }
            
        }

        // Only step 0 stays clickable; buttonClicked enables each following basic step after its
        // predecessor is clicked.
        for(int j = 1; j < sizeOfBasicFlow; j++){
            btn[j].setEnabled(false);
        }

        // An empty precondition skips the dialog.
        if(fullDescription.getPreCondition().length() > 0){
            JOptionPane.showMessageDialog(this, "Main Path Pre condition:\n"
                                               +fullDescription.getPreCondition());
        }
        JScrollPane scroll= new JScrollPane(desktop);
        getContentPane().add(scroll);

        setLocation(100,100);
      
        setSize(600, 500);
        setVisible(true);
        getContentPane().repaint();

    }


    /**
     * Builds the same button lists as the other constructor, but shows only the first basic step;
     * buttonClicked adds later steps to frames as they become reachable.
     */
    public RunDescription(FullDescription f, Description b){

        super("Use Case steps");
      
        fullDescription = f;
        
        //get basic flow
        basicPath = f.getBasicPath();

        //get number of Alternative Flows
        numberOfAltFlows = f.getAlternativePathsVector().size();

        //Get Actors
        numberOfActors = f.getActors().getSize();

        //Create correct number of internal frames
        actorFrameArray = new MyInternalFrame[numberOfActors];
        enaction = new Vector();
        enactionFinished = false;

        JDesktopPane desktop = new JDesktopPane(); //a specialized layered pane
  
        int size = 1 + fullDescription.getNumberOfAlternativePaths();
        allFlows = new Vector[size];
    
        int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();
        Vector basicFlow = new Vector();

        //Create button from basic flow
        for(int i = 0; i < sizeOfBasicFlow; i++){
            MyButton button = new MyButton(basicPath.getSentence(i).toString());
            button.addType("Basic");
            button.addActor(basicPath.getSentence(i).getActor(i));
            button.addPosition(i);
            basicFlow.add(button);
        }

        allFlows[0] = basicFlow;
        //create buttons for Alternative flows
        for(int i=0; i < numberOfAltFlows; i++){
            tempAltFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(i);
            Vector altFlow = new Vector();

            for(int y=0; y < tempAltFlow.getSentences(); y++){
                MyButton button = new MyButton(tempAltFlow.getSentence(y).toString());
                button.addType("Alternative");
                button.addActor(tempAltFlow.getSentence(y).getActor(i));
                button.addPosition(y);
                button.addAltPathNo(i);
                altFlow.add(button);
            }
            allFlows[i+1] = altFlow;
        }//end outer for
 //create Internal Frames   
        for(int i = 0;i<(numberOfActors); i++){
            String actorName = f.getActors().getActor(i).getName();
            MyInternalFrame intFrame = new MyInternalFrame(actorName,this);
            actorFrameArray[i] = intFrame;
            desktop.add(intFrame);
        }
//add initial button
        for(int i =0; i < numberOfActors; i++){
            Actor tempActor = fullDescription.getActors().getActor(i);
            // Actors are compared by reference; the break stops at the first frame whose actor is
            // step 0's actor, so that button lands in one frame only.
            if(tempActor == ((MyButton)allFlows[0].get(0)).getActor()){
                actorFrameArray[i].addButton((MyButton)allFlows[0].get(0));
                break;
            }
        }
       
        if(fullDescription.getPreCondition().length() > 0){
            JOptionPane.showMessageDialog(this, "Pre condition:\n"
                                                +fullDescription.getPreCondition());
        }
           
        JScrollPane scroll= new JScrollPane(desktop);
        getContentPane().add(scroll);
        
        setLocation(100,100);
        setSize(600, 500);
        setVisible(true);
        getContentPane().repaint();
}


    /**
     * Called with the button the user clicked; it logs the step, then places or enables whatever
     * may come next, and ends the enaction if nothing can follow.
     */
    public void buttonClicked(MyButton btn) {
//add button enaction to enaction vector
        enaction.add(new String(btn.getActor().getName() + " " + btn.getText()));
        String type = btn.getType();
        int position = btn.getPosition();
        int altPathNo;
        if(type.compareTo("Alternative")==0){
            altPathNo = btn.getAltPathNo();
        }
        else{
            // A basic step has no branch number; altPathNo is read only in the "Alternative" cases
            // below.
            altPathNo = 999;
            }

        Actor[] actorArray = new Actor[fullDescription.getActors().getSize()];
        for(int actors = 0; actors < (actorArray.length); actors++){
            int j;
            actorArray[actors] = fullDescription.getActors().getActor(actors);
            
            //enable the basic flow button following the clicked basic one
            for(j = 1; j < allFlows[0].size();j++){
                MyButton button = (MyButton)allFlows[0].elementAt(j);
                int pos = button.getPosition();
                // For example, clicking basic step 2 enables the button at position 3; clicks on
                // alternative steps never enable a basic button here.
                if( pos == (btn.getPosition() + 1) && type.compareTo("Basic")==0){
                    button.setEnabled(true);
                    // The two-argument constructor places only the first step, so a step that is
                    // in no frame yet goes to its actor's frame here.
                    if(button.getParent() == null && actorArray[actors] == button.getActor()){
                        actorFrameArray[actors].addButton(button);
                    }
                }
            }
                        
        }

//to check if any alternative branch starts at pos
        if(type.compareTo("Basic")==0 && position != (fullDescription.getBasicPath().getSentences()-1) ){
            for(int i=0; i < fullDescription.getNumberOfAlternativePaths(); i++){
                    tempAltFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(i);
                    // A branch whose start position is the step after the clicked one becomes
                    // available alongside the normal next step.
                    if(tempAltFlow.getStartPos() == (position + 1)){
                        //Check for precon for Alternative flow
                        if(tempAltFlow.getPreCondition().length()>0){

                            JOptionPane.showMessageDialog(this,"Branch Pre condition:\n"+tempAltFlow.getPreCondition());
                        }  
                        for(int y=0;y<numberOfActors; y++){
                            Actor tempActor = fullDescription.getActors().getActor(y);
                            if(tempActor == ((MyButton)allFlows[i+1].get(0)).getActor()){
                                MyButton temp = (MyButton)allFlows[i+1].get(0);
                                // A copy is added rather than the template, because a Swing
                                // component can have only one parent and adding the template
                                // elsewhere would take it out of its current container.
                                MyButton btnAdd = new MyButton(temp.getText());
                                btnAdd.addPosition(temp.getPosition());
                                btnAdd.addType(temp.getType());
                                btnAdd.addActor(temp.getActor());
                                btnAdd.addAltPathNo(temp.getAltPathNo());  
                                //if this is correct Actor add button to its frame
                                actorFrameArray[y].addButton(btnAdd);
                            }
                        }
                    }
            }
        } //not last btn in basic flow

         
//check for alternative flow post condition
    if(type.compareTo("Alternative")==0){
        AlternativeFlow endedAltFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(altPathNo);
        // The branch postcondition is shown only when its last step is clicked and the text is
        // non-empty.
        if(position == (endedAltFlow.getSentences()-1) && endedAltFlow.getPostCondition().length() >0){
             JOptionPane.showMessageDialog(this,"Branch Post condition:\n"+endedAltFlow.getPostCondition());
        }
    }      

        
//find next button in altflow depending of pos in current altflow
        int noAltFlow;
        if(type.compareTo("Alternative")==0){
            noAltFlow = btn.getAltPathNo();
            AlternativeFlow currentAltFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(noAltFlow);
            int size = currentAltFlow.getSentences();
            // For example, in a 3-step branch, clicking position 1 offers position 2, and clicking
            // position 2 goes to the return or finish handling below.
            if((size - 1) != position){
                //next Flow continue
                for(int i=0;i<(numberOfActors); i++){
                    Actor tempActor = fullDescription.getActors().getActor(i);
                    if(tempActor == ((MyButton)allFlows[noAltFlow+1].get(position+1)).getActor()){
                        MyButton temp = (MyButton)allFlows[noAltFlow+1].get(position+1);
                        MyButton btnAdd = new MyButton(temp.getText());
                        // The blue-and-yellow styling marks steps offered inside a branch.
                        btnAdd.setForeground(Color.yellow);
                        btnAdd.setBackground(Color.blue);
                        btnAdd.setOpaque(true);
                        btnAdd.setFont(new Font("SanSerif",Font.PLAIN,14));
                        btnAdd.addPosition(temp.getPosition());
                        btnAdd.addType(temp.getType());
                        btnAdd.addActor(temp.getActor());
                        btnAdd.addAltPathNo(temp.getAltPathNo());
                        actorFrameArray[i].addButton(btnAdd);
                      
                        break;
                    }
                }//next Actor
            }//end if alt path not at end position
            else if((currentAltFlow.getEndPos()!= 999)){
                //go back to basic path continuation position
                int continuePos = currentAltFlow.getEndPos();
                for(int i=0; i<numberOfActors; i++){
                    Actor tempActor = fullDescription.getActors().getActor(i);
                    if(tempActor == basicPath.getSentence(continuePos).getActor(i)){
                        // The basic template at the return point is restyled, and a styled copy is
                        // put in the actor's frame for the user to continue from.
                        MyButton temp = (MyButton)allFlows[0].get(continuePos);
                        temp.setForeground(Color.yellow);
                        temp.setBackground(Color.blue);
                        temp.setOpaque(true);
                        temp.setFont(new Font("SanSerif",Font.PLAIN,14));
                        MyButton btnAdd = new MyButton(temp.getText());
                        btnAdd.addPosition(temp.getPosition());
                        btnAdd.addType(temp.getType());
                        btnAdd.addActor(temp.getActor());
                        btnAdd.addAltPathNo(temp.getAltPathNo());
                        actorFrameArray[i].addButton(btnAdd);
                     
                        break;
                    }
                } //next Actor
            }
            else{
                enactionFinished = true;
            }
        } //end if Alt Flow
            

            // Re-reads the basic step count so the loop check below can tell whether a following
            // sentence exists.
            Description basicFlowTemp = fullDescription.getBasicPath();
            int size = basicFlowTemp.getSentences();
        
          // If the basic sentence after a clicked basic step has loops, one copy of each
          // loop-start step is offered so the user can repeat it. For example, with 5 steps and
          // position 3, sentence 4 is checked, while at position 4 nothing is checked.
          if(type.compareTo("Basic")==0 && size > position+1){
             Sentence loopSentence = basicPath.getSentence(position+1);
             if(loopSentence.getNumberOfLoops() > 0){
                 //add a button for each loop start
                 for(int i=0;i<(loopSentence.getNumberOfLoops());i++){
                     // getStartLoop(i) gives the basic step position a loop goes back to, used as
                     // an index into the basic button list.
                     MyButton temp = (MyButton)allFlows[0].get(loopSentence.getStartLoop(i));
                     MyButton btnAdd = new MyButton(temp.getText());
                     btnAdd.addPosition(temp.getPosition());
                     btnAdd.addType(temp.getType());
                     btnAdd.addActor(temp.getActor());
                     for(int y=0;y < numberOfActors;y++){
                        Actor tempActor = fullDescription.getActors().getActor(y);
                        if(tempActor == btnAdd.getActor()){
                            actorFrameArray[y].addButton(btnAdd);
                            break;
                        }
                     } //next actor
                 }
             }
            
          } //end if basic path


        // The same loop-restart offer for branch steps; it is skipped once the branch has finished
        // the enaction.
        if(type.compareTo("Alternative")==0 && enactionFinished == false){
            //find the altFlow size and compare with position
            AlternativeFlow altFlowTemp = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(altPathNo);
            int size1 = altFlowTemp.getSentences();
            if(size1 > position+1){
            
                // The sentence after the clicked one is read from the branch itself, so its loop
                // starts index that branch's own button list.
                Sentence loopSentence = ((Description)fullDescription.getAlternativePathsVector().get(altPathNo)).getSentence(position+1);
                if(loopSentence.getNumberOfLoops() > 0){
                 //add a button for each loop start
                    for(int i=0; i < (loopSentence.getNumberOfLoops()); i++){
                        MyButton temp = (MyButton)allFlows[altPathNo+1].get(loopSentence.getStartLoop(i));
                        MyButton btnAdd = new MyButton(temp.getText());
                        
                        btnAdd.addPosition(temp.getPosition());
                        btnAdd.addType(temp.getType());
                        btnAdd.addActor(temp.getActor());
                        btnAdd.addAltPathNo(temp.getAltPathNo());
                        
                        for(int y=0; y < numberOfActors;y++){
                            Actor tempActor = fullDescription.getActors().getActor(y);
                            if(tempActor == btnAdd.getActor()){
                                
                                actorFrameArray[y].addButton(btnAdd);
                                break;
                            }
                        }//next actor
                   }
                }

             
            } //end if altFlow

        }//end if alternative

    // Clicking the last basic step, at position count minus 1, ends the enaction.
    if(type.compareTo("Basic")==0 && position == (basicPath.getSentences()-1)){ 
            enactionFinished = true;

    }
           
    if(enactionFinished){
        // The window is disposed first, then the closing message appears, and the log gathered
        // since construction goes to a new EnactionDisplay.
        dispose();
        if(fullDescription.getPostCondition().length() > 0){
            JOptionPane.showMessageDialog(this, "Main Path Post condition:\n"
                                               +fullDescription.getPostCondition());
        }
        else{
            JOptionPane.showMessageDialog(this, "Enaction Done!");
        }
        new EnactionDisplay(enaction);
    }

}

    /**
     * Copies the chooser's current colour onto the button's text whenever the chooser reports a
     * change.
     */
    public void stateChanged(ChangeEvent e) {
        Color newColor = tcc.getColor();
        button.setForeground(newColor);
    }
}
