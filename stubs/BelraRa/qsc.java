package BelraRa;

/**
 * Stand-in for the script keyword statement qsc, whose work no project file shows.
 */
class qsc extends KeywordStatement {
	static final huc a = new huc("qsc", "rsb:qsc", "api:qsc", "arc:qsc");

	qsc(src element) {
		super(element);
	}
}
