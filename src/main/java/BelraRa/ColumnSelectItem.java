package BelraRa;

/**
 * A selected column, named by the column's name.
 */
public class ColumnSelectItem extends SelectItem {
	public ColumnSelectItem(String columnName) {
		super(columnName);
	}

	private ztb table;

	/**
	 * The table the column belongs to, or null when the column names none.
	 */
	public ztb e() {
		return this.table;
	}

	public void setTable(ztb table) {
		this.table = table;
	}
}
