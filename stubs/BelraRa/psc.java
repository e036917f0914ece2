package BelraRa;

/**
 * Stand-in for the script keyword statement psc, whose work no project file shows.
 */
class psc extends KeywordStatement {
	static final huc a = new huc("psc", "rsb:psc", "api:psc", "arc:psc");

	psc(src element) {
		super(element);
	}
}
