package BelraRa;

/**
 * Names of the driver's own system tables, which no API serves.
 */
public class lub {
    /**
     * Whether the name is a system table's: "sys_" followed by its name, e.g. sys_tables.
     */
    public static boolean g(String tableName) {
        return TextUtil.startsWith(tableName, "sys_", true);
    }
}
