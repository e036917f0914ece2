package BelraRa;

/**
 * Stand-in for the script keyword statement otc, whose work no project file shows.
 */
class otc extends KeywordStatement {
	static final huc a = new huc("otc", "rsb:otc", "api:otc", "arc:otc");

	otc(src element) {
		super(element);
	}
}
