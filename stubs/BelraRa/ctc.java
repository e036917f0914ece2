package BelraRa;

/**
 * Stand-in for the script keyword statement ctc, whose work no project file shows.
 */
class ctc extends KeywordStatement {
	static final huc a = new huc("ctc", "rsb:ctc", "api:ctc", "arc:ctc");

	ctc(src element) {
		super(element);
	}
}
