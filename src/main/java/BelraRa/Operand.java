package BelraRa;

import java.util.ArrayList;
import java.util.List;

/**
 * One side of a filter: a column (its text is the column's internal name), a single value's text,
 * or a list of values for IN and NOT IN.
 */
public class Operand {
	public ColumnInfo column;
	public String text;
	public List<String> values;

	public Operand(ColumnInfo column) {
		this.column = column;
		this.text = column.getProperty("internalname");
	}

	public Operand(String text) {
		this.text = text;
	}

	public Operand(List<String> values) {
		this.values = new ArrayList<String>(values);
	}

	public ColumnInfo getColumn() {
		return this.column;
	}

	public String getText() {
		return this.text;
	}

	/**
	 * An operand to be filled in, as ExpressionUtil.resolveOperands does.
	 */
	public Operand() {
	}
}
