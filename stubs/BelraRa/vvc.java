package BelraRa;

/**
 * Stand-in for the script keyword statement vvc, whose work no project file shows.
 */
class vvc extends KeywordStatement {
	static final huc a = new huc("vvc", "rsb:vvc", "api:vvc", "arc:vvc");

	vvc(src element) {
		super(element);
	}
}
