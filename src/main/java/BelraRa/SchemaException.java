package BelraRa;

/**
 * A table schema could not be read.
 */
public class SchemaException extends Exception {
	public SchemaException(String message) {
		super(message);
	}
}
