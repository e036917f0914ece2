package BelraRa;

/**
 * One read or write of a component's property by name: a write carries its value as text, a read
 * carries none (null).
 */
public class PropertyRequest {
	final String name;
	private final String value;

	public PropertyRequest(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/** Whether this is about the given property; names compare ignoring case. */
	public boolean isNamed(String propertyName) {
		return TextUtil.equalsText(name, propertyName);
	}

	public boolean isRead() {
		return value == null;
	}

	public String getString() {
		return value;
	}

	/** "true" in any case is true; any other text is false. */
	public boolean getBoolean() {
		return Boolean.parseBoolean(value);
	}

	public int getInt() {
		return Integer.parseInt(value.trim());
	}
}
