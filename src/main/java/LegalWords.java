/**
 * The allowed CP words: words that pass the CP check although they end in "ed" or stand on the
 * unallowed list. The same kind of word list as BadWords, kept in its own file.
 */
public class LegalWords extends BadWords {

	public LegalWords() {
		super("LegalWords.txt");
	}
}
