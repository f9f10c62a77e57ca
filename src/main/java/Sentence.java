import java.io.Serializable;
import java.util.Vector;

/**
 * One step of a path: its text, one actor, one of each condition and a list of loop starts. The
 * index arguments on the getters are ignored. No serialVersionUID is declared, so changing the
 * fields changes the serialized class identity.
 */
public class Sentence implements Serializable{
	
	//individual sentence separated by actor
	
	//stores a sentence as a string
	private String sentence;
	private Vector loopVector;
	private int numberOfLoops;
	//reference to the actor of this step
	private Actor		actor;
	private SecondaryActor secondaryActor;
	private Precondition precondition;
	private Precondition prestate;
	private Postcondition postcondition;
	private Postcondition poststate;
	
	
	public Sentence(){
		numberOfLoops = 0;
	}
	
	//add a sentence
	public Sentence(String s){
		
		sentence=s;
		numberOfLoops = 0;
		
	}//end constructor sentence
	
	//getters and setters
	public void addSentence(String s){
		
		sentence=s;
		
	}//end addSentence
	
	public String toString() {
		
		return sentence;
		
	}//end to string
	
	//adds pre
	public void addPrestate(Precondition p){
		prestate = p;
	}
	
	//add post
	
	public void addPostate(Postcondition p){
		poststate = p;
	}
	
	//get pre
	
	public Precondition getPrestate(int p){
		
		return prestate;
		
	}
	//get post
	
	public Postcondition getPoststate(int p){
		return poststate;
	}
	
	//adds actor to a sentence
	public void addActor(Actor a){
		
		actor=a;
		
	}
	
	//add a secondary actor
	public void addSecondaryActor(SecondaryActor sec) {
		secondaryActor=sec;
		
	}
	
	
	
	//add precondition
	public void addPrecondition(Precondition p){
		precondition=p;
	}
	
	//add postcondition
	public void addPostcondition(Postcondition p){
		postcondition=p;
	}
	
	
	//add precondition, the number is ignored
	public void addPrecondition(Precondition p, int i){
		//if the actor has a new precondition, the old one
		//will be overwritten
		precondition=p;
		
	}
	
	
	//getters
	//returns an actor
	public Actor getActor(int i){
		
		return actor;
		
	}//end get actor
	
	public SecondaryActor getSecondaryActor(int i) {
		return secondaryActor;
		
	}
	
	//get a precondition
	public Precondition getPrecondition(int i){
		return precondition;
	}
	
	//get a postcondition
	public Postcondition getPostcondition(int i){
		return postcondition;
	}
	
	/**
	 * Loop starts are kept as decimal strings, and a duplicate returns false. Adding 3, 5, then 3
	 * leaves ["3","5"] and the last call returns false.
	 */
	public boolean addStartLoop(int s){
		boolean ok = true;
		if(numberOfLoops >= 1){
			for(int i = 0; i < numberOfLoops; i++){
				int number = Integer.parseInt((String)loopVector.elementAt(i));
				if(number == s){
					ok = false;
					break;
				}
			}
			
			if(ok){
				loopVector.add(""+s);
				numberOfLoops++;
			}
			
		}
		// This is reached only with no loops. The vector is created here, so it is null before the
		// first start is added.
		if(numberOfLoops == 0){
			loopVector=new Vector(1);
			loopVector.add(""+s);
			numberOfLoops++;
		}
		return ok;
	}
	public int getNumberOfLoops(){
		
		return numberOfLoops;
		
	}
	
	public int getStartLoop(int p){
		return Integer.parseInt((String)loopVector.elementAt(p));
	}
	
	public boolean removeLoops(){
		
		if(numberOfLoops > 0){
			loopVector.removeAllElements();
			numberOfLoops = 0;
			return true;
		}
		
		
		return false;
	}
	
	/**
	 * vectorPosition must be 0 to numberOfLoops - 1; otherwise Vector throws before the count
	 * changes.
	 */
	public void removeStartLoop(int vectorPosition){
		
		
		loopVector.removeElementAt(vectorPosition);
		numberOfLoops --;
	}
	
	/**
	 * Replaces a start in place, keeping its position, with no duplicate check.
	 */
	public void setStartLoop(int vectorP, int startP){
		loopVector.removeElementAt(vectorP);
		loopVector.insertElementAt(""+startP,vectorP);
	}
	
}
