/*
 * A serializable holder for one precondition's text, given when it is created and replaceable
 * afterwards.
 */
import java.io.Serializable;

public class Precondition implements Serializable {// represents precondition objects

	private String precondition;

	public Precondition(String d) {
		precondition = d;
	}

	public String getPrecondition() {
		return precondition;
	}

	public void setPrecondition(String d) {
		precondition = d;
	}

}
