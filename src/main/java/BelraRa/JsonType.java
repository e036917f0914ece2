package BelraRa;

/**
 * How JsonBuilder writes a value: as a string, as a number or boolean token, or as JSON text
 * (an array or an object) taken as it is.
 */
public class JsonType {
	public static final int STRING = 0;
	public static final int INTEGER = 1;
	public static final int NUMBER = 2;
	public static final int BOOLEAN = 3;
	public static final int RAW = 4;
	public static final int OBJECT = 5;
}
