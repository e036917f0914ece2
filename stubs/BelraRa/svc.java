package BelraRa;

/**
 * Stand-in for the script keyword statement svc, whose work no project file shows.
 */
class svc extends KeywordStatement {
	static final huc a = new huc("svc", "rsb:svc", "api:svc", "arc:svc");

	svc(src element) {
		super(element);
	}
}
