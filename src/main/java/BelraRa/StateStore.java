package BelraRa;

import java.util.concurrent.ConcurrentHashMap;

/**
 * State that a read keeps by name between pages, such as the last queued page token.
 */
public class StateStore {
	private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<String, Object>();

	public void save(String name, Object value) {
		values.put(name, value);
	}

	public Object load(String name) {
		return values.get(name);
	}
}
