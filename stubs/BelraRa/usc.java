package BelraRa;

/**
 * Stand-in for the script keyword statement usc, whose work no project file shows.
 */
class usc extends KeywordStatement {
	static final huc a = new huc("usc", "rsb:usc", "api:usc", "arc:usc");

	usc(src element) {
		super(element);
	}
}
