package BelraRa;

import java.util.HashMap;
import java.util.Map;

/**
 * Value converters by the SQL type (java.sql.Types) of the values they take.
 */
public class vvd {
	private final Map<Integer, gxd> converters = new HashMap<Integer, gxd>();

	public vvd put(int sourceType, gxd converter) {
		this.converters.put(sourceType, converter);
		return this;
	}

	public gxd get(int sourceType) {
		return this.converters.get(sourceType);
	}
}
