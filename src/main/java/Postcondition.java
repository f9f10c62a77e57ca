/*
 * A serializable holder for one postcondition's text, set when it is created and replaceable
 * through the setter.
 */
import java.io.Serializable;

public class Postcondition implements Serializable {// represents postconditions objects

	private String postcondition;

	public Postcondition(String p) {
		postcondition = p;
	}

	public String getPostcondition() {
		return postcondition;
	}

	public void setPostcondition(String p) {
		postcondition = p;
	}

}
