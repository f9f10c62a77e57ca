import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Drives the program as a person does: starts it with MainMenu.main, clicks menu items and
 * buttons, fills fields and answers the JOptionPane dialogs from the test thread while the event
 * thread waits in them. An exception that escapes to the event thread fails the test.
 */
public abstract class GuiTestCase {

	static final long TIMEOUT = 10000;
	static final List<Throwable> uncaught = new ArrayList<Throwable>();
	static File fixture;

	static {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			synchronized (uncaught) {
				uncaught.add(e);
			}
			e.printStackTrace();
		});
	}

	protected JFrame main;

	@After
	public void closeAll() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
		synchronized (uncaught) {
			List<Throwable> seen = new ArrayList<Throwable>(uncaught);
			uncaught.clear();
			if (!seen.isEmpty())
				throw new AssertionError("exception on the event thread", seen.get(0));
		}
	}

	/**
	 * Runs MainMenu.main and answers "Yes" to "Launch RGS?". That question is shown from the
	 * starting thread, not the event thread, so it gets time to settle first: a click before its
	 * dialog has seen itself shown would be reset and count as closing it.
	 */
	static Thread launch() throws Exception {
		Thread t = new Thread(() -> MainMenu.main(new String[0]));
		t.start();
		waitFor("the start question", () -> shownMessages().contains("Launch RGS?") ? true : null);
		Thread.sleep(300);
		answer("Launch RGS?", "Yes");
		return t;
	}

	/** Starts the program and waits until it has loaded the word lists. */
	protected void start() throws Exception {
		Thread t = launch();
		t.join(TIMEOUT);
		assertTrue("start did not finish: " + shownMessages(), !t.isAlive());
		main = (JFrame) window("Use Case Enaction");
	}

	static <T> T onEdt(Callable<T> c) throws Exception {
		if (SwingUtilities.isEventDispatchThread())
			return c.call();
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(c.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null)
			throw error.get();
		return result.get();
	}

	static void later(Runnable r) throws Exception {
		SwingUtilities.invokeLater(r);
		onEdt(() -> null);
	}

	static <T> T waitFor(String what, Callable<T> c) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			T found = onEdt(c);
			if (found != null)
				return found;
			Thread.sleep(30);
		}
		fail("no " + what + "; shown: " + shownMessages());
		return null;
	}

	static <T extends Component> List<T> all(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof JMenu)
			for (Component c : ((JMenu) root).getMenuComponents())
				found.addAll(all(c, type));
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
				found.addAll(all(c, type));
		return found;
	}

	static <T extends Component> T one(Component root, Class<T> type) {
		List<T> found = all(root, type);
		assertEquals(type.getSimpleName() + " count", 1, found.size());
		return found.get(0);
	}

	static String title(Window w) {
		return w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : "";
	}

	/** The showing window with this exact title. */
	static Window window(String title) throws Exception {
		return waitFor("window '" + title + "'", () -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && title.equals(title(w)))
					return w;
			return null;
		});
	}

	static List<JOptionPane> panes() {
		List<JOptionPane> found = new ArrayList<JOptionPane>();
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog)
				found.addAll(all(w, JOptionPane.class));
		return found;
	}

	static String shownMessages() {
		try {
			return onEdt(() -> {
				String s = "";
				for (JOptionPane p : panes())
					s += "[" + p.getMessage() + "] ";
				return s;
			});
		} catch (Exception e) {
			return e.toString();
		}
	}

	/** Waits for the dialog whose message holds text. */
	static JOptionPane pane(String text) throws Exception {
		return waitFor("dialog '" + text + "'", () -> {
			for (JOptionPane p : panes())
				if (String.valueOf(p.getMessage()).contains(text))
					return p;
			return null;
		});
	}

	/** Waits for the dialog whose message holds text and clicks its button. */
	static String answer(String text, String buttonText) throws Exception {
		JOptionPane pane = pane(text);
		String message = String.valueOf(pane.getMessage());
		click(button(pane, buttonText));
		waitFor("dialog '" + text + "' to close", () -> pane.isShowing() ? null : true);
		return message;
	}

	/** Waits for the dialog whose message holds text and closes it with its close box. */
	static void dismiss(String text) throws Exception {
		JOptionPane pane = pane(text);
		closeWindow(SwingUtilities.getWindowAncestor(pane));
		waitFor("dialog '" + text + "' to close", () -> pane.isShowing() ? null : true);
	}

	static String ok(String text) throws Exception {
		return answer(text, "OK");
	}

	static void noDialog() throws Exception {
		onEdt(() -> null);
		assertEquals("", shownMessages());
	}

	static AbstractButton button(Component root, String text) throws Exception {
		return waitFor("button '" + text + "'", () -> {
			for (AbstractButton b : all(root, AbstractButton.class))
				if (text.equals(b.getText().trim()))
					return b;
			return null;
		});
	}

	static void click(AbstractButton b) throws Exception {
		later(b::doClick);
	}

	void menu(String text) throws Exception {
		JMenuItem item = null;
		for (JMenuItem i : all(main.getJMenuBar(), JMenuItem.class))
			if (!(i instanceof JMenu) && text.equals(i.getText().trim()))
				item = i;
		assertNotNull("menu item " + text, item);
		click(item);
	}

	void press(String text) throws Exception {
		click(button(main, text));
	}

	static void type(Component root, int field, String text) throws Exception {
		onEdt(() -> {
			all(root, JTextField.class).get(field).setText(text);
			return null;
		});
	}

	static JComboBox combo(Component root, String toolTip) {
		for (JComboBox c : all(root, JComboBox.class))
			if (toolTip.equals(c.getToolTipText()))
				return c;
		throw new AssertionError("combo " + toolTip);
	}

	static void select(JComboBox c, int index) throws Exception {
		onEdt(() -> {
			c.setSelectedIndex(index);
			return null;
		});
	}

	static void closeWindow(Window w) throws Exception {
		later(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
	}

	JTable table() throws Exception {
		return onEdt(() -> one(main, JTable.class));
	}

	/** The main table, one String[] a row. */
	List<List<Object>> rows() throws Exception {
		JTable t = table();
		return onEdt(() -> {
			List<List<Object>> rows = new ArrayList<List<Object>>();
			for (int r = 0; r < t.getRowCount(); r++) {
				List<Object> row = new ArrayList<Object>();
				for (int c = 0; c < t.getColumnCount(); c++)
					row.add(t.getValueAt(r, c));
				rows.add(row);
			}
			return rows;
		});
	}

	/** The entries of the window's list. */
	static List<Object> listed(Window w) throws Exception {
		JList list = onEdt(() -> one(w, JList.class));
		return onEdt(() -> {
			List<Object> entries = new ArrayList<Object>();
			for (int i = 0; i < list.getModel().getSize(); i++)
				entries.add(list.getModel().getElementAt(i));
			return entries;
		});
	}

	/** Column c of every row of the main table. */
	List<Object> column(int c) throws Exception {
		List<Object> values = new ArrayList<Object>();
		for (List<Object> row : rows())
			values.add(row.get(c));
		return values;
	}

	void selectRows(int... rows) throws Exception {
		JTable t = table();
		onEdt(() -> {
			t.clearSelection();
			for (int r : rows)
				t.changeSelection(r, 2, true, false);
			return null;
		});
	}

	/** A click on a cell of the main table. */
	void clickCell(int row, int column) throws Exception {
		JTable t = table();
		later(() -> {
			t.changeSelection(row, column, false, false);
			Rectangle r = t.getCellRect(row, column, true);
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					r.x + 2, r.y + 2, 1, false));
		});
	}

	/** Chooses an entry of the Description combo as a person does. */
	void describe(String item) throws Exception {
		Choice choice = onEdt(() -> one(main, Choice.class));
		later(() -> {
			choice.select(item);
			for (ItemListener l : choice.getItemListeners())
				l.itemStateChanged(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		});
	}

	/** Answers the open file chooser with this file. */
	static void choose(File file) throws Exception {
		JFileChooser fc = waitFor("file chooser", () -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && !all(w, JFileChooser.class).isEmpty())
					return all(w, JFileChooser.class).get(0);
			return null;
		});
		later(() -> {
			fc.setSelectedFile(file);
			fc.approveSelection();
		});
	}

	void open(File file) throws Exception {
		menu("Open");
		choose(file);
	}

	void save(File file) throws Exception {
		menu("Save");
		choose(file);
		ok("File Saved Successfully!");
	}

	/** Adds actors, one precondition and one postcondition in the event window. */
	static void declare(Window events, String[] actors, String pre, String post) throws Exception {
		click(button(events, "Add Actors"));
		Window w = window("Add Actors");
		for (String a : actors) {
			type(w, 0, a);
			click(button(w, "Add"));
			ok("The Actor " + a.toUpperCase() + " Added!");
		}
		click(button(w, "Close"));
		click(button(events, "Add precondtions"));
		w = window("Add preconditions");
		type(w, 0, pre);
		click(button(w, "Add"));
		click(button(w, "Close"));
		click(button(events, "Add postcondtions"));
		w = window("Add postconditions");
		type(w, 0, post);
		click(button(w, "Add"));
		click(button(w, "Close"));
	}

	/** Types an event in the event window for this actor and presses Confirm Event. */
	static void confirm(Window events, int actor, String text) throws Exception {
		select(combo(events, "Choose an actor"), actor);
		select(combo(events, "Choose precondition"), 0);
		select(combo(events, "Choose postcondition"), 0);
		type(events, 0, text);
		click(button(events, "Confirm Event"));
	}

	/** Confirms an event that passes the CP check. */
	static void event(Window events, int actor, String text) throws Exception {
		confirm(events, actor, text);
		ok("Data added to description");
	}

	/**
	 * File > New with actors Customer, Clerk and System, precondition "logged in",
	 * postcondition "served", and these events by actor 0, 1, 2, 0, 1, ... The event window is
	 * closed.
	 */
	void newUseCase(String... events) throws Exception {
		menu("New");
		Window w = window("Edit Events");
		declare(w, new String[] { "Customer", "Clerk", "System" }, "logged in", "served");
		for (int i = 0; i < events.length; i++)
			event(w, i % 3, events[i]);
		closeWindow(w);
	}

	/**
	 * A branch after main-path row `after`, with these events by the Clerk; its window is closed
	 * with "Yes" (the process ends) or "No" (it rejoins).
	 */
	void branch(int after, boolean ends, String... events) throws Exception {
		describe("Main Path");
		selectRows(after);
		boolean first = onEdt(() -> one(main, Choice.class).getItemCount() == 1);
		press("Branch");
		if (!first)
			click(button(window("Choose Use Case type"), "Create Branch"));
		Window w = window("Edit Events");
		for (String e : events)
			event(w, 1, e);
		closeWindow(w);
		answer("Actions finished?", ends ? "Yes" : "No");
		ok("End point will be remembered!");
	}

	/**
	 * Starts the program and opens a saved use case: main path "Customer orders book", "Clerk
	 * checks stock", "System bills customer", "Customer pays bill", "Clerk ships book"; branch 1
	 * after row 1 ("Clerk orders stock", rejoins at row 2) with pre/post conditions "no stock" /
	 * "stock ordered"; branch 2 after row 2 ("Clerk cancels order", ends the process); a loop
	 * from row 0 to row 3; main path conditions "shop open" / "book sent".
	 */
	void openFixture() throws Exception {
		start();
		if (fixture == null) {
			newUseCase("Customer orders book", "Clerk checks stock", "System bills customer",
					"Customer pays bill", "Clerk ships book");
			branch(1, false, "Clerk orders stock");
			conditions("Add Branch Conditions", "no stock", "stock ordered");
			branch(2, true, "Clerk cancels order");
			describe("Main Path");
			selectRows(0, 3);
			press("Add Loop");
			ok("You have registered a loop connected to the basic path");
			conditions("Add Main Path Conditions", "shop open", "book sent");
			File f = File.createTempFile("usecase", ".uc");
			f.delete();
			f.deleteOnExit();
			save(f);
			fixture = f;
		} else
			open(fixture);
		waitFor("the use case", () -> table().getRowCount() == 5 ? true : null);
	}

	/** Enact > (menu) with these pre and post conditions. */
	void conditions(String menu, String pre, String post) throws Exception {
		menu(menu);
		Window w = window(menu.startsWith("Add Branch") ? "Branch Dependencies" : "Main Path Dependencies");
		type(w, 0, pre);
		type(w, 1, post);
		click(button(w, "Append"));
		ok("Dependencies appended");
		click(button(w, "Close"));
	}
}
