package BelraRa;

public class DeleteRequest extends ref {
	@Override
	public void e() throws vse {
		if (this.r != null) {
			if (yjf.c(this.r.a("other:isAdminApi"), false)) {
				this.j.a(new tte(), this.m);
				this.x = null;
				return;
			}

			this.u = !yjf.I(this.r.a("other:updateDeletexpath")) ? this.r.a("other:updateDeletexpath") : "/";
		}

		String[] params = this.deleteParams();
		// Only columns with non-empty values are used, and quotes are doubled. E.g. Id=5 and
		// Name=a'b give " WHERE Id = '5' AND Name = 'a''b'". No criteria throws 393219.
		StringBuilder criteria = new StringBuilder(" WHERE ");
		boolean first = true;

		for (int i = 0; i < params.length; i++) {
			String column = yjf.ad(params[i]);
			String value = pvb.a((csb) this.l.r().ad_(), column);
			if (!yjf.I(value)) {
				if (!first) {
					criteria.append(" AND ");
				}

				criteria.append(column).append(" = '").append(value.replace("'", "''")).append("'");
				first = false;
			}
		}

		if (first) {
			throw eue.a(393219, "No valid delete criteria provided for table " + this.p, new Object[0]);
		}
		
		zse[] matches = gff.a("SELECT * FROM [" + this.p + "]" + criteria, this.k);
		// The request goes ahead only if a matching row exists. Otherwise x is cleared and rff.a
		// is called with 0.
		if (matches.length > 0) {
			this.D = true;
			this.v.h();
			this.s = this.q + this.v.m();
		} else {
			this.x = null;
			rff.a(this.j, 0);
		}
	}

	@Override
	public void a(ddd batch) throws vse {
		zse[] rows;
		try {
			rows = this.B.c(ztb.b(this.C).a());
		} catch (Exception e) {
			throw kgb.a(e, new mnb(yjf.a(e)));
		}

		String[] params = this.deleteParams();
		// The key column defaults to the first param, but a param named Id takes precedence.
		String keyColumn = params[0];

		for (String param : params) {
			if (yjf.m(yjf.ad(param), "Id")) {
				keyColumn = yjf.ad(param);
				break;
			}
		}

		if (rows != null && rows.length > 0) {
			StringBuilder keyList = new StringBuilder();

			for (int i = 0; i < rows.length; i++) {
				if (i > 0) {
					keyList.append(",");
				}

				keyList.append("'").append(String.valueOf(rows[i].a(keyColumn)).replace("'", "''")).append("'");
			}

			zse[] existing = gff.a("SELECT " + keyColumn + " FROM [" + this.p + "] WHERE " + keyColumn + " IN (" + keyList + ")",
					this.k);
			StringBuilder existingKeys = new StringBuilder();

			for (int i = 0; i < existing.length; i++) {
				if (existingKeys.length() > 0) {
					existingKeys.append(",");
				}

				existingKeys.append(existing[i].a(keyColumn));
			}

			// Only keys still present in the table go into the URL, e.g. q + "/v3/" + path +
			// "?id:in=1,2". The version comes from cudApiVersion, then apiVersion, then 3. Each
			// key gets a success row.
			if (existingKeys.length() > 0) {
				String deletePath = this.r.a("other:delete");
				int apiVersion = yjf.a(this.r.a("other:cudApiVersion"),
						yjf.a(this.r.a("other:apiVersion"), 3));
				String deleteName = this.o.a(keyColumn).a("other:deleteName");
				if (yjf.I(deleteName)) {
					deleteName = "id:in";
				}

				this.s = this.q + "/v" + apiVersion + "/" + deletePath + "?" + deleteName + "=" + existingKeys;

				for (String key : yjf.q(existingKeys.toString(), ",")) {
					zse result = ftd.a();
					result.a("success", "true");
					result.a(keyColumn, key);
					this.a.add(result);
				}

				return;
			}

			this.x = null;
		}

	}

	@Override
	public void b(zse row) throws vse {
		// For categories, rows whose success is above 0 are kept in y.
		if (yjf.m(this.p, "categories") && yjf.a(row.a("success"), 0) > 0) {
			this.y.add(row);
		}

	}

	@Override
	public void c(zse row) throws vse {
	}

	private String[] deleteParams() {
		return yjf.q(yjf.j(this.r.a("other:deleteParams"), "Id"), ",");
	}
}
