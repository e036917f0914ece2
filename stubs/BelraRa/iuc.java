package BelraRa;

/**
 * Stand-in for the script keyword statement iuc, whose work no project file shows.
 */
class iuc extends KeywordStatement {
	static final huc a = new huc("iuc", "rsb:iuc", "api:iuc", "arc:iuc");

	iuc(src element) {
		super(element);
	}
}
