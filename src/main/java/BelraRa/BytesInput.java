/*
 * Reads bytes in order from one array; position holds the index of the last byte read, so it
 * starts at -1 and a() gives the count of bytes still unread.
 */
package BelraRa;

import java.io.IOException;

public class BytesInput extends nse {
   private static byte[] EMPTY = new byte[0];
   private byte[] buffer;
   private int position;
   private int limit;
   private int markPos = -1;

   public BytesInput(byte[] data) {
      this.position = -1;
      if (data != null) {
         this.buffer = data;
         this.limit = data.length;
      } else {
         // A null array is treated as empty, so a() gives 0 and b() gives false.
         this.buffer = EMPTY;
         this.limit = 0;
      }

   }

   @Override
   public int a() throws IOException {
      return this.limit - (this.position + 1);
   }

   @Override
   public boolean b() throws IOException {
      return this.position + 1 < this.limit;
   }

   @Override
   public int c() throws IOException {
      // Masking with 255 turns a byte such as -1 into 255, so results stay in 0 to 255.
      return 255 & this.buffer[++this.position];
   }

   @Override
   public int a(byte[] dest, int offset, int length) throws IOException {
      System.arraycopy(this.buffer, this.position + 1, dest, offset, length);
      this.position += length;
      return length;
   }
}
