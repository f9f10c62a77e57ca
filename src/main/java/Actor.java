/*
 * Serializable record of an actor's name with one precondition and one postcondition, each
 * replaced by the next add call.
 */
import java.io.Serializable;

/**
 * Defines an actor
 */

public class Actor implements Serializable {

	private String name;

	private Precondition precondition;

	private Postcondition postcondition;

	private Object post;

	public Actor(String n) {
		name = n;
	}

	public Actor() {
		name = "";
	}

	public String getName() {
		return name;
	}

	public void addPrecondition(Precondition p) {
		precondition = p;
	}

	/**
	 * Accepts any Object but casts it, so a non-Postcondition argument throws ClassCastException.
	 */
	public void addPostcondition(Object p) {
		postcondition = (Postcondition) p;
	}

	/**
	 * The index is ignored; both overloads return the single stored precondition.
	 */
	public Precondition getPrecodition(int p) {
		return precondition;
	}

	public Precondition getPrecodition() {
		return precondition;
	}

	public Postcondition getPostcondition(int p) {
		return postcondition;
	}

	public Postcondition getPostcondition() {
		return postcondition;
	}

	public void setName(String n) {
		name = n;
	}
}
