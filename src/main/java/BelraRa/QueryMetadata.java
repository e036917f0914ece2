package BelraRa;

/**
 * Fields are set once in the constructor. columns() returns the stored array itself, so a caller's
 * changes to it show through.
 */
public class QueryMetadata {
   private final vpb source;
   private final drb primary;
   private final drb secondary;
   private final csb[] columns;
   private final String name;

   public QueryMetadata(vpb source, drb primary, drb secondary, csb[] columns, String name) {
      this.source = source;
      this.primary = primary;
      this.secondary = secondary;
      this.columns = columns;
      this.name = name;
   }

   public String name() {
      return this.name;
   }

   public vpb source() {
      return this.source;
   }

   public drb primary() {
      return this.primary;
   }

   public drb secondary() {
      return this.secondary;
   }

   public csb[] columns() {
      return this.columns;
   }
}
