package BelraRa;

/**
 * Stand-in for the script keyword statement jtc, whose work no project file shows.
 */
class jtc extends KeywordStatement {
	static final huc b = new huc("jtc", "rsb:jtc", "api:jtc", "arc:jtc");

	jtc(src element) {
		super(element);
	}
}
