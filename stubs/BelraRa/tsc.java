package BelraRa;

/**
 * Stand-in for the script keyword statement tsc, whose work no project file shows.
 */
class tsc extends KeywordStatement {
	static final huc a = new huc("tsc", "rsb:tsc", "api:tsc", "arc:tsc");

	tsc(src element) {
		super(element);
	}
}
