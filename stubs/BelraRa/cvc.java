package BelraRa;

/**
 * Stand-in for the script keyword statement cvc, whose work no project file shows.
 */
class cvc extends KeywordStatement {
	static final huc a = new huc("cvc", "rsb:cvc", "api:cvc", "arc:cvc");

	cvc(src element) {
		super(element);
	}
}
