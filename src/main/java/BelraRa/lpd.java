package BelraRa;

/**
 * Builds a statement's result tob: an update count. It is made with
 * the statement's log and result name, which an update count does not use.
 */
public class lpd {
	private int updateCount;

	public lpd(LogWriter log, String name) {
	}

	/**
	 * Sets the update count.
	 */
	public lpd a(int count) {
		this.updateCount = count;
		return this;
	}

	public tob b() {
		return new tob(this.updateCount);
	}
}
