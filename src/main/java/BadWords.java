import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * The unallowed CP words. The list is kept in a plain text file in the working directory, one
 * word a line. It starts empty; loadData fills it from the file and saveData writes it back.
 */
public class BadWords {

	private Vector words = new Vector();
	private String fileName;

	public BadWords() {
		this("BadWords.txt");
	}

	/**
	 * Used by LegalWords, which keeps its list in another file.
	 */
	protected BadWords(String f) {
		fileName = f;
	}

	/**
	 * Replaces the list with the words in the file; blank lines are skipped. Returns false, and
	 * leaves the list as it was, when the file can't be read.
	 */
	public boolean loadData() {
		try {
			BufferedReader in = new BufferedReader(new FileReader(fileName));
			Vector read = new Vector();
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().length() > 0)
					read.add(line.trim());
			}
			in.close();
			words = read;
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Writes the whole list to the file, one word a line. Returns false when it can't be written.
	 */
	public boolean saveData() {
		try {
			PrintWriter out = new PrintWriter(new FileWriter(fileName));
			for (int i = 0; i < words.size(); i++) {
				out.println(words.get(i));
			}
			out.close();
			return !out.checkError();
		} catch (IOException e) {
			return false;
		}
	}

	public void addWord(String w) {
		words.add(w);
	}

	/**
	 * i must be between 0 and getSize() - 1, otherwise Vector.remove throws.
	 */
	public void removeWord(int i) {
		words.remove(i);
	}

	public int getSize() {
		return words.size();
	}

	public String getWord(int i) {
		return (String) words.get(i);
	}
}
