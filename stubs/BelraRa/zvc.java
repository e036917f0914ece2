package BelraRa;

/**
 * Stand-in for the script keyword statement zvc, whose work no project file shows.
 */
class zvc extends KeywordStatement {
	static final huc a = new huc("zvc", "rsb:zvc", "api:zvc", "arc:zvc");

	zvc(src element) {
		super(element);
	}
}
