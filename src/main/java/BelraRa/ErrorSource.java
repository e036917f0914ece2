package BelraRa;

/**
 * Where an error came from.
 */
public enum ErrorSource {
	DATA_SOURCE,
	SQL
}
