package BelraRa;

/**
 * Parsed form of TRUNCATE [TABLE] name [WITH (PARTITIONS (v [TO v], ...))].
 */
public class TruncateStatement extends wtb {
	
	private crb<NameValuePair> partitions = null;
	
	
	// --- Constructor section ----------------------------------------------
	
	/**
	 * Constructor.
	 * @param parent Parent statement.
	 */
	public TruncateStatement(fnb parent) {
		super(parent);
	}

	/**
	 * Writes only k, which parseTableName sets. Partitions are not written.
	 */
	@Override public void writeTo(yob writer) throws Exception {
		writer.a(k);
	}

	public TruncateStatement(eub statement, fnb parent) throws Exception {
		// Delegate parent constructor with parent statement.
		super(parent);
		// Parse TRUNCATE statement.
		statement.b("TRUNCATE");
		// Check if TABLE expression is specified, if yes consume it.
		if (statement.b().b("TABLE")) {
			statement.c();
		}
		// Parse table name.
		parseTableName(statement);
		// Parse optional partition specification set.
		parsePartitions(statement);
		opc.a(this, statement);
	}
	
	// --- Properties section -----------------------------------------------
	
	/**
	 * Ordered set of partition records defines optional partition values for truncate operation.
	 * @return Ordered set of partition records.
	 */
	public crb<NameValuePair> getPartitions() {
		return partitions;
	}
	
	// --- Clone section ----------------------------------------------------

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override public Object clone() {
		// Built with a null parent; copyFrom fills in the state.
		TruncateStatement clone = new TruncateStatement(null);
		clone.copyFrom(this);
		return clone;
	}

	@Override protected void copyFrom(wtb source) {
		super.copyFrom(source);
		TruncateStatement sourceTruncate = (TruncateStatement) source;
		// A source with no partitions leaves partitions null in the clone as well.
		partitions = (sourceTruncate.partitions == null) ? null : (crb) sourceTruncate.partitions.clone();
	}

	// --- Parsing section --------------------------------------------------
		
	private void parseTableName(eub statement)
	throws Exception {
		if (statement.b().a()) {
			throw statement.a(TextUtil.format("Expected table name but statement ended prematurely."));
		}
		ztb name = opc.c(statement, A());
		j = name.c();
		k = ztb.a(name.d(), name.b(), j).a();
	}
	
	private void parsePartitions(eub statement) 
	throws Exception {
		if (!statement.b().b("WITH")) {
			return;
		}
		// WITH (PARTITIONS (value [TO value], ...))
		statement.c(); // WITH
		statement.c("(");
		statement.b("PARTITIONS");
		statement.c("(");
		// Each entry is either a single value or a min/max range. For example, (1 TO 3, 5) gives
		// (1, 3) and (5).
		partitions = new crb();
		while (true) {
			String minValue = parseValue(statement);
			if (statement.b().b("TO")) {
				statement.c();
				String maxValue = parseValue(statement);
				partitions.add(new NameValuePair(minValue, maxValue));
			} else {
				partitions.add(new NameValuePair(minValue));
			}
			if (!statement.b().b(",")) {
				break;
			}
			statement.c();
		}
		statement.c(")");
		statement.c(")");
	}
	
	private String parseValue(eub statement) 
	throws Exception {
		// Only Number tokens are accepted. The token is consumed only on success.
		dub token = statement.b();
		if (token.a()) {
			throw statement.a(TextUtil.format("Expected value but statement ended prematurely."));
		} else if (token.a == avb.Number) {
			statement.c();
			return token.b;		
		} else {
			throw statement.a(TextUtil.format("Unexpected token encountered: [{0}].", new Object[] { token.b }));			
		}
	}
}
