package BelraRa;

/**
 * Stand-in for the script keyword statement pvc, whose work no project file shows.
 */
class pvc extends KeywordStatement {
	static final huc a = new huc("pvc", "rsb:pvc", "api:pvc", "arc:pvc");

	pvc(src element) {
		super(element);
	}
}
