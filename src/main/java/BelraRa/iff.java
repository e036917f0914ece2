package BelraRa;

/**
 * A request handler: prepares a request from the connection settings.
 */
public abstract class iff {
	public abstract void a(use settings, zlf request) throws DriverException;
}
