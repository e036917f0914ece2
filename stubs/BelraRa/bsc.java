package BelraRa;

/**
 * Stand-in for the script keyword statement bsc, whose work no project file shows.
 */
class bsc extends KeywordStatement {
	static final huc a = new huc("bsc", "rsb:bsc", "api:bsc", "arc:bsc");

	bsc(src element) {
		super(element);
	}
}
