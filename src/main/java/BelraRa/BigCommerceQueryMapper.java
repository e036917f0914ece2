package BelraRa;

import java.util.EnumMap;
import java.util.Map;

/**
 * Which mapping turns the answer to a statement of each type into rows.
 */
public class BigCommerceQueryMapper {
	private final Map<StatementType, Class<? extends JsonColumnMapping>> mappings = new EnumMap<StatementType, Class<? extends JsonColumnMapping>>(StatementType.class);

	public void register(Class<? extends JsonColumnMapping> mapping, StatementType type) {
		this.mappings.put(type, mapping);
	}

	/**
	 * A new mapping of the type registered for the statement type; null when none is.
	 */
	public JsonColumnMapping createMapping(StatementType type) throws DriverException {
		try {
			return this.mappings.containsKey(type) ? this.mappings.get(type).getDeclaredConstructor().newInstance() : null;
		} catch (ReflectiveOperationException e) {
			throw ErrorFactory.wrap(e, ErrorSource.DATA_SOURCE);
		}
	}
}
