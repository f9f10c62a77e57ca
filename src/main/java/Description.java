/*
 * Holds an ordered Vector of Sentence objects with a separate counter kept in step with it, plus
 * one Precondition and one Postcondition, which each add method replaces rather than accumulates.
 */
import java.io.Serializable;
import java.util.Vector;

public class Description implements Serializable
	{

	private Vector description = new Vector();
	private Precondition precondition;
	private Postcondition postcondition;
	private int sentences = 0;
	private int num;

	public void addSentence(Sentence s)
	{
		description.add(s);
		sentences++;
	}

	public void addSentence(Sentence s, int p)
	{
		// p may run from 0 to the current count, so p equal to the count appends; a larger p is
		// ignored.
		if(p<(sentences+1))
		{
			description.insertElementAt(s, p);
			sentences++;
		}
	}

	public void deleteSentence(int p)
	{
		description.removeElementAt(p);
		sentences--;
	}

	public Sentence getSentence(int p)
	{
		if(p<sentences)
			return (Sentence) description.elementAt(p);
			else
			return null;
	}

	public int getSentences()
	{
		return this.sentences;
	} // end getSentences()

	public void addPrecondition(Precondition p) {
		this.precondition = p;
	} // end addPrecondition(Precondition p)

	public void addPostcondition(Postcondition p) {
		this.postcondition = p;
	} // end addPostcondition(Postcondition p)

	// end class Description
}
