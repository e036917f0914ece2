package BelraRa;

/**
 * Stand-in for the script keyword statement ewc, whose work no project file shows.
 */
class ewc extends KeywordStatement {
	static final huc a = new huc("ewc", "rsb:ewc", "api:ewc", "arc:ewc");

	ewc(src element) {
		super(element);
	}
}
