/*
 * Holds a query's source, two select items, column expressions and name, all fixed at construction
 * and read back through accessors; the columns array is returned as given, not copied.
 */
package BelraRa;

public class QueryMetadata {
   private final vpb source;
   private final SelectItem primary;
   private final SelectItem secondary;
   private final Expression[] columns;
   private final String name;

   public QueryMetadata(vpb source, SelectItem primary, SelectItem secondary, Expression[] columns, String name) {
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

   public SelectItem primary() {
      return this.primary;
   }

   public SelectItem secondary() {
      return this.secondary;
   }

   public Expression[] columns() {
      return this.columns;
   }
}
