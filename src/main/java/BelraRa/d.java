package BelraRa;

import java.util.Map;
import java.util.TreeMap;

/**
 * The criteria recorded for lookup constraints, by column name in any case.
 */
public class d {
	private final Map<String, zff> criteria = new TreeMap<String, zff>(String.CASE_INSENSITIVE_ORDER);

	public void a(String column, zff criterion) {
		criteria.put(column, criterion);
	}

	public zff a(String column) {
		return criteria.get(column);
	}

	/**
	 * Whether a criterion is recorded for the column.
	 */
	public boolean b(String column) {
		return criteria.containsKey(column);
	}
}
