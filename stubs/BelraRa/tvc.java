package BelraRa;

/**
 * Stand-in for the script keyword statement tvc, whose work no project file shows.
 */
class tvc extends KeywordStatement {
	static final huc a = new huc("tvc", "rsb:tvc", "api:tvc", "arc:tvc");

	tvc(src element) {
		super(element);
	}
}
