package BelraRa;

/**
 * The data type of a condition's value.
 */
public enum DataType {
	ANY;

	/**
	 * The type that accepts a value of any type.
	 */
	public static DataType anyType() {
		return ANY;
	}
}
