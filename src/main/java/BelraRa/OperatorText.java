package BelraRa;

/**
 * The SQL text of an operator, e.g. "NOT IN" for NOT_IN.
 */
public class OperatorText {
	public static String textOf(Operator operator) {
		switch (operator) {
		case EQUAL:
			return "=";
		case NOT_EQUAL:
			return "<>";
		case BIGGER:
			return ">";
		case BIGGER_EQUAL:
			return ">=";
		case SMALLER:
			return "<";
		case SMALLER_EQUAL:
			return "<=";
		case IN:
			return "IN";
		case NOT_IN:
			return "NOT IN";
		default:
			return "LIKE";
		}
	}
}
