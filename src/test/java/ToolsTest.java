/*
 * Covers the remaining menu tools against the fixture: the tree view's node labels, printing
 * through the Printable held in MainMenu's static program field, the two About messages, the Help
 * message, and Exit with and without unsaved changes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;

import org.junit.Test;

public class ToolsTest extends GuiTestCase {

	@Test
	public void treeViewShowsEveryEventNumberedAsInTheTable() throws Exception {
		openFixture();
		menu("Tree View");
		// Collects the label of each visible tree row in display order, so the list also fixes the
		// nesting: each branch follows the main path events.
		JTree tree = onEdt(() -> one(window("Tree View"), JTree.class));
		List<String> nodes = onEdt(() -> {
			List<String> shown = new ArrayList<String>();
			for (int r = 0; r < tree.getRowCount(); r++)
				shown.add(tree.getPathForRow(r).getLastPathComponent().toString());
			return shown;
		});
		assertEquals(Arrays.asList("Use Case", "Main Path", "1 Customer: Customer orders book",
				"2 Clerk: Clerk checks stock", "3 System: System bills customer", "4 Customer: Customer pays bill",
				"5 Clerk: Clerk ships book", "Branch: 1", "2.1 Clerk: Clerk orders stock", "Branch: 2",
				"3.1 Clerk: Clerk cancels order"), nodes);
	}

	@Test
	public void printPaintsTheTableOnPages() throws Exception {
		openFixture();
		// program is static, so it is read by reflection with a null target and cast to Printable.
		Field program = MainMenu.class.getDeclaredField("program");
		program.setAccessible(true);
		Printable printable = (Printable) program.get(null);
		// Page 0 is drawn on a white 700 by 900 image, and page 1 must report NO_SUCH_PAGE, so the
		// whole table fits on one page of the default PageFormat.
		BufferedImage page = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(java.awt.Color.white);
		g.fillRect(0, 0, 700, 900);
		assertEquals(Printable.PAGE_EXISTS, onEdt(() -> printable.print(g, new PageFormat(), 0)).intValue());
		assertEquals(Printable.NO_SUCH_PAGE,
				onEdt(() -> printable.print(page.createGraphics(), new PageFormat(), 1)).intValue());
		// Counts pixels whose blue channel is below 128 as dark; more than 100 means something was
		// painted over the white fill.
		int dark = 0;
		for (int x = 0; x < 700; x++)
			for (int y = 0; y < 900; y++)
				if ((page.getRGB(x, y) & 0xff) < 128)
					dark++;
		assertTrue(dark > 100);
	}

	@Test
	public void aboutShowsTheProgramAndThisDescription() throws Exception {
		openFixture();
		menu("About RGS");
		ok("Use Case Authoring & Enaction Tool");
		menu("About This Description");
		ok("Number of alternative paths: 2\nNumber of actors: 3");
		ok("Pre condition: shop open\nPost condition: book sent");
	}

	@Test
	public void helpSaysWhereTheFileIsWithoutAWindowsBrowser() throws Exception {
		start();
		menu("Help");
		ok("Please open the file 'index.htm'.");
	}

	@Test
	public void exitAsksFirstWhenWorkIsUnsaved() throws Exception {
		List<Integer> exits = new ArrayList<Integer>();
		// The security manager allows every permission but turns each System.exit call into a
		// recorded status and a SecurityException, whose text the test then expects as a message
		// instead of the JVM ending.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}
		});
		try {
			openFixture();
			menu("Exit");
			ok("exit 0");
			assertEquals(Arrays.asList(0), exits);

			menu("Add Event");
			event(window("Edit Events"), 2, "System sends receipt");
			menu("Exit");
			// Answering No keeps the program running, so no second status is recorded until Quit
			// is answered with Yes.
			answer("Exit without saving?", "No");
			press("Quit");
			answer("Exit without saving?", "Yes");
			ok("exit 0");
			assertEquals(Arrays.asList(0, 0), exits);
		} finally {
			System.setSecurityManager(null);
		}
	}
}
