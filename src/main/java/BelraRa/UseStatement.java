/*
 * Parses a USE statement and keeps the database name it gives; writeTo emits nothing. clone builds
 * an instance through the private constructor, and copyFrom copies the base state and the name.
 */
package BelraRa;

public class UseStatement extends wtb {
	private String database;

	public UseStatement(eub parser, fnb connection) throws Exception {
		super(connection);
		parser.b("USE");
		opc.a(this, parser);
		this.database = parser.c().b;
		// Fails when parser.a() is false or no name was read, quoting parser.e() in the message.
		if (!parser.a() || this.database == null) {
			throw parser.a(TextUtil.format("Syntax error near [{0}]", new Object[] { parser.e() }));
		}
	}

	/**
	 * Used only by clone(). copyFrom(source) then copies the state, including database.
	 */
	private UseStatement(fnb connection) {
		super(connection);
	}

	@Override
	public void writeTo(yob context) throws Exception {
	}

	public String getDatabase() {
		return this.database;
	}

	@Override
	public Object clone() {
		UseStatement copy = new UseStatement(null);
		copy.copyFrom(this);
		return copy;
	}

	@Override
	protected void copyFrom(wtb source) {
		super.copyFrom(source);
		this.database = ((UseStatement) source).database;
	}
}
