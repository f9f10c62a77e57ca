import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

//.The class contains columns data for table...

class DescriptionTableData extends AbstractTableModel
{
	/**
	 * The order of this array fixes the model column indexes. The COL_ constants name only the
	 * first five.
	 */
	public static final ColumnData m_columns[] = {
		//ColumnData("Column title", column width, value alignment)
        new ColumnData( "ID", 20, SwingConstants.LEFT ),
		new ColumnData( "PrimaryActor", 40, SwingConstants.RIGHT ),
		new ColumnData( "Event", 130, SwingConstants.LEFT ),
		new ColumnData( "Precondition",  60, SwingConstants.LEFT ),
		new ColumnData( "Postcondition",  60, SwingConstants.LEFT ),
		new ColumnData( "Interact?",  40, SwingConstants.LEFT ),
		new ColumnData( "Actor II" , 40, SwingConstants.LEFT ),
		new ColumnData( "Precondition" , 60, SwingConstants.LEFT ),
		new ColumnData( "Postcondition" , 40, SwingConstants.LEFT ) };

	public static final int COL_ID = 0;
	public static final int COL_ACTOR = 1;
	public static final int COL_EVENT = 2;
	public static final int COL_PRE = 3;
	public static final int COL_POST = 4;


	/**
	 * These are the choices for the column 1 combo editor. getValueAt uses m_category as an index
	 * into this array.
	 */
	public static final String CATEGORIES[] = { "A", "B", "C", "D" };

	protected DescriptionTable m_parent;
	protected Integer id;
	protected Vector m_vector;
	/**
	 * Each model creates its own FullDescription.
	 */
	protected FullDescription fullDescription = new FullDescription();
	
	public DescriptionTableData(DescriptionTable parent)
	{
		m_parent = parent;
		m_vector = new Vector();
	}

	public int getRowCount() 
	{ 
		// A null vector counts as no rows.
		return m_vector==null ? 0 : m_vector.size(); 
	} //end public int getRowCount() 

	public int getColumnCount() 
	{ 
		return m_columns.length; 
	} //end public int getColumnCount()

	public String getColumnName(int column) 
	{ 
		return m_columns[column].m_title; 
	} //end public String getColumnName(int column)

	public boolean isCellEditable(int nRow, int nCol)
	{
	//All cells may be edited.
		 return true;
	} //end public boolean isCellEditable(int nRow, int nCol)

	public Object getValueAt(int nRow, int nCol)
	{
		// Out-of-range rows show empty text instead of throwing.
		if (nRow<0 || nRow>=getRowCount())
		{	
			return "";
		} //end if (nRow<0 || nRow>=getRowCount())
		
		DescriptionData row = (DescriptionData)m_vector.elementAt(nRow);

		switch (nCol)
		{
			case COL_ID:
			return row.id;
			case COL_ACTOR:
			return CATEGORIES[row.m_category.intValue()];
			case COL_EVENT:
			return row.event;
			case COL_PRE:
			return row.precondition;
			case COL_POST:
			return row.postcondition;
		} //end switch (nCol)

		// Columns 5 to 8 have no case and always show empty text.
		return "";
	} //end public Object getValueAt(int nRow, int nCol)

	public void setValueAt(Object value, int nRow, int nCol)
	{
		// Writes to rows out of range are silently ignored.
		if (nRow<0 || nRow>=getRowCount())
			return;

		DescriptionData row = (DescriptionData)m_vector.elementAt(nRow);
		value.toString();
		
		// The typed value is stored in the field that getValueAt shows for that column.
		switch (nCol)
		{
			case COL_ID: //store the id
				row.id = value.toString();
				break;
            case COL_ACTOR: //store the index of the chosen category
				row.m_category = new Integer(java.util.Arrays.asList(CATEGORIES).indexOf(value));
				break;
			case COL_EVENT: //store the event
				row.event = value.toString();
				break;
			case COL_PRE: //store the precondition
				row.precondition = value.toString();
				break;
			case COL_POST:
			row.postcondition = value.toString();
				break;
			default:
				break;
        } //end switch (nCol)
	} //end public void setValueAt(Object value, int nRow, int nCol)

	
	/**
	 * The position is clamped into the range 0 to size. For example, size 3 with row 5 becomes 3,
	 * an append, and row -1 becomes 0.
	 */
	public void insert(int row)
	{
		if (row<0)
			row = 0;
		if (row>m_vector.size())
			row = m_vector.size();
		m_vector.insertElementAt(new DescriptionData(), row); 
	} //end public void insert(int row)

	/**
	 * The false return tells the caller to skip the delete event.
	 */
	public boolean delete(int row)
	{
		if (row<0 || row>=m_vector.size())
			return false;
		m_vector.remove(row);
		return true;
	} //public boolean delete(int row)


}//end class.
