import java.io.Serializable;
import java.util.Vector;

public class Postconditions implements Serializable {// an entity class encapsulating all declared postconditions at design time of an action

	private Vector postconditions = new Vector();
	/**
	 * Stays equal to the vector size because addPostcondition updates both. Nothing removes
	 * entries.
	 */
	private int numberOfposts = 0;

	public int getSize() {
		return numberOfposts;
	}

	public void addPostcondition(Postcondition ps) {
		postconditions.add(ps);
		numberOfposts++;
	}

	public Postcondition getPostcondition(int i) {
		// An index outside 0..getSize()-1 throws from Vector.get.
		return (Postcondition) postconditions.get(i);
	}
}
