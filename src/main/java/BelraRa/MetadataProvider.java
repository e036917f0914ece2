package BelraRa;

/**
 * Gives a table's columns.
 */
public interface MetadataProvider {
	TableMetadata getTableMetadata(String tableName);
}
