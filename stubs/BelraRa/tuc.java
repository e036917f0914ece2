package BelraRa;

/**
 * Stand-in for the script keyword statement tuc, whose work no project file shows.
 */
class tuc extends KeywordStatement {
	static final huc a = new huc("tuc", "rsb:tuc", "api:tuc", "arc:tuc");

	tuc(src element) {
		super(element);
	}
}
