/*
 * Turns a SQL DELETE on a REST-backed table into an HTTP request. buildRequest takes the
 * delete-key columns from other:deleteParams (default Id), reads their values from the WHERE
 * clause, runs a SELECT on the connection, and sets the request URL only when a row matches; the
 * admin-API case and the no-match case clear httpMethod so no request goes out. buildBatchRequest
 * reads queued rows from the temp table, keeps only keys still present in the table, and sends
 * them all in one URL while recording a success row per key. processRow passes rows on only for
 * the categories table.
 */
package BelraRa;

public class DeleteRequest extends BaseJsonRequest {
	@Override
	public void buildRequest() throws DriverException {
		if (this.tableInfo != null) {
			if (TextUtil.toBoolean(this.tableInfo.getProperty("other:isAdminApi"), false)) {
				this.context.execute(new EmptyResultTask(), this.parameters);
				this.httpMethod = null;
				return;
			}

			// Falls back to "/" when no path for the delete answer is configured.
			this.responsePath = !TextUtil.isEmpty(this.tableInfo.getProperty("other:updateDeletexpath")) ? this.tableInfo.getProperty("other:updateDeletexpath") : "/";
		}

		String[] params = this.deleteParams();
		StringBuilder criteria = new StringBuilder(" WHERE ");
		boolean first = true;

		// Columns with no value in the WHERE clause are skipped; with params "Id,Sku" and a value
		// 5 found only for Id, criteria becomes " WHERE Id = '5'".
		for (int i = 0; i < params.length; i++) {
			String column = TextUtil.cleanValue(params[i]);
			String value = ExpressionUtil.findColumnValue(this.statement.getWhereClause(), column);
			if (!TextUtil.isEmpty(value)) {
				if (!first) {
					criteria.append(" AND ");
				}

				// Single quotes are doubled, so a value like O'Brien stays one quoted literal in
				// the SELECT.
				criteria.append(column).append(" = '").append(value.replace("'", "''")).append("'");
				first = false;
			}
		}

		// first is still true only when no delete column had a value in the WHERE clause.
		if (first) {
			throw ErrorFactory.create(393219, ErrorSource.DATA_SOURCE, "No valid delete criteria provided for table " + this.tableName);
		}
		
		DataRow[] matches = gff.a("SELECT * FROM [" + this.tableName + "]" + criteria, this.connection);
		// The request goes ahead only if a matching row exists. Otherwise httpMethod is cleared and
		// rff.a is called with 0.
		if (matches.length > 0) {
			this.rowMatched = true;
			this.requestUrl = this.baseUrl + this.urlBuilder.buildRequestPath();
		} else {
			this.httpMethod = null;
			rff.a(this.context, 0);
		}
	}

	@Override
	public void buildBatchRequest(ddd batch) throws DriverException {
		DataRow[] rows;
		try {
			rows = this.tempStore.getRows(ztb.b(this.tempTableName).a());
		} catch (Exception e) {
			throw ErrorFactory.wrap(e, ErrorSource.DATA_SOURCE);
		}

		String[] params = this.deleteParams();
		// The first parameter is the key unless some parameter cleans to Id, compared without
		// regard to case.
		String keyColumn = params[0];

		for (String param : params) {
			if (TextUtil.equalsIgnoreCase(TextUtil.cleanValue(param), "Id")) {
				keyColumn = TextUtil.cleanValue(param);
				break;
			}
		}

		// With no queued rows nothing is built and httpMethod is left unchanged.
		if (rows != null && rows.length > 0) {
			StringBuilder keyList = new StringBuilder();

			for (int i = 0; i < rows.length; i++) {
				if (i > 0) {
					keyList.append(",");
				}

				keyList.append("'").append(String.valueOf(rows[i].getValue(keyColumn)).replace("'", "''")).append("'");
			}

			DataRow[] existing = gff.a("SELECT " + keyColumn + " FROM [" + this.tableName + "] WHERE " + keyColumn + " IN (" + keyList + ")",
					this.connection);
			StringBuilder existingKeys = new StringBuilder();

			for (int i = 0; i < existing.length; i++) {
				if (existingKeys.length() > 0) {
					existingKeys.append(",");
				}

				existingKeys.append(existing[i].getValue(keyColumn));
			}

			// Only keys still present in the table go into the URL, e.g. baseUrl + "/v3/" + deletePath +
			// "?id:in=1,2". The version comes from cudApiVersion, then apiVersion, then 3. Each
			// key gets a success row.
			if (existingKeys.length() > 0) {
				String deletePath = this.tableInfo.getProperty("other:delete");
				int apiVersion = TextUtil.toInt(this.tableInfo.getProperty("other:cudApiVersion"),
						TextUtil.toInt(this.tableInfo.getProperty("other:apiVersion"), 3));
				String deleteName = this.columns.getColumn(keyColumn).getProperty("other:deleteName");
				if (TextUtil.isEmpty(deleteName)) {
					deleteName = "id:in";
				}

				this.requestUrl = this.baseUrl + "/v" + apiVersion + "/" + deletePath + "?" + deleteName + "=" + existingKeys;

				for (String key : TextUtil.split(existingKeys.toString(), ",")) {
					DataRow result = new DataRow();
					result.setValue("success", "true");
					result.setValue(keyColumn, key);
					this.context.getRows().add(result);
				}

				return;
			}

			// None of the queued keys is still in the table, so no request is sent.
			this.httpMethod = null;
		}

	}

	@Override
	public void processRow(DataRow row) throws DriverException {
		// For categories, rows whose success is above 0 are passed on.
		if (TextUtil.equalsIgnoreCase(this.tableName, "categories") && TextUtil.toInt(row.getValue("success"), 0) > 0) {
			this.context.getRows().add(row);
		}

	}

	@Override
	public void onRowRead(DataRow row) throws DriverException {
	}

	private String[] deleteParams() {
		return TextUtil.split(TextUtil.firstNonEmpty(this.tableInfo == null ? null : this.tableInfo.getProperty("other:deleteParams"), "Id"), ",");
	}
}
