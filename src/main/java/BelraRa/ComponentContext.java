package BelraRa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What a component works in: its named parts ("settings" the connection settings, "table" the
 * table name, "fields", "urlbuilder", "pageprovider", "statestore", "metadata", "startpage"),
 * looked up without regard to case, and the rows it passes on.
 */
public class ComponentContext {
	private final Map<String, Object> parts = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
	private final List<DataRow> rows = new ArrayList<DataRow>();

	public void register(String name, Object part) {
		parts.put(name, part);
	}

	public Object lookup(String name) {
		return parts.get(name);
	}

	/**
	 * The read's metadata (a ReadMetadata), registered as "metadata".
	 */
	public Object getMetadata() {
		return lookup("metadata");
	}

	/**
	 * Runs a task in place of the request; its result becomes the rows.
	 */
	public void execute(EmptyResultTask task, ParameterList parameters) {
		rows.clear();
		rows.addAll(task.execute(parameters));
	}

	public List<DataRow> getRows() {
		return rows;
	}
}
