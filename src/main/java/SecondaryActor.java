import java.io.Serializable;

/**
 * Serializable holder of one secondary actor's name with one prestate and one poststate.
 */
public class SecondaryActor implements Serializable {
	private String sname;
	private Postcondition postcondition;
	private Precondition precondition;
	private Object post;
	private Object pre;
  
		/**
		 * creates a new secondary actor.
		 * @param name - secondary's actor name.
		 */
	    public SecondaryActor(String name){
			sname=name;


	    }
	    
		public void setName(String name){
			sname = name;
	    }
		
		/**
		 * Adds the precondition for the secondary actor.
		 */
	    public void addPrecondition(Precondition p)
		{
			precondition=p;	
	    }

		/**
		 * The int argument is ignored; the single stored precondition is returned, the same as
		 * getPrec.
		 */
		public Precondition getPrecondition(int p){
			return precondition;
			
	    }
	    
		/**
		 * Adds the poststate for the secondary actor.
		 */
		public void addPostcondition(Postcondition p){
			postcondition=p;
			
	    }

		/**
		 * The argument is ignored here too, and getPost returns the same value.
		 */
		public Postcondition getPostcondition(int p){
			return postcondition;
			
	    }
		
	    
	    public Postcondition getPost(){
			return postcondition;
	    }
	    
	    public Precondition getPrec(){
			return precondition;
	    }
		public String getName(){
			
			return sname;	
			
	    }
		
	    
}
