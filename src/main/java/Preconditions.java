import java.io.Serializable;
import java.util.Vector;

public class Preconditions implements Serializable {// an entity class encapsulating all declared preconditions at design time of an action

	private Vector preconditions = new Vector();
	/**
	 * Stays equal to the vector size because addPrecondition updates both. Nothing removes
	 * entries.
	 */
	private int numberOfdeps = 0;

	public int getSize() {
		return numberOfdeps;
	}

	public void addPrecondition(Precondition p) {
		preconditions.add(p);
		numberOfdeps++;
	}

	public Precondition getPrecondition(int i) {
		// An index outside 0..getSize()-1 throws from Vector.get.
		return (Precondition) preconditions.get(i);
	}

}
