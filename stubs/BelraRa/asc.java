package BelraRa;

/**
 * Stand-in for the script keyword statement asc, whose work no project file shows.
 */
class asc extends KeywordStatement {
	static final huc a = new huc("asc", "rsb:asc", "api:asc", "arc:asc");

	asc(src element) {
		super(element);
	}
}
