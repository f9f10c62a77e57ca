/*
 * GUI tests of the Default and Enhanced enactions. They check which MyButton steps are enabled
 * after each click, the condition messages shown when a path starts or ends, and the Enaction
 * window's record of the steps taken. Most runs use openFixture's use case, whose branches, rejoin
 * and loop decide the steps offered. Others build small use cases, and the last test checks that
 * branch conditions land on the branch shown in the Description combo.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class EnactionTest extends GuiTestCase {

	/**
	 * The "Enact Use Case Steps" window; each test sets it before calling enabled or step.
	 */
	Window enaction;

	/** The texts of the enabled steps, sorted. */
	List<String> enabled() throws Exception {
		return onEdt(() -> {
			List<String> steps = new ArrayList<String>();
			for (MyButton b : all(enaction, MyButton.class))
				if (b.isEnabled())
					steps.add(b.getText());
			// Sorted so the assertions do not depend on component order; repeated texts are kept,
			// as the two "System bills customer" entries at the rejoin show.
			Collections.sort(steps);
			return steps;
		});
	}

	/** Clicks the newest enabled step with this text. */
	void step(String text) throws Exception {
		MyButton step = onEdt(() -> {
			// Keeps the last match in component order; when nothing matches it stays null, and the
			// assertion then lists what is enabled.
			MyButton last = null;
			for (MyButton b : all(enaction, MyButton.class))
				if (b.isEnabled() && b.getText().equals(text))
					last = b;
			return last;
		});
		assertTrue("no enabled step " + text + " in " + enabled(), step != null);
		click(step);
	}

	List<Object> enactedSteps() throws Exception {
		return listed(window("Enaction"));
	}

	/**
	 * Shared by the Default and Enhanced tests, which walk the same path: the main path, branch 1,
	 * the rejoin, the loop back to row 0, then on to the end.
	 */
	void enactThroughBranchRejoinAndLoop(String menuItem) throws Exception {
		openFixture();
		menu(menuItem);
		ok("Main Path Pre condition:\nshop open");
		enaction = window("Enact Use Case Steps");
		assertEquals(Arrays.asList("Customer orders book"), enabled());
		step("Customer orders book");
		assertEquals(Arrays.asList("Clerk checks stock"), enabled());
		step("Clerk checks stock");
		// Row 1 is where branch 1 starts, so the branch's precondition shows and both its step and
		// row 2 are offered.
		ok("Branch Pre condition:\nno stock");
		assertEquals(Arrays.asList("Clerk orders stock", "System bills customer"), enabled());
		step("Clerk orders stock");
		ok("Branch Post condition:\nstock ordered");
		// Branch 1 rejoins at row 2, so that step is offered twice.
		assertEquals(Arrays.asList("System bills customer", "System bills customer"), enabled());
		step("System bills customer");
		assertTrue(enabled().containsAll(Arrays.asList("Clerk cancels order", "Customer orders book",
				"Customer pays bill")));
		step("Customer orders book");
		assertTrue(enabled().contains("Clerk checks stock"));
		step("Customer pays bill");
		step("Clerk ships book");
		ok("Main Path Post condition:\nbook sent");
		// Seven clicks in order, the repeated "Customer orders book" being the loop; each entry is
		// the actor name followed by the step text.
		assertEquals(Arrays.asList("Customer Customer orders book", "Clerk Clerk checks stock",
				"Clerk Clerk orders stock", "System System bills customer", "Customer Customer orders book",
				"Customer Customer pays bill", "Clerk Clerk ships book"), enactedSteps());
	}

	@Test
	public void defaultEnactionRunsThroughBranchRejoinAndLoop() throws Exception {
		enactThroughBranchRejoinAndLoop("Default");
	}

	@Test
	public void enhancedEnactionRunsThroughBranchRejoinAndLoopWithStates() throws Exception {
		enactThroughBranchRejoinAndLoop("Enhanced");
		List<String> labels = onEdt(() -> {
			List<String> texts = new ArrayList<String>();
			for (JInternalFrame f : all(enaction, JInternalFrame.class))
				for (JLabel l : all(f, JLabel.class))
					texts.add(l.getText());
			return texts;
		});
		// Enhanced shows states as labels in its internal frames; "logged in" is the precondition
		// declared by newUseCase.
		assertTrue(labels.toString(), labels.contains("logged in"));
	}

	@Test
	public void aBranchThatEndsTheProcessEndsTheEnaction() throws Exception {
		openFixture();
		menu("Default");
		ok("shop open");
		enaction = window("Enact Use Case Steps");
		step("Customer orders book");
		step("Clerk checks stock");
		ok("Branch Pre condition");
		// Branch 1 is skipped by taking row 2 directly; branch 2 then ends the process.
		step("System bills customer");
		step("Clerk cancels order");
		ok("Main Path Post condition:\nbook sent");
		assertEquals(Arrays.asList("Customer Customer orders book", "Clerk Clerk checks stock",
				"System System bills customer", "Clerk Clerk cancels order"), enactedSteps());
	}

	void enactALoopAndABranchLongerThanTheMainPath(String menuItem) throws Exception {
		start();
		// A two-event main path with a loop over both rows, and a three-event branch after row 0
		// that ends the process.
		newUseCase("Customer orders book", "Clerk checks stock");
		describe("Main Path");
		selectRows(0, 1);
		press("Add Loop");
		ok("You have registered a loop connected to the basic path");
		branch(0, true, "Clerk orders stock", "Clerk stores stock", "Clerk cancels order");
		menu(menuItem);
		enaction = window("Enact Use Case Steps");
		step("Customer orders book");
		step("Clerk orders stock");
		// a branch step offers its own next step, not the main path's or its loops
		assertEquals(Arrays.asList("Clerk checks stock", "Clerk stores stock", "Customer orders book"), enabled());
		step("Clerk stores stock");
		step("Clerk cancels order");
		ok("Enaction Done!");
		assertEquals(Arrays.asList("Customer Customer orders book", "Clerk Clerk orders stock",
				"Clerk Clerk stores stock", "Clerk Clerk cancels order"), enactedSteps());
	}

	@Test
	public void aDefaultEnactionFollowsABranchLongerThanTheMainPath() throws Exception {
		enactALoopAndABranchLongerThanTheMainPath("Default");
	}

	@Test
	public void anEnhancedEnactionEndsInABranchLongerThanTheMainPath() throws Exception {
		enactALoopAndABranchLongerThanTheMainPath("Enhanced");
	}

	@Test
	public void anEnhancedEnactionStartsWithASingleActor() throws Exception {
		start();
		menu("New");
		Window w = window("Edit Events");
		declare(w, new String[] { "Customer" }, "logged in", "served");
		event(w, 0, "Customer orders book");
		closeWindow(w);
		menu("Enhanced");
		enaction = window("Enact Use Case Steps");
		assertEquals(Arrays.asList("Customer orders book"), enabled());
	}

	@Test
	public void bothEnactionsStartWithMoreActorsThanSteps() throws Exception {
		start();
		newUseCase("Customer orders book");
		menu("Default");
		enaction = window("Enact Use Case Steps");
		// Three actors but one step, and Default shows three internal frames; intValue avoids an
		// ambiguous assertEquals between long and Object.
		assertEquals(3, onEdt(() -> all(enaction, JInternalFrame.class).size()).intValue());
		onEdt(() -> {
			// Disposed first so that window() finds the new Enhanced window and not this one.
			enaction.dispose();
			return null;
		});
		menu("Enhanced");
		enaction = window("Enact Use Case Steps");
		assertEquals(Arrays.asList("Customer orders book"), enabled());
	}

	@Test
	public void branchConditionsGoToTheBranchShownInTheCombo() throws Exception {
		openFixture();
		describe("Branch: 2");
		// Added while Branch: 2 is shown, so they must land on branch 2 and leave branch 1's "no
		// stock" and "stock ordered" as they were.
		conditions("Add Branch Conditions", "order open", "order cancelled");
		describe("Branch: 1");
		menu("About This Description");
		// About shows the described path's conditions first, then the main path's conditions.
		ok("Pre condition: no stock\nPost condition: stock ordered\nNumber of alternative paths: 2"
				+ "\nNumber of actors: 3");
		ok("Pre condition: shop open\nPost condition: book sent");
		describe("Branch: 2");
		menu("About This Description");
		ok("Pre condition: order open\nPost condition: order cancelled");
		ok("Pre condition: shop open");
	}
}
