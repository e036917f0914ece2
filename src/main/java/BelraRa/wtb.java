package BelraRa;

/**
 * Base of the parsed SQL statements: the parent statement and the table name j, written as k.
 */
public abstract class wtb implements Copyable {
	protected String j;
	protected String k;
	private fnb parent;

	protected wtb(fnb parent) {
		this.parent = parent;
	}

	protected fnb A() {
		return this.parent;
	}

	/**
	 * Writes the statement's SQL.
	 */
	public abstract void writeTo(yob writer) throws Exception;

	/**
	 * Copies the state of source into this statement; clone() builds the copy and calls it.
	 */
	protected void copyFrom(wtb source) {
		this.parent = source.parent;
		this.j = source.j;
		this.k = source.k;
	}

	@Override
	public abstract Object clone();
}
