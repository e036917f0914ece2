package BelraRa;

/**
 * Stand-in for the script keyword statement ltc, whose work no project file shows.
 */
class ltc extends KeywordStatement {
	static final huc a = new huc("ltc", "rsb:ltc", "api:ltc", "arc:ltc");

	ltc(src element) {
		super(element);
	}
}
