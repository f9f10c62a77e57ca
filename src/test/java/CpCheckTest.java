/*
 * GUI tests of the CP check run when an event is confirmed. They cover questions on unallowed and
 * past-tense words, where No keeps the event out, and words passed by the allowed list. They also
 * cover switching the check off and on, and the Check CP button on a chosen row.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JCheckBox;

import org.junit.Test;

public class CpCheckTest extends GuiTestCase {

	Window events;

	/**
	 * Declares the single actor Customer, so every event here uses actor index 0.
	 */
	void newEvents() throws Exception {
		start();
		menu("New");
		events = window("Edit Events");
		declare(events, new String[] { "Customer" }, "logged in", "served");
	}

	@Test
	public void confirmingQuestionsUnallowedAndPastTenseWordsAndARefusalKeepsTheEventOut() throws Exception {
		newEvents();
		confirm(events, 0, "Customer pays maybe.");
		answer("'maybe' is not allowed.", "No");
		noDialog();
		assertEquals(0, rows().size());
		confirm(events, 0, "Customer walked in");
		answer("'walked' disobeys CP rules.", "Yes");
		ok("Data added to description");
		assertEquals("Customer walked in", rows().get(0).get(2));
	}

	@Test
	public void wordsOnTheAllowedListPass() throws Exception {
		Path legal = Paths.get("LegalWords.txt");
		// LegalWords.txt in the working directory can change during the test, so its bytes are
		// kept and written back in finally.
		byte[] before = Files.readAllBytes(legal);
		try {
			newEvents();
			event(events, 0, "Customer need help");
			menu("Allowed CP word list");
			Window w = window("Allowed words");
			type(w, 0, "maybe");
			click(button(w, "Add word"));
			event(events, 0, "Customer maybe pays");
			assertEquals(2, rows().size());
		} finally {
			Files.write(legal, before);
		}
	}

	@Test
	public void thePastTenseCheckCanBeSwitchedOffAndOn() throws Exception {
		newEvents();
		menu("Disconnect CP Check!");
		JCheckBox on = onEdt(() -> one(window("Grammar check, on or off?"), JCheckBox.class));
		// The first click turns the check off, so "walked in" goes in with no question; the second
		// click turns it back on.
		click(on);
		event(events, 0, "Customer walked in");
		click(on);
		confirm(events, 0, "Customer walked out");
		answer("'walked' disobeys CP rules.", "Yes");
		ok("Data added to description");
	}

	@Test
	public void checkCpQuestionsTheSelectedEvent() throws Exception {
		newEvents();
		event(events, 0, "Customer need help");
		confirm(events, 0, "Customer walked maybe");
		answer("'walked' disobeys CP rules.", "Yes");
		answer("'maybe' is not allowed.", "Yes");
		ok("Data added to description");
		selectRows(0);
		press("Check CP");
		noDialog();
		// Row 0 has no flagged word, so it gives no dialog; row 1 questions each flagged word in
		// text order.
		selectRows(1);
		press("Check CP");
		answer("'walked' disobeys CP rules.\nAllow the word?", "Yes");
		answer("'maybe' is not allowed.\nStore the word?", "No");
		noDialog();
	}
}
