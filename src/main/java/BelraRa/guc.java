package BelraRa;

/**
 * Makes sure an element's statement is made before its children's, so it can take them.
 */
class guc {
	static void a(src element) throws rvc {
		if (element != null) {
			StatementParserFactory.createParser(element);
		}
	}
}
