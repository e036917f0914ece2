package BelraRa;

/**
 * The result of running a statement: an update count.
 */
public class tob {
	private final int updateCount;

	tob(int updateCount) {
		this.updateCount = updateCount;
	}

	public int getUpdateCount() {
		return this.updateCount;
	}
}
