package BelraRa;

/**
 * Builds a statement's result tob from the statement's log and result name; an update count is
 * the only result built so far.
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
