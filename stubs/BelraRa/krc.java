package BelraRa;

/**
 * Stand-in for the script keyword statement krc, made for a keyword the script defines itself (rtc),
 * whose work no project file shows.
 */
class krc extends KeywordStatement {
	krc(src element) {
		super(element);
	}
}
