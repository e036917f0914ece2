package BelraRa;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A write statement on one table: INSERT, UPDATE or DELETE, its WHERE condition and the column
 * values it sets.
 */
public class SqlStatement implements RestRequestBuilder.Statement {
	private final StatementType operationType;
	private final Expression whereClause;
	private final Map<String, String> values;

	public SqlStatement(StatementType operationType, Expression whereClause, Map<String, String> values) {
		this.operationType = operationType;
		this.whereClause = whereClause;
		this.values = new LinkedHashMap<String, String>(values);
	}

	public StatementType getOperationType() {
		return this.operationType;
	}

	@Override
	public Expression getWhereClause() {
		return this.whereClause;
	}

	/**
	 * The values by column name, in the order given.
	 */
	public Map<String, String> getValues() {
		return this.values;
	}
}
