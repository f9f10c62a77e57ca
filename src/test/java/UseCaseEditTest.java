/*
 * Drives the dialogs that build and edit a use case. New and Add Event fill the table, Insert
 * Action and Alter Event change rows, and the actor, condition and secondary-actor dialogs set the
 * remaining fields. Checks read the table back: column 0 is the number, 1 the actor, 2 the
 * sentence, 3 and 4 the pre and post condition, and 5 to 7 the secondary actor with its two
 * states.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class UseCaseEditTest extends GuiTestCase {

	/**
	 * Copies every item of the combo box into a list through onEdt, in box order, so indexOf gives
	 * the index to select.
	 */
	static List<Object> items(JComboBox c) throws Exception {
		return onEdt(() -> {
			Object[] items = new Object[c.getItemCount()];
			for (int i = 0; i < items.length; i++)
				items[i] = c.getItemAt(i);
			return Arrays.asList(items);
		});
	}

	@Test
	public void newUseCaseTakesEventsWithActorsConditionsAndSecondaryActor() throws Exception {
		start();
		menu("New");
		Window w = window("Edit Events");
		declare(w, new String[] { "Customer", "Clerk" }, "logged in", "served");
		// Index 1 of the secondary actor box picks Clerk and index 0 of the state boxes picks
		// logged in and served, as the first row then shows.
		select(combo(w, "Choose a secondary Actor"), 1);
		select(combo(w, "Choose prestate for secondary actor"), 0);
		select(combo(w, "Choose poststate for secondary actor"), 0);
		event(w, 0, "Customer orders book");
		event(w, 1, "Clerk checks stock");
		event(w, 0, "Customer pays bill");
		assertEquals(Arrays.asList("1", "Customer", "Customer orders book", "logged in", "served", "Clerk",
				"logged in", "served"), rows().get(0));
		assertEquals(Arrays.asList("1", "2", "3"), column(0));
		assertEquals(Arrays.asList("Customer", "Clerk", "Customer"), column(1));
	}

	@Test
	public void addEventAppendsToTheMainPath() throws Exception {
		openFixture();
		menu("Add Event");
		event(window("Edit Events"), 2, "System sends receipt");
		assertEquals(Arrays.asList("6", "System", "System sends receipt"), rows().get(5).subList(0, 3));
	}

	@Test
	public void insertActionGoesAfterTheSelectedRowWithOptionalFieldsEmpty() throws Exception {
		openFixture();
		// The new action lands right after the selected row 0, as row 1 numbered 2, and the old
		// row 1 moves down to index 2; the secondary actor columns stay empty because none was
		// chosen.
		selectRows(0);
		press("Insert Action");
		Window w = window("Action Insertion");
		select(combo(w, "Choose an actor"), 1);
		type(w, 0, "Clerk greeted customer");
		select(combo(w, "Select precondtion"), 0);
		select(combo(w, "Select postcondition"), 0);
		click(button(w, "Confirm Action"));
		// Answering Yes to the word warning lets the insertion go ahead.
		answer("'greeted' not allowed.", "Yes");
		ok("Data is now added to the description");
		assertEquals(Arrays.asList("2", "Clerk", "Clerk greeted customer", "logged in", "served", "", "", ""),
				rows().get(1));
		assertEquals("Clerk checks stock", rows().get(2).get(2));
		describe("Main Path");
		// Six rows under Main Path show the action was inserted into the main path.
		assertEquals(6, rows().size());
	}

	@Test
	public void alterEventChangesTextAndActor() throws Exception {
		openFixture();
		selectRows(2);
		menu("Alter Event");
		Window w = window("Action Modification");
		// The first combo box is the actor; index 0 picks Customer, as column 1 then shows.
		select(all(w, JComboBox.class).get(0), 0);
		type(w, 0, "Customer gets bill");
		click(button(w, "Commit!"));
		ok("Sentence updated.");
		assertEquals(Arrays.asList("Customer", "Customer gets bill"), rows().get(2).subList(1, 3));
	}

	@Test
	public void actorsAddedFromTheMenuAreListed() throws Exception {
		openFixture();
		menu("Add");
		Window w = window("Actors ");
		type(w, 0, "Courier");
		click(button(w, "Add"));
		// The confirmation names the actor in upper case, while the View list keeps the typed case
		// and puts it after the fixture's three actors.
		ok("The Actor COURIER Added!");
		menu("View");
		assertEquals(Arrays.asList("Customer", "Clerk", "System", "Courier"), listed(window("Actors")));
	}

	@Test
	public void actorsAddedAfterTheFirstEventServeAsActorIIInTheEventWindowInsertActionAndActorIIColumn()
			throws Exception {
		start();
		menu("New");
		Window w = window("Edit Events");
		declare(w, new String[] { "Customer", "Clerk" }, "logged in", "served");
		event(w, 0, "Customer orders book");
		click(button(w, "Add Actors"));
		Window a = window("Add Actors");
		type(a, 0, "Bank");
		click(button(a, "Add"));
		ok("The Actor BANK Added!");
		JComboBox sec = combo(w, "Choose a secondary Actor");
		// Bank is looked up by name because its index in the box depends on the actors declared
		// before it.
		select(sec, items(sec).indexOf("Bank"));
		event(w, 1, "Clerk checks stock");
		assertEquals("Bank", rows().get(1).get(5));
		// Insert Action after row 0 pushes Clerk checks stock down to index 2, so the new row 1
		// must show Bank in column 5.
		closeWindow(w);
		selectRows(0);
		press("Insert Action");
		w = window("Action Insertion");
		select(combo(w, "Choose an actor"), 1);
		type(w, 0, "Clerk greets customer");
		select(combo(w, "Select precondtion"), 0);
		select(combo(w, "Select postcondition"), 0);
		sec = combo(w, "Choose a secondary Actor");
		select(sec, items(sec).indexOf("Bank"));
		click(button(w, "Confirm Action"));
		ok("Data is now added to the description");
		assertEquals("Bank", rows().get(1).get(5));
		// Clicking column 5 of row 0 opens the secondary actor dialog for that row.
		clickCell(0, 5);
		w = window("Secondary Actor Modification");
		sec = all(w, JComboBox.class).get(0);
		select(sec, items(sec).indexOf("Bank"));
		click(button(w, "Commit!"));
		ok("SecondaryActor updated.");
		assertEquals("Bank", rows().get(0).get(5));
	}

	/** Conditions > Add Preconditions "stock low", Add Postconditions "stock counted". */
	void declareConditions() throws Exception {
		// Later tests select the last item of a condition box to get these values, so each new
		// condition ends up last in its list.
		menu("Add Preconditions");
		Window w = window("Preconditions");
		type(w, 0, "stock low");
		click(button(w, "Add"));
		menu("Add Postconditions");
		w = window("Add Postconditions");
		type(w, 0, "stock counted");
		click(button(w, "Add"));
	}

	@Test
	public void declaredConditionsAreOfferedForEvents() throws Exception {
		openFixture();
		declareConditions();
		menu("Add Event");
		Window w = window("Edit Events");
		assertTrue(items(combo(w, "Choose precondition")).contains("stock low"));
		assertTrue(items(combo(w, "Choose postcondition")).contains("stock counted"));
	}

	@Test
	public void changePreconditionAndPostconditionOfBranchAndMainSteps() throws Exception {
		openFixture();
		declareConditions();
		describe("Branch: 1");
		selectRows(0);
		press("Change Precondtion");
		Window w = window("Precondition Modification");
		// Box 1 holds the precondition and starts on the row's current one; its last item is stock
		// low.
		JComboBox dep = all(w, JComboBox.class).get(1);
		assertEquals("logged in", onEdt(dep::getSelectedItem));
		select(dep, dep.getItemCount() - 1);
		click(button(w, "Commit!"));
		ok("Precondition changed.");
		assertEquals("stock low", rows().get(0).get(3));
		selectRows(0);
		press("Change Precondtion");
		w = window("Precondition Modification");
		assertEquals("stock low", onEdt(all(w, JComboBox.class).get(1)::getSelectedItem));
		click(button(w, "Close"));

		describe("Main Path");
		// With no row selected, Branch then Create Branch asks for a start position on the main
		// path; row 1 is then used for Change Postcondition.
		selectRows();
		press("Branch");
		click(button(window("Choose Use Case type"), "Create Branch"));
		ok("Click on main path to select a starting position");
		selectRows(1);
		press("Change Postcondition");
		w = window("Postcondition Modification");
		JComboBox post = all(w, JComboBox.class).get(1);
		select(post, post.getItemCount() - 1);
		click(button(w, "Commit!"));
		ok("Postcondition changed.");
		assertEquals("stock counted", rows().get(1).get(4));
	}

	@Test
	public void secondaryActorIsSetFromTheActorIIColumnAndReset() throws Exception {
		openFixture();
		clickCell(1, 5);
		Window w = window("Secondary Actor Modification");
		List<JComboBox> boxes = all(w, JComboBox.class);
		// Boxes 0 to 2 are actor, prestate and poststate; index 2 of the first picks System, shown
		// with its states in columns 5 to 7.
		select(boxes.get(0), 2);
		select(boxes.get(1), 0);
		select(boxes.get(2), 0);
		click(button(w, "Commit!"));
		ok("SecondaryActor updated.");
		assertEquals(Arrays.asList("System", "logged in", "served"), rows().get(1).subList(5, 8));

		clickCell(1, 5);
		// Reset sets all three secondary actor columns back to empty strings.
		click(button(window("Secondary Actor Modification"), "Reset"));
		ok("Elements cleared.");
		assertEquals(Arrays.asList("", "", ""), rows().get(1).subList(5, 8));
	}
}
