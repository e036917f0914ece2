package BelraRa;

/**
 * Stand-in for the script keyword statement evc, whose work no project file shows.
 */
class evc extends KeywordStatement {
	static final huc a = new huc("evc", "rsb:evc", "api:evc", "arc:evc");

	evc(src element) {
		super(element);
	}
}
