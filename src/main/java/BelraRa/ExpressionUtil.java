package BelraRa;

/**
 * Reads values and operators out of WHERE conditions and column properties.
 */
public class ExpressionUtil {
	/**
	 * The value that an equality in the condition (or in any part of an AND) gives the column, or
	 * null when there is none. Column names match without regard to case.
	 */
	public static String findColumnValue(Expression where, String column) {
		if (where == null) {
			return null;
		}
		if (where.getOperator() == Operator.EQUAL && TextUtil.equalsIgnoreCase(where.getColumn(), column)) {
			return where.getValue();
		}
		for (Expression part : where.getParts()) {
			String value = findColumnValue(part, column);
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	/**
	 * Whether a comma-separated list of operators (names such as "IN" or texts such as ">=")
	 * names the operator. An empty list allows every operator.
	 */
	public static boolean listsOperator(String operators, Operator operator) {
		if (TextUtil.isEmpty(operators)) {
			return true;
		}
		for (String item : TextUtil.split(operators, ",")) {
			if (TextUtil.equalsIgnoreCase(item.trim(), operator.name()) || TextUtil.equalsIgnoreCase(item.trim(), OperatorText.textOf(operator))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the two operands of a criterion: the column (its text the column's property named by
	 * nameProperty) and the value, a list for IN and NOT IN. A column the table does not have, or a
	 * sub-query, throws.
	 */
	public static void resolveOperands(trb criterion, Operand column, Operand value, TableMetadata columns, Operator operator, String nameProperty) throws DriverException {
		ColumnInfo info = columns.findColumn(criterion.i());
		column.column = info;
		column.text = info.getProperty(nameProperty);
		Expression right = criterion.f();
		if (right instanceof ytb) {
			throw ErrorFactory.create(0x60004, ErrorSource.SQL, "A sub-query has no values to send");
		}
		if (operator == Operator.IN || operator == Operator.NOT_IN) {
			value.values = new java.util.ArrayList<String>();
			for (Expression item : right.getValue() != null ? java.util.Collections.singletonList(right) : right.getParts()) {
				value.values.add(item.getValue());
			}
		} else {
			value.text = right.getValue();
		}
	}
}
