/*
 * Handles the OAuth reset statement: the flags in the statement's rtb choose which of two methods
 * runs on the connection's ihd handler. For the CREDENTIALS mode it walks the xnb chain and calls
 * b() on each jwb, logging any failure at level 2 without stopping the walk; the result is built
 * with 0.
 */
package BelraRa;

public class ResetOAuthStatement extends qqd {
   public ResetOAuthStatement() {
   }

   @Override
   public tob b() throws Exception {
      rtb resetInfo = this.h.A();
      ihd oauthHandler = ((wwb)this.c_2).aj();
      if (oauthHandler != null) {
         if (resetInfo.b()) {
            oauthHandler.a();
         } else if (resetInfo.d()) {
            oauthHandler.b();
         }
      }

      if (TextUtil.equalsIgnoreCase(resetInfo.e(), "CREDENTIALS")) {
         // d() gives the next connection in the chain, and null ends the walk.
         for(xnb connection = this.s(); connection != null; connection = connection.d()) {
            if (connection instanceof jwb) {
               try {
                  ((jwb)connection).b();
                  if (oauthHandler != null && oauthHandler instanceof khd) {
                     oauthHandler.b();
                  }
               } catch (Exception e) {
                  this.b.a(jif.g, TextUtil.format("Parameter: {0}", new Object[]{"ResetOAuth failed. Error:" + TextUtil.errorMessage(e)}), 2);
               }
            }
         }
      }

      return (new lpd(this.b, (String)null)).a(0).b();
   }
}
