/*
 * Represents an HTTP/3 PUSH_PROMISE frame, type 5, whose body is a push ID followed by the encoded
 * field section. onBeforeWrite builds the body from those two fields, onBodyLoaded parses them
 * back in the same order, and toString prints length, push ID and field bytes.
 */
package BelraRa;

class PushPromiseFrame extends BinaryMessage {
   /**
    * Stays -1 until onBodyLoaded reads an ID from a body.
    */
   private long pushId = -1L;
   private byte[] encodedFieldSection;

   public PushPromiseFrame() {
      this.encodedFieldSection = Bytes.EMPTY;
      this.type = 5L;
   }

   public byte[] getEncodedFieldSection() {
      return this.encodedFieldSection;
   }

   @Override
   protected void onBeforeWrite() {
      // The payload is the push ID followed by the field section; onBodyLoaded() reads them back in the same
      // order.
      oaa writer = new oaa();
      writer.d(this.pushId);
      writer.d(this.encodedFieldSection);
      this.setBodyRaw(writer.g());
   }

   @Override
   protected void onBodyLoaded() {
      oaa reader = new oaa(this.body);
      this.pushId = reader.u();
      this.encodedFieldSection = reader.o(reader.f());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // body must already be set here, since its length is read.
      builder.append("[Http3.PushPromiseFrame] Length(" + this.body.length + "), PushId(" + this.pushId + "), EncodedFieldSection(" + Bytes.toDisplayString(this.encodedFieldSection) + ")");
      return builder.toString();
   }
}
