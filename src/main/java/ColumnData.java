/**
 * Title, width and alignment of one column of DescriptionTableData.
 */
class ColumnData
{
	public String m_title;
	public int m_width;
	public int m_alignment;

	public ColumnData(String title, int width, int alignment)
	{
		m_title = title;
		m_width = width;
		m_alignment = alignment;
	}
} // end class.
