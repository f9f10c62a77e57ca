/*
 * GUI tests of branches made from the main table: creating one after a selected row, adding events
 * to it later and looping inside it, the cases where Branch is refused, and switching the shown
 * path with the Description combo.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Choice;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JComboBox;

import org.junit.Test;

public class BranchTest extends GuiTestCase {

	@Test
	public void aBranchStartsAfterTheSelectedRowAndTakesMoreEventsLater() throws Exception {
		start();
		newUseCase("Customer orders book", "Clerk checks stock", "System bills customer");
		branch(1, false, "Clerk orders stock", "Clerk stores stock");
		// The branch starts after row 1, the second event, so its events are numbered 2.1 and 2.2.
		assertEquals(Arrays.asList("2.1", "2.2"), column(0));

		describe("Main Path");
		selectRows(0);
		press("Branch");
		JComboBox branches = onEdt(() -> one(window("Choose Use Case type"), JComboBox.class));
		// With a branch already there, Branch asks through a combo; choosing entry 0 instead of
		// Create Branch reopens the first branch, so the new event becomes 2.3.
		select(branches, 0);
		Window w = window("Edit Events");
		event(w, 1, "Clerk counts stock");
		assertEquals(Arrays.asList("2.1", "2.2", "2.3"), column(0));
		closeWindow(w);
		answer("Actions finished?", "No");
		ok("End point will be remembered!");

		selectRows(0, 2);
		press("Add Loop");
		ok("You have registered a loop connected to the alternative path");
	}

	@Test
	public void branchIsRefusedWithoutARowOnTheLastRowAndOnABranch() throws Exception {
		start();
		newUseCase("Customer orders book", "Clerk checks stock");
		press("Branch");
		ok("Click on main path to select a starting position");
		selectRows(1);
		press("Branch");
		ok("Last event...No Branching!");
		// After this branch is made, Branch is refused until Main Path is described again.
		branch(0, true, "Clerk orders stock");
		press("Branch");
		ok("Activate Main Use Case");
	}

	@Test
	public void theDescriptionComboSwitchesBetweenMainPathAndBranches() throws Exception {
		openFixture();
		assertEquals(Arrays.asList("Main Path", "Branch: 1", "Branch: 2"), onEdt(() -> {
			Choice c = one(main, Choice.class);
			return Arrays.asList(c.getItem(0), c.getItem(1), c.getItem(2));
		}));
		describe("Branch: 2");
		assertEquals(Arrays.asList("3.1", "Clerk", "Clerk cancels order"), rows().get(0).subList(0, 3));
		describe("Main Path");
		assertEquals(Arrays.asList("1", "2", "3", "4", "5"), column(0));
	}
}
