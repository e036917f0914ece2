package BelraRa;

/**
 * The comparison of a filter: column, operator, value.
 */
public enum Operator {
	EQUAL,
	NOT_EQUAL,
	BIGGER,
	BIGGER_EQUAL,
	SMALLER,
	SMALLER_EQUAL,
	IN,
	NOT_IN,
	LIKE,
	NONE
}
