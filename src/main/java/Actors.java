import java.io.Serializable;
import java.util.Vector;

public class Actors implements Serializable {

	private Vector actors = new Vector();

	/**
	 * Incremented only in addActor, so it always equals the Vector's size.
	 */
	private int numberOfActors = 0;

	/**
     * Gets the current number of Actors
     * @return int currently number of actor.
     */
    public int getSize(){ 
		
			return numberOfActors; 

    }
	//ActorWindow uses this method to add in the actors that the described use case needs.
	
	/**
     * Adds the actor at the end, so its index is the old size.
     */
    public void addActor(Actor a) { 
		
			actors.add(a);
			numberOfActors++;
    }

	
	/**
	 * i must be between 0 and getSize() - 1, otherwise Vector.get throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Actor getActor(int i){ 

		return ((Actor)actors.get(i)); 

	}


} //Actors class
