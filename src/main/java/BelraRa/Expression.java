/*
 * Holds a WHERE condition as a tree: a leaf has a column, operator and value and no parts, while a
 * group has only parts and null leaf fields, so readers recurse through getParts.
 */
package BelraRa;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A WHERE condition: a column compared with a value, or the AND of other conditions.
 */
public class Expression implements Copyable {
	private final String column;
	private final Operator operator;
	private final String value;
	private final List<Expression> parts;

	public Expression(String column, Operator operator, String value) {
		this.column = column;
		this.operator = operator;
		this.value = value;
		this.parts = Collections.emptyList();
	}

	public Expression(Expression... parts) {
		this.column = null;
		this.operator = null;
		this.value = null;
		// Arrays.asList wraps the given array without copying it, so the list is fixed-size.
		this.parts = Arrays.asList(parts);
	}

	public String getColumn() {
		return this.column;
	}

	public Operator getOperator() {
		return this.operator;
	}

	public String getValue() {
		return this.value;
	}

	public List<Expression> getParts() {
		return this.parts;
	}

	/**
	 * A copy holding copies of the parts.
	 */
	@Override
	public Object clone() {
		// An empty parts list marks a leaf; a group built with no parts also copies as a leaf of
		// nulls.
		if (this.parts.isEmpty()) {
			return new Expression(this.column, this.operator, this.value);
		}
		Expression[] copies = new Expression[this.parts.size()];
		for (int i = 0; i < copies.length; i++) {
			// Each part is cloned recursively, so nested groups are copied at every depth.
			copies[i] = (Expression) this.parts.get(i).clone();
		}
		return new Expression(copies);
	}
}
