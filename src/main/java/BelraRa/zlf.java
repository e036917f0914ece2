package BelraRa;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the store API; w() holds its values by name.
 */
public class zlf {
	private final Map<String, String> values = new HashMap<String, String>();

	public Map<String, String> w() {
		return this.values;
	}
}
