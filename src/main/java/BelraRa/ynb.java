package BelraRa;

import java.util.HashMap;

/**
 * The database that a data access works on: its connection properties (url, user, password ...).
 */
public class ynb {
	final HashMap<String, String> properties;

	public ynb(HashMap<String, String> properties) {
		this.properties = properties;
	}
}
