/*
 * A JButton that carries a type string, a position, an alternative-path number, and references to
 * an actor, secondary actor, precondition and postcondition. These are set through the add*
 * methods and read back through the matching getters, and any value not set stays null or 0.
 */
import javax.swing.JButton;

public class MyButton extends JButton
{
	private String type;
	private int position,altPathNo;
	private Actor actor;
	private Description description;
	private FullDescription fullDescription;
	private Precondition precondition;
	private Postcondition postcondition;
	private SecondaryActor secondaryActor;
	
	//Constructor
	public MyButton(String text)
	{
		super(text);
	}
	/**
	 * Each add* method replaces the value stored before, so the button holds at most one object of
	 * each kind.
	 */
	public void addActor(Actor a)
	{
		actor=a;
	}
	public void addSecondaryActor(SecondaryActor s)
	{
		secondaryActor=s;
	}
	public void addAltPathNo(int n)
	{
		altPathNo=n;
	}
	public void addPosition(int n)
	{
		position=n;
	}
	public void addType(String t)
	{
		type=t;
	}
	public Actor getActor()
	{
		return actor;
	}
	public SecondaryActor getSecondaryActor()
	{
		return secondaryActor;
	}
	public void addPrecondition(Precondition p)
	{
		precondition=p;
	}
	public Precondition getPrecondition()
	{
		return precondition;
	}
	public void addPostcondition(Postcondition post)
	{
		postcondition=post;
	}
	public Postcondition getPostcondition()
	{
		return postcondition;
	}
	public int getAltPathNo()
	{
		return altPathNo;
	}
	public int getPosition()
	{
		return position;
	}
	public String getType()
	{
		return type;
	}
}
