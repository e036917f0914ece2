package BelraRa;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the lookup constraints of a table's query: linkReference records the query's criteria
 * into d, and buildConstraints gives the constraints that tie the table to its parents' keys. The
 * query path applies them only when f is set.
 */
public abstract class agf {
	protected d d = new d();
	protected boolean f;

	/**
	 * For the connection's scanner and scripter; the base reads neither.
	 */
	public agf(ynb scanner, xnb scripter) {
	}

	public abstract ArrayList<g> buildConstraints(String tableName) throws DriverException;

	/**
	 * Whether the condition's column belongs to the table: it names no table, or names this one.
	 */
	protected boolean isTableReference(lrb relational, ztb table) {
		ztb qualifier = relational.e() instanceof ColumnSelectItem ? ((ColumnSelectItem) relational.e()).e() : null;
		return qualifier == null || TextUtil.equalsIgnoreCase(qualifier.c(), table.c());
	}

	/**
	 * Records a column of the table compared with a value or an IN list; an AND records both
	 * sides. True when something was recorded.
	 */
	public boolean linkReference(Expression reference, ztb table) {
		if (reference instanceof jrb && ((jrb) reference).e() == rsb.And) {
			boolean left = linkReference(((jrb) reference).c(), table);
			return linkReference(((jrb) reference).d(), table) || left;
		}
		if (!(reference instanceof lrb) || !(((lrb) reference).e() instanceof ColumnSelectItem) || ((lrb) reference).columns().size() != 1
				|| ((lrb) reference).f() instanceof ytb || !isTableReference((lrb) reference, table)) {
			return false;
		}
		lrb relational = (lrb) reference;
		String column = ((ColumnSelectItem) relational.e()).getItemName();
		zff criterion = new zff();
		criterion.a(column);
		criterion.a(((ColumnSelectItem) relational.e()).e());
		criterion.a(relational.k());
		criterion.b(relational.f().getValue());
		if (relational.f().getValue() == null) {
			List<String> values = new ArrayList<String>();
			for (Expression value : relational.f().getParts()) {
				values.add(value.getValue());
			}
			criterion.a(values);
		}
		d.a(TextUtil.toLowerRoot(column), criterion);
		return true;
	}
}
