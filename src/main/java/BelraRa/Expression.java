package BelraRa;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A WHERE condition: a column compared with a value, or the AND of other conditions.
 */
public class Expression {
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
}
