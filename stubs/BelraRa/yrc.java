package BelraRa;

/**
 * Stand-in for the script keyword statement yrc, whose work no project file shows. b is the flag
 * set by a(flag) (the factory sets it for an evc keyword with an op... parameter).
 */
class yrc extends KeywordStatement {
	static final huc a = new huc("yrc", "rsb:yrc", "api:yrc", "arc:yrc");
	boolean b;

	yrc(src element) {
		super(element);
	}

	void a(boolean flag) {
		this.b = flag;
	}
}
