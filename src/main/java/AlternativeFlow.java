/*
 * Extends Description with a start and end position and a pre- and postcondition held twice: as
 * plain strings, which start empty, and as Precondition and Postcondition objects, which stay null
 * until set. Each setter replaces the previous value.
 */
import java.io.Serializable;

/**
 * Used for alternative paths storing
 */

public class AlternativeFlow extends Description implements Serializable {

	private int startPos, endPos;
	private String postCondition;

	private String preCondition;

	private Description ds;

	private Precondition precondition;
	private Postcondition postcondition;

	public AlternativeFlow() {

		preCondition = new String();
		postCondition = new String();

	}

	public int getStartPos() {
		return startPos;
	}

	public void addPrecondition(Precondition p) {
		precondition = p;
	}

	public void addPostcondition(Postcondition p) {
		postcondition = p;
	}

	public void setStartPos(int p) {
		startPos = p;
	}

	public int getEndPos() {
		return endPos;
	}

	/**
	 * ActionAppend sets this to 999 or to the start position when it closes.
	 */
	public void setEndPos(int i) {
		endPos = i;
	}

	public void addPostCondition(String s) {
		postCondition = s;
	}

	public void addPreCondition(String s) {
		preCondition = s;
	}

	public String getPostCondition() {
		return postCondition;
	}

	public String getPreCondition() {
		return preCondition;
	}
}
