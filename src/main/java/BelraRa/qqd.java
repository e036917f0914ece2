package BelraRa;

/**
 * Base of the statement executors: the parsed statement h, the connection c_2 and the log b.
 */
public abstract class qqd {
	protected fnb h;
	protected xnb c_2;
	protected LogWriter b;

	/**
	 * The first link of the connection's chain: the connection itself.
	 */
	protected xnb s() {
		return this.c_2;
	}

	/**
	 * Runs the statement.
	 */
	public abstract tob b() throws Exception;
}
