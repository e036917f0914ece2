package BelraRa;

/**
 * A part of a schema definition that makes a copy of itself.
 */
public interface SchemaObject {
	Object clone();
}
