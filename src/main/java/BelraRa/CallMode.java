package BelraRa;

/**
 * How an operation is called.
 */
public enum CallMode {
	CALL_OPERATION
}
