package BelraRa;

/**
 * A selected column, named by the column's name.
 */
public class ColumnSelectItem extends SelectItem {
	public ColumnSelectItem(String columnName) {
		super(columnName);
	}
}
