package BelraRa;

/**
 * Parsing steps that statements share.
 */
public class opc {
	/**
	 * Consumes a ';' that ends the statement.
	 */
	public static void a(wtb statement, eub parser) {
		if (parser.b().b(";")) {
			parser.c();
		}
	}

	/**
	 * Reads a table name: table, schema.table or catalog.schema.table, each part a word or a
	 * quoted name.
	 */
	public static ztb c(eub parser, fnb parent) throws DriverException {
		String[] parts = new String[3];
		int count = 0;
		do {
			if (count > 0) {
				parser.c();
			}
			dub token = parser.c();
			if (count == 3 || (token.a != avb.Identifier && token.a != avb.QuotedIdentifier)) {
				throw parser.a(TextUtil.format("Expected table name but found [{0}].", token.b));
			}
			parts[count++] = token.b;
		} while (parser.b().b("."));
		return ztb.a(count == 3 ? parts[0] : null, count >= 2 ? parts[count - 2] : null, parts[count - 1]);
	}
}
