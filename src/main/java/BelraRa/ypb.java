/*
 * Holds a JDBC PreparedStatement for code in this package.
 */
package BelraRa;

import java.sql.PreparedStatement;

/**
 * A prepared statement.
 */
public class ypb {
	final PreparedStatement statement;

	ypb(PreparedStatement statement) {
		this.statement = statement;
	}
}
