package BelraRa;

/**
 * Stand-in for the script keyword statement zrc, whose work no project file shows.
 */
class zrc extends KeywordStatement {
	static final huc a = new huc("zrc", "rsb:zrc", "api:zrc", "arc:zrc");

	zrc(src element) {
		super(element);
	}
}
