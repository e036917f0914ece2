package BelraRa;

/**
 * A text that is built up and cleared.
 */
public class TextBuffer {
	private final StringBuilder text = new StringBuilder();

	public void clear() {
		this.text.setLength(0);
	}

	public String getText() {
		return this.text.toString();
	}
}
