package BelraRa;

/**
 * Stand-in for the script keyword statement mtc, whose work no project file shows.
 */
class mtc extends KeywordStatement {
	static final huc a = new huc("mtc", "rsb:mtc", "api:mtc", "arc:mtc");

	mtc(src element) {
		super(element);
	}
}
