package BelraRa;

import java.sql.ResultSet;

/**
 * Reads a result's rows: next() moves to the next row, get(column) gives a value of it (columns from
 * 1), converted by the converter for its column's SQL type when there is one.
 */
public class qwb {
	private final ResultSet rows;
	private final vvd converters;
	private final exd context;

	qwb(ResultSet rows, vvd converters, exd context) {
		this.rows = rows;
		this.converters = converters;
		this.context = context;
	}

	public boolean next() throws Exception {
		return this.rows.next();
	}

	public Object get(int column) throws Exception {
		Object value = this.rows.getObject(column);
		gxd converter = this.converters == null ? null : this.converters.get(this.rows.getMetaData().getColumnType(column));
		return converter == null ? value : converter.a(value, this.context);
	}
}
