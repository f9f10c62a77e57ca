/*
 * A label that shows a precondition's text and carries, next to it, the precondition object, its
 * actor and secondary actor, a type, a position and an alternative path number. The add methods
 * store these and the getters return them unchanged. Unset ints read 0, and unset references read
 * null.
 */
import javax.swing.JLabel;

public class MyPrecondition extends JLabel {
	private String type;
	private int position;
	private int altPathNo;
	private Actor actor;
	private Description description;
	private FullDescription fullDescription;
	private Precondition precondition;
	private SecondaryActor secondaryActor;

	public MyPrecondition(String text) {
		super(text);
	}

	public void addActor(Actor a) {
		actor = a;
	}

	public void addSecondaryActor(SecondaryActor s) {
		secondaryActor = s;
	}

	public void addAltPathNo(int n) {
		altPathNo = n;
	}

	public void addPosition(int n) {
		position = n;
	}

	public void addType(String t) {
		type = t;
	}

	public Actor getActor() {
		return actor;
	}

	public SecondaryActor getSecondaryActor() {
		return secondaryActor;
	}

	public void addPrecondition(Precondition p) {
		precondition = p;
	}

	public Precondition getPrecondition() {
		return precondition;
	}

	public int getAltPathNo() {
		return altPathNo;
	}

	public int getPosition() {
		return position;
	}

	public String getType() {
		return type;
	}

}
