package BelraRa;

import java.util.ArrayList;
import java.util.List;

/**
 * A task run in place of a request whose result is empty, such as a read of an admin-API table.
 */
public class EmptyResultTask {
	public List<DataRow> execute(ParameterList parameters) {
		return new ArrayList<DataRow>();
	}
}
