package BelraRa;

/**
 * What a read knows about its query: the row limit, null when the query sets none.
 */
public class ReadMetadata {
	private final Integer rowLimit;

	public ReadMetadata(Integer rowLimit) {
		this.rowLimit = rowLimit;
	}

	public Integer getRowLimit() {
		return rowLimit;
	}

	public int getRowLimitValue() {
		return rowLimit.intValue();
	}
}
