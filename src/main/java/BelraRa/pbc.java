package BelraRa;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A JDBC driver, loaded by its class name.
 */
public class pbc {
	private final Driver driver;

	private pbc(Driver driver) {
		this.driver = driver;
	}

	public static pbc c(String className) throws Exception {
		return new pbc((Driver) Class.forName(className).getDeclaredConstructor().newInstance());
	}

	/**
	 * Opens a connection to the URL; a URL that the driver does not take is an error.
	 */
	public Connection connect(String url, Properties info) throws SQLException {
		Connection connection = this.driver.connect(url, info);
		if (connection == null) {
			throw new SQLException("The driver " + this.driver.getClass().getName() + " does not take the URL " + url);
		}
		return connection;
	}
}
