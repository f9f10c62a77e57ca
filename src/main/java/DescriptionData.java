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
	 * An empty row has a blank actor, blank texts and the first category. id stays null.
	 */
	public DescriptionData()
	{
		this.d_actor = new Actor("");
		this.event = new String();
		this.precondition = new String();
		this.postcondition = new String();
		this.m_category = new Integer(0);
	}

	/**
	 * The given references are stored as they are, with the first category.
	 */
	public DescriptionData(String ID, Actor actor, String sentence, String prec, String post)
	{
		this.id = ID;
		this.d_actor = actor;
		this.event = sentence;
		this.precondition = prec;
		this.postcondition = post;
		this.m_category = new Integer(0);
	}
 } // end class.
