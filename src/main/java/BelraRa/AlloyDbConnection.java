package BelraRa;

import java.util.HashMap;

public class AlloyDbConnection extends hvd {
   public AlloyDbConnection(ynb db) {
      super(db);
   }

   @Override
   protected pbc a(String driverClass, String url, HashMap<String, String> properties) throws Exception {
      return pbc.c("cdata.jdbc.alloydb.AlloyDBDriver");
   }

   @Override
   public String p() {
      return "cdata.jdbc.alloydb.AlloyDBDriver";
   }

   /**
    * Accepts either the short alias or the full driver class name, as checked by TextUtil.equalsText. Names that
    * TextUtil.isEmpty flags are rejected first.
    */
   public static boolean accepts(String name) {
      return !TextUtil.isEmpty(name) && (TextUtil.equalsText(name, "alloydb") || TextUtil.equalsText(name, "cdata.jdbc.alloydb.AlloyDBDriver"));
   }
}
