/*
 * Exercises the loop commands on the fixture: adding a loop between two selected rows, deleting
 * all loops after a confirmation, and the message when one or three rows are selected.
 */
import org.junit.Test;

public class LoopTest extends GuiTestCase {

	@Test
	public void loopsAreRegisteredBetweenTwoRowsAndDeletedTogether() throws Exception {
		openFixture();
		selectRows(1, 4);
		press("Add Loop");
		ok("You have registered a loop connected to the basic path");
		menu("Delete Loops");
		// Dismissing the question keeps the loop, so adding the same pair again is refused as a
		// duplicate.
		dismiss("Delete all registered loops?");
		selectRows(1, 4);
		press("Add Loop");
		ok("This loop is already registered");
		menu("Delete Loops");
		answer("Delete all registered loops?", "Yes");
		ok("All the loops have been deleted\n2 sentences have been affected");
		selectRows(0, 3);
		press("Add Loop");
		ok("You have registered a loop connected to the basic path");
	}

	@Test
	public void addLoopNeedsExactlyTwoRows() throws Exception {
		openFixture();
		selectRows(1);
		press("Add Loop");
		ok("You have to select one start and one end position");
		selectRows(1, 2, 3);
		press("Add Loop");
		ok("You have to select one start and one end position");
	}
}
