package cdata.jdbc.alloydb;

/**
 * Stand-in for the AlloyDB JDBC driver class that AlloyDbConnection names (another product's):
 * it is the served PostgreSQL JDBC driver under that name, taking jdbc:postgresql: URLs.
 */
public class AlloyDBDriver extends org.postgresql.Driver {
}
