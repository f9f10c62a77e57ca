/*
 * Checks that adding and removing a word in either word-list window writes through to BadWords.txt
 * or LegalWords.txt and survives a restart.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JTable;

import org.junit.Test;

public class WordListsTest extends GuiTestCase {

	/** Adds a word in the list's window, starts again, finds it there and removes it. */
	void keptInItsFile(String menuItem, String title, String file) throws Exception {
		Path path = Paths.get(file);
		// The file's bytes are saved first and written back in finally, so the list ends as it
		// started even when a check fails.
		byte[] before = Files.readAllBytes(path);
		try {
			start();
			menu(menuItem);
			Window w = window(title);
			type(w, 0, "whereabouts");
			click(button(w, "Add word"));
			assertTrue(Files.readAllLines(path).contains("whereabouts"));

			closeAll();
			start();
			menu(menuItem);
			w = window(title);
			int row = StartTest.words(w).indexOf("whereabouts");
			assertTrue(row >= 0);
			JTable t = onEdt(() -> one(window(title), JTable.class));
			// The row found by its text is selected on the table so that Remove word acts on it.
			onEdt(() -> {
				t.setRowSelectionInterval(row, row);
				return null;
			});
			click(button(w, "Remove word"));
			assertFalse(Files.readAllLines(path).contains("whereabouts"));
			assertFalse(StartTest.words(w).contains("whereabouts"));
		} finally {
			Files.write(path, before);
		}
	}

	@Test
	public void bothWordListsAreKeptInTheirFiles() throws Exception {
		keptInItsFile("Unallowed CP word list", "Unallowed Words", "BadWords.txt");
		// Closing everything between the two runs lets the second one start afresh.
		closeAll();
		keptInItsFile("Allowed CP word list", "Allowed words", "LegalWords.txt");
	}
}
