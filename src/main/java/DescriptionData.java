// Our data item representation
class DescriptionData
{
	public Actor d_actor;
    public String id;
	public String event;
	public Integer m_category;
	public String precondition;
	public String postcondition;

	/**
	 * An empty row has a blank actor and blank texts. id and m_category stay null.
	 */
	public DescriptionData()
	{
		this.d_actor = new Actor("");
		this.event = new String();
		this.precondition = new String();
		this.postcondition = new String();
	}

	/**
	 * The given references are stored as they are. m_category stays null.
	 */
	public DescriptionData(String ID, Actor actor, String sentence, String prec, String post)
	{
		this.id = ID;
		this.d_actor = actor;
		this.event = sentence;
		this.precondition = prec;
		this.postcondition = post;
	}
 } // end class.
