package BelraRa;

import java.util.List;

/**
 * A criterion recorded for a lookup constraint: the column, the table it is qualified by, the
 * operator, the value's text (a sub-query's SQL for a sub-query) and, for an IN list, the values.
 */
public class zff {
	private String column;
	private ztb table;
	private Operator operator;
	private String value;
	private List<String> values;

	public void a(String column) {
		this.column = column;
	}

	public void a(ztb table) {
		this.table = table;
	}

	public void a(Operator operator) {
		this.operator = operator;
	}

	public void b(String value) {
		this.value = value;
	}

	public void a(List<String> values) {
		this.values = values;
	}

	public Operator b() {
		return operator;
	}

	public String c() {
		return value;
	}

	/**
	 * The values of an IN list, or null when the criterion has none.
	 */
	public List<String> e() {
		return values;
	}
}
