package BelraRa;

/**
 * Stand-in for the script keyword statement jvc, whose work no project file shows.
 */
class jvc extends KeywordStatement {
	static final huc a = new huc("jvc", "rsb:jvc", "api:jvc", "arc:jvc");

	jvc(src element) {
		super(element);
	}
}
