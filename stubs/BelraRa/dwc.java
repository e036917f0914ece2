package BelraRa;

/**
 * Stand-in for the script keyword statement dwc, whose work no project file shows.
 */
class dwc extends KeywordStatement {
	static final huc a = new huc("dwc", "rsb:dwc", "api:dwc", "arc:dwc");

	dwc(src element) {
		super(element);
	}
}
