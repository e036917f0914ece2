package BelraRa;

/**
 * Stand-in for the script keyword statement mvc, whose work no project file shows.
 */
class mvc extends KeywordStatement {
	static final huc a = new huc("mvc", "rsb:mvc", "api:mvc", "arc:mvc");

	mvc(src element) {
		super(element);
	}
}
