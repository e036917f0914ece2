package BelraRa;

import java.sql.ResultSet;

/**
 * Reads a result's rows: a() moves to the next row, b(column) gives a value of it (columns from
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

	public boolean a() throws Exception {
		return this.rows.next();
	}

	public Object b(int column) throws Exception {
		Object value = this.rows.getObject(column);
		gxd converter = this.converters == null ? null : this.converters.a(this.rows.getMetaData().getColumnType(column));
		return converter == null ? value : converter.a(value, this.context);
	}
}
