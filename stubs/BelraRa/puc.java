package BelraRa;

/**
 * Stand-in for the script keyword statement puc, whose work no project file shows.
 */
class puc extends KeywordStatement {
	static final huc a = new huc("puc", "rsb:puc", "api:puc", "arc:puc");

	puc(src element) {
		super(element);
	}
}
