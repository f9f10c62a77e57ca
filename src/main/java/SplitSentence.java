import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Splits an event's text into its words. Blanks and punctuation separate the words and are not
 * part of them, so "The customer pays." gives "The", "customer" and "pays". An empty text has no
 * words.
 */
public class SplitSentence {

	private Vector words = new Vector();

	public SplitSentence(String sentence) {
		StringTokenizer tokenizer = new StringTokenizer(sentence, " \t\n\r\f.,;:!?\"()[]{}");
		while (tokenizer.hasMoreTokens()) {
			words.add(tokenizer.nextToken());
		}
	}

	public int getSize() {
		return words.size();
	}

	/**
	 * i must be between 0 and getSize() - 1, otherwise Vector.get throws.
	 */
	public String getWord(int i) {
		return (String) words.get(i);
	}
}
