/*
 * A serializable holder for one operator string, which can be read and replaced.
 */
import java.io.Serializable;

public class Operator implements Serializable {// represents operator objects

	private String operator;

	public Operator(String o) {
		operator = o;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String o) {
		operator = o;
	}
}
