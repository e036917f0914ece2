package BelraRa;

import java.util.Map;
import java.util.TreeMap;

/**
 * What a request is made with: the connection settings and its options (such as "adminapi"),
 * looked up without regard to case.
 */
public class RequestInfo {
	private final use connectionInfo;
	private final Map<String, String> options = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

	public RequestInfo(use connectionInfo, Map<String, String> options) {
		this.connectionInfo = connectionInfo;
		this.options.putAll(options);
	}

	public use getConnectionInfo() {
		return this.connectionInfo;
	}

	public String getOption(String name) {
		return this.options.get(name);
	}
}
