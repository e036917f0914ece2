package BelraRa;

/**
 * Stand-in for the script keyword statement uvc, whose work no project file shows.
 */
class uvc extends KeywordStatement {
	static final huc d = new huc("uvc", "rsb:uvc", "api:uvc", "arc:uvc");

	uvc(src element) {
		super(element);
	}
}
