/*
 * A label that shows a postcondition's text and carries, next to it, the postcondition object, its
 * actor and secondary actor, a type, a position and an alternative path number. These are stored
 * by the add methods and read back by the getters, with nothing computed. Unset int fields read 0,
 * and unset references read null.
 */
import javax.swing.JLabel;

public class MyPostcondition extends JLabel {
   private String type;
	private int position;
	private int altPathNo;
	private Actor actor;
    private Description description;
    private FullDescription fullDescription;
	private Postcondition postcondition;
	private SecondaryActor secondaryActor;

	public MyPostcondition(String text) {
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

   public void addPostcondition(Postcondition post) {
      postcondition =post;
   }

   public Postcondition getPostcondition() {
	   return postcondition;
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
