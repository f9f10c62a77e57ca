import java.io.Serializable;
import java.util.Vector;

public class Operators implements Serializable {// an entity class encapsulating all declared operators at design time of the AE

	private Vector operators = new Vector();
	/**
	 * Stays equal to the vector size because addOperator updates both. Nothing removes operators.
	 */
	private int numberOfOps = 0;

	public int getSize() {
		return numberOfOps;
	}

	public void addOperator(Operator o) {
		operators.add(o);
		numberOfOps++;

	}

	public Operator getOperator(int i) {
		// An index outside 0..getSize()-1 throws from Vector.get.
		return (Operator) operators.get(i);
	}
}
