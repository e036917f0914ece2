package BelraRa;

/**
 * Stand-in for the script keyword statement jsc, whose work no project file shows.
 */
class jsc extends KeywordStatement {
	static final huc a = new huc("jsc", "rsb:jsc", "api:jsc", "arc:jsc");

	jsc(src element) {
		super(element);
	}
}
