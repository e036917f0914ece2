package BelraRa;

/**
 * Stand-in for the script keyword statement mrc, whose work no project file shows.
 */
class mrc extends KeywordStatement {
	static final huc a = new huc("mrc", "rsb:mrc", "api:mrc", "arc:mrc");

	mrc(src element) {
		super(element);
	}
}
