package BelraRa;

/**
 * Stand-in for the script keyword statement btc, whose work no project file shows.
 */
class btc extends KeywordStatement {
	static final huc a = new huc("btc", "rsb:btc", "api:btc", "arc:btc");

	btc(src element) {
		super(element);
	}
}
