package BelraRa;

/**
 * Stand-in for the script keyword statement awc, whose work no project file shows.
 */
class awc extends KeywordStatement {
	static final huc a = new huc("awc", "rsb:awc", "api:awc", "arc:awc");

	awc(src element) {
		super(element);
	}
}
