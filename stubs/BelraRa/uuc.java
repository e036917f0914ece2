package BelraRa;

/**
 * Stand-in for the script keyword statement uuc, whose work no project file shows.
 */
class uuc extends KeywordStatement {
	static final huc a = new huc("uuc", "rsb:uuc", "api:uuc", "arc:uuc");

	uuc(src element) {
		super(element);
	}
}
