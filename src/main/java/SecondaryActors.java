import java.io.Serializable;
import java.util.Vector;

public class SecondaryActors implements Serializable {

	private Vector secondaryActors = new Vector();

	/**
	 * Incremented only in addSecondaryActor, so it always equals the Vector's size.
	 */
	private int numberOfActors = 0;

	/**
     * Gets the current number of Actors
     * @return int currently number of actor.
     */
    public int getSize(){ 
		
			return numberOfActors; 

    }
	//SecondaryActorWindow uses this method to add in the secondary actors. It adds the secondary actor that the described use case needs.
	
	/**
     * Adds the secondary set parameter (value) into the set collection
     */
    public void addSecondaryActor(SecondaryActor a) { 
		
			secondaryActors.add(a);
			numberOfActors++;
    }

	
	/**
	 * i must be between 0 and getSize() - 1, otherwise Vector.get throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public SecondaryActor getSecondaryActor(int i){ 

		return ((SecondaryActor)secondaryActors.get(i)); 

	}


} //SecondaryActors class
