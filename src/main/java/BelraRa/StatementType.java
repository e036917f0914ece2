package BelraRa;

/**
 * The kind of SQL statement a request is built for.
 */
public enum StatementType {
	SELECT,
	INSERT,
	UPDATE,
	DELETE
}
