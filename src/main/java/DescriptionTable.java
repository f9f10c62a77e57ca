/*
 * Opens a frame whose JTable is backed by a DescriptionTableData model, with one column built per
 * m_columns entry, and a button bar for editing rows. Each button reads the selected row, changes
 * the model through insert or delete, then tells the table directly with a TableModelEvent and
 * repaints. Closing this window ends the whole program.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class DescriptionTable extends JFrame {
	protected JTable tblDescription;
	protected DescriptionTableData m_data;
	protected JLabel  m_title;
	protected FullDescription fullDescription;
	protected Actors actors;
	protected Description description;
	protected Sentence sentence;
	protected Preconditions preconditions;
	protected Precondition precondition;
	protected Postcondition postcondition;
	protected Postconditions postconditions;

	public DescriptionTable() {
		super("Use Case Description");
		setSize(800, 300);

		m_data = new DescriptionTableData(this);
		tblDescription = new JTable();
		// Automatic column creation is off, so the columns added in the loop below are the only
		// ones the table shows.
		tblDescription.setAutoCreateColumnsFromModel(false);
		tblDescription.setModel(m_data);
		tblDescription.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		for(int k=0; k<DescriptionTableData.m_columns.length; k++) {
			TableCellRenderer renderer;
			if (k==0)
				renderer = new CheckCellRenderer();
			else {
				DefaultTableCellRenderer textRenderer =
					new DefaultTableCellRenderer();
				textRenderer.setHorizontalAlignment(
					DescriptionTableData.m_columns[k].m_alignment);
				renderer = textRenderer;
			}
         TableCellEditor editor;
			// Column 1 edits through a combo box of CATEGORIES, matching the model's setValueAt,
			// which stores the index of the chosen letter; column 0 uses a check box, and the rest
			// use text fields.
			if (k==1)
				editor = new DefaultCellEditor(
					new JComboBox(DescriptionTableData.CATEGORIES));
			else
				if (k==0)
				editor = new DefaultCellEditor(
					new JCheckBox());
			else
				editor = new DefaultCellEditor(
					new JTextField());

			// Binds view column k to model column k, with the width taken from m_columns.
			TableColumn column = new TableColumn(k,
				DescriptionTableData.m_columns[k].m_width, renderer, editor);
			tblDescription.addColumn(column);
		}
		JTableHeader header = tblDescription.getTableHeader();
		header.setUpdateTableInRealTime(false);

		JScrollPane ps = new JScrollPane();
		ps.setSize(550, 150);
		ps.getViewport().add(tblDescription);
		getContentPane().add(ps, BorderLayout.CENTER);

		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));

		ImageIcon penny = new ImageIcon("penny.gif");
		m_title = new JLabel("Total: $", penny, SwingConstants.LEFT);
		m_title.setForeground(Color.black);
		m_title.setAlignmentY(0.5f);
		p.add(m_title);

		p.add(Box.createHorizontalGlue());

		JButton bt = new JButton("Insert before");
		bt.setMnemonic('b');
		bt.setAlignmentY(0.5f);
		ActionListener lst = new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// With no selection row is -1, which the model's insert clamps to 0, so the
					// blank row becomes the first row.
					int row = tblDescription.getSelectedRow();
					m_data.insert(row);
					// The model's insert fires no event of its own, so the table is notified here;
					// the same holds for the other two buttons.
					tblDescription.tableChanged(new TableModelEvent(
						m_data, row, row, TableModelEvent.ALL_COLUMNS,
						TableModelEvent.INSERT));
					tblDescription.repaint();
				}
			};
		bt.addActionListener(lst);
		p.add(bt);

		bt = new JButton("Insert after");
		bt.setMnemonic('a');
		bt.setAlignmentY(0.5f);
		lst = new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					int row = tblDescription.getSelectedRow();
					// Inserting at row + 1 places the new row below the selection; with the last
					// of 3 rows selected, row + 1 is 3 and the row is appended, and with no
					// selection it is 0.
					m_data.insert(row + 1);
					tblDescription.tableChanged(new TableModelEvent(
						m_data, row + 1, row + 1, TableModelEvent.ALL_COLUMNS,
						TableModelEvent.INSERT));
					tblDescription.repaint();
				}
			};
		bt.addActionListener(lst);
		p.add(bt);

		bt = new JButton("Delete row");
		bt.setMnemonic('d');
		bt.setAlignmentY(0.5f);
		lst = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				int row = tblDescription.getSelectedRow();
				// delete returns false for an index out of range, including -1 when nothing is
				// selected, and then no event is fired.
				if(m_data.delete(row))
				{
					tblDescription.tableChanged(new TableModelEvent(
						m_data, row, row, TableModelEvent.ALL_COLUMNS,
						TableModelEvent.DELETE));
					tblDescription.repaint();
				}
			}
		};
		bt.addActionListener(lst);
		p.add(bt);

		getContentPane().add(p, BorderLayout.SOUTH);

		WindowListener wndCloser = new WindowAdapter() {
			// Exits the JVM instead of only disposing this frame.
			public void windowClosing(WindowEvent e)
			{ System.exit(0); } };
		addWindowListener(wndCloser);

		setVisible(true);
	}
}
