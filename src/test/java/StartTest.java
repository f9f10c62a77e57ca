/*
 * Checks start-up. The two word-list windows must show, in order, the lines of BadWords.txt and
 * LegalWords.txt from the working directory. With both files renamed away, each missing file must
 * be reported.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;

public class StartTest extends GuiTestCase {

	/**
	 * Reads column 0 of the window's table through onEdt, one value per row in row order;
	 * WordListsTest reuses it.
	 */
	static List<Object> words(Window w) throws Exception {
		JTable t = onEdt(() -> one(w, JTable.class));
		return onEdt(() -> {
			List<Object> words = new ArrayList<Object>();
			for (int r = 0; r < t.getRowCount(); r++)
				words.add(t.getValueAt(r, 0));
			return words;
		});
	}

	@Test
	public void startShowsTheMainWindowWithBothWordListsLoaded() throws Exception {
		start();
		noDialog();
		menu("Unallowed CP word list");
		assertEquals(Files.readAllLines(Paths.get("BadWords.txt")), words(window("Unallowed Words")));
		menu("Allowed CP word list");
		assertEquals(Files.readAllLines(Paths.get("LegalWords.txt")), words(window("Allowed words")));
	}

	@Test
	public void missingWordListFilesAreReported() throws Exception {
		File bad = new File("BadWords.txt"), legal = new File("LegalWords.txt");
		File badAway = new File("target/BadWords.away"), legalAway = new File("target/LegalWords.away");
		// The files are moved under target so start-up cannot find them; finally moves them back
		// even if a check fails.
		bad.renameTo(badAway);
		legal.renameTo(legalAway);
		try {
			Thread t = launch();
			ok("CP Unallowed words file not found");
			ok("CP Allowed words file not found");
			t.join(TIMEOUT);
		} finally {
			badAway.renameTo(bad);
			legalAway.renameTo(legal);
		}
	}
}
