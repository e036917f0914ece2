package BelraRa;

/**
 * Stand-in for the script keyword statement ktc, whose work no project file shows.
 */
class ktc extends KeywordStatement {
	static final huc a = new huc("ktc", "rsb:ktc", "api:ktc", "arc:ktc");

	ktc(src element) {
		super(element);
	}
}
