package BelraRa;

/**
 * Stand-in for the script keyword statement vsc, whose work no project file shows.
 */
class vsc extends KeywordStatement {
	static final huc a = new huc("vsc", "rsb:vsc", "api:vsc", "arc:vsc");

	vsc(src element) {
		super(element);
	}
}
