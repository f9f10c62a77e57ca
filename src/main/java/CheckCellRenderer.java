import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Boolean table cell as a check box; any other value shows an unticked box.
 */
class CheckCellRenderer extends JCheckBox implements TableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column)
	{
		if (value instanceof Boolean)
			setSelected(((Boolean)value).booleanValue());
		else
			setSelected(false);
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
	}
} // end class.
