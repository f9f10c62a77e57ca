/*
 * Checks the Remove Event menu command on the main path and on branches. It covers where removal
 * is refused, how later branch numbers and loops shift back after a removal, and that emptying a
 * branch drops that branch. Each test builds its table with openFixture or start, then reads rows
 * and columns back from the table.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class RemoveEventTest extends GuiTestCase {

	/**
	 * Selects the single row and runs Remove Event; any message that follows is checked by the
	 * caller.
	 */
	void remove(int row) throws Exception {
		selectRows(row);
		menu("Remove Event");
	}

	@Test
	public void removeEventIsRefusedWhereABranchStartsAfterTheRowOrRejoinsAtIt() throws Exception {
		openFixture();
		remove(1);
		ok("This Action has alternative scenarios. Deletion not allowed!");
		remove(2);
		ok("This Action has alternative scenarios. Deletion not allowed!");
		assertEquals(5, rows().size());
	}

	@Test
	public void removingAnEventMovesLaterBranchesAndLoopsBackAndDropsItsLoop() throws Exception {
		openFixture();
		selectRows(2, 4);
		press("Add Loop");
		ok("You have registered a loop");
		selectRows(0, 1);
		press("Add Loop");
		ok("You have registered a loop");
		remove(0);
		ok("This sentence is the start position in a loop.");
		ok("This sentence is the start position in a loop.");
		assertEquals(Arrays.asList("Clerk checks stock", "System bills customer", "Customer pays bill",
				"Clerk ships book"), column(2));
		// The loop first registered between rows 2 and 4 now spans rows 1 and 3 because row 0 was
		// removed, so adding it again is refused.
		selectRows(1, 3);
		press("Add Loop");
		ok("This loop is already registered");
		selectRows(0, 2);
		press("Add Loop");
		ok("You have registered a loop");
		// Branch numbers move back by one as well: the branch shown as 2.1 before the removal now
		// starts at 1.1, and the one at 3.1 now starts at 2.1.
		describe("Branch: 1");
		assertEquals("1.1", rows().get(0).get(0));
		describe("Branch: 2");
		assertEquals("2.1", rows().get(0).get(0));

		// the branch that ends the process still ends it
		menu("Default");
		ok("shop open");
		// Reuses EnactionTest's step helper by pointing its enaction field at the window found
		// here.
		EnactionTest e = new EnactionTest();
		e.enaction = window("Enact Use Case Steps");
		e.step("Clerk checks stock");
		ok("Branch Pre condition");
		e.step("System bills customer");
		e.step("Clerk cancels order");
		ok("Main Path Post condition");
	}

	@Test
	public void removingABranchEventMovesOnlyThatBranchsLoops() throws Exception {
		start();
		newUseCase("Customer orders book", "Clerk checks stock", "Customer pays bill");
		branch(0, true, "Clerk orders stock", "Clerk stores stock");
		branch(1, true, "Clerk orders stock", "Clerk stores stock", "Clerk cancels order");
		describe("Branch: 2");
		selectRows(1, 2);
		press("Add Loop");
		ok("You have registered a loop connected to the alternative path");
		describe("Branch: 1");
		selectRows(0, 1);
		press("Add Loop");
		ok("You have registered a loop connected to the alternative path");
		remove(0);
		ok("This action starts a loop.");
		describe("Branch: 2");
		selectRows(1, 2);
		press("Add Loop");
		ok("This loop is already registered");
	}

	@Test
	public void removingABranchsOnlyEventRemovesTheBranch() throws Exception {
		openFixture();
		describe("Branch: 1");
		remove(0);
		assertEquals(Arrays.asList("1", "2", "3", "4", "5"), column(0));
		describe("Branch: 1");
		assertEquals(Arrays.asList("3.1", "Clerk", "Clerk cancels order"), rows().get(0).subList(0, 3));
	}
}
