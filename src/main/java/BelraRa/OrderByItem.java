/*
 * An immutable value handed to RestRequestBuilder.applySort, which puts the column into the
 * parameter table or leaves it sorted locally.
 */
package BelraRa;

/**
 * One ORDER BY column and its direction.
 */
public class OrderByItem {
	private final String columnName;
	private final SortDirection direction;

	public OrderByItem(String columnName, SortDirection direction) {
		this.columnName = columnName;
		this.direction = direction;
	}

	public String getColumnName() {
		return this.columnName;
	}

	public SortDirection getDirection() {
		return this.direction;
	}
}
