package BelraRa;

import java.util.Map;
import java.util.TreeMap;

/**
 * Part of an operation call, held by CallOperationRequest: text parameters by name, looked up
 * without regard to case.
 */
public class ParameterList {
	private final Map<String, String> values = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

	public void setParameter(String name, String value) {
		values.put(name, value);
	}

	public String getParameter(String name) {
		return values.get(name);
	}
}
