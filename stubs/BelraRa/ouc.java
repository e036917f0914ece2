package BelraRa;

/**
 * Stand-in for the script keyword statement ouc, whose work no project file shows.
 */
class ouc extends KeywordStatement {
	static final huc a = new huc("ouc", "rsb:ouc", "api:ouc", "arc:ouc");

	ouc(src element) {
		super(element);
	}
}
