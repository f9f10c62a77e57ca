/*
 * A serializable container for one use-case description: a basic path, an ordered vector of
 * alternative paths, and the actor, secondary actor, precondition and postcondition collections
 * that the editors index into. numberOfAlt counts alternative paths and is kept in step by
 * addAlternativePath and removeAltPath. updateAlternativePath finds an existing path by reference
 * and keeps its position; otherwise it appends the path. Four raw vectors and two plain condition
 * strings are filled separately from the collection objects.
 */
import java.io.Serializable;
import java.util.Vector;

public class FullDescription implements Serializable {
		
	private Description basicPath;
	private Vector alternativePaths = new Vector(3);
	/**
	 * Matches alternativePaths.size() only while callers go through these methods;
	 * getAlternativePathsVector returns the field itself, so changes made directly to it leave the
	 * count unchanged.
	 */
	private int numberOfAlt;
	private String postCondition;
	private String preCondition;
	private Actors actors;
	private SecondaryActors secondaryActors;
	private Preconditions preconditions;
	private Vector vectorActors, vectorSecActors, vectorPreconditions, vectorPostconditions;
	private Postconditions postconditions;
	
	public FullDescription(){
		basicPath = new Description();
		actors = new Actors();
		secondaryActors = new SecondaryActors();
		preconditions = new Preconditions();
		postconditions = new Postconditions();
		vectorActors = new Vector(5);
		vectorSecActors = new Vector(5);
		vectorPreconditions = new Vector(10);
		vectorPostconditions = new Vector(10);
		preCondition = new String();
		postCondition = new String();
		numberOfAlt = 0;
	}
	
	public void addBasicPath(Description d){
		basicPath = d;
	}

	public void addAlternativePath(Description d){
		alternativePaths.add(d);
		numberOfAlt ++;
	}
	
	public Vector getAlternativePathsVector(){
		return alternativePaths;
	}
	
	public Description getBasicPath(){
		return basicPath;
	}
	
	public int getNumberOfAlternativePaths(){
		return numberOfAlt;
	}
	
	/**
	 * Example: with paths [A, B] and d == B, B is found at position 1 and stays there; a
	 * Description not in the list is appended and the count becomes 3.
	 */
	public void updateAlternativePath(Description d) {
		boolean found = false;
		int pos = 0;

		// Uses reference equality, so an equal but different Description object counts as new.
		for (int i=0; i<numberOfAlt; i++){
			Description temp = (Description) alternativePaths.get(i);
			if (temp == d){
				pos = i;
				found = true;
				break;
			}
		}

		if (alternativePaths.size() > 0 && found == true) {
			// Removing then inserting at the same position keeps the paths in order.
			alternativePaths.removeElementAt(pos);
			alternativePaths.insertElementAt(d, pos);
		}
		else addAlternativePath(d);
	}

		public void updateBasicPath(Description d) {	
			basicPath = d;
		}
		
		public void addActors(Actors a){
			actors = a;
		}
		
		public void addSecondaryActors(SecondaryActors ac){
			secondaryActors = ac;
		}
		
		public void addPreconditions(Preconditions p){
			preconditions = p;
		}
		
		public void addPostconditions(Postconditions p){
			postconditions = p;
		}
		
		public Preconditions getPreconditions(){
			return preconditions;
		}

		public Postconditions getPostconditions(){
			return postconditions;
		}
		
		public Actors getActors(){
			return actors;
		}
		
		public SecondaryActors getSecondaryActors(){
			return secondaryActors;
		}

		/**
		 * These vectors are separate from the Preconditions, Postconditions and Actors objects
		 * that the getters return.
		 */
		public void addPrecondition(Precondition p){
			vectorPreconditions.add(p);
		}
		
		public void addPostcondition(Postcondition p){
			vectorPostconditions.add(p);
		}

		public void addActor(Actor a){
			vectorActors.add(a);
		}
		
		public void addSecondaryActor(SecondaryActor ac){
			vectorSecActors.add(ac);
		}

		public void removeAltPath(int p){
			// removeElementAt throws on an invalid index before the count is decremented, so the
			// count stays in step.
			alternativePaths.removeElementAt(p);
			numberOfAlt = numberOfAlt-1;
		}

		public void addPostCondition(String s){
			postCondition = s;
		}

		public void addPreCondition(String s){
			preCondition = s;
		}

		public String getPostCondition(){
			return postCondition;
		}

		public String getPreCondition(){
			return preCondition;
		}
	}
