package BelraRa;

/**
 * Writer of a statement's SQL text.
 */
public class yob {
	private final StringBuilder text = new StringBuilder();

	public void a(String sql) {
		this.text.append(sql);
	}

	@Override
	public String toString() {
		return this.text.toString();
	}
}
