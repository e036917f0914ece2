package BelraRa;

class PushPromiseFrame extends gu {
   private long pushId = -1L;
   private byte[] encodedFieldSection;

   public PushPromiseFrame() {
      this.encodedFieldSection = aja.bC;
      // Frame type 5 is the HTTP/3 PUSH_PROMISE type.
      this.a = 5L;
   }

   public byte[] getEncodedFieldSection() {
      return this.encodedFieldSection;
   }

   @Override
   protected void a() {
      // The payload is the push ID followed by the field section; b() reads them back in the same
      // order.
      oaa writer = new oaa();
      writer.d(this.pushId);
      writer.d(this.encodedFieldSection);
      this.c(writer.g());
   }

   @Override
   protected void b() {
      oaa reader = new oaa(this.b);
      this.pushId = reader.u();
      this.encodedFieldSection = reader.o(reader.f());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[Http3.PushPromiseFrame] Length(" + this.b.length + "), PushId(" + this.pushId + "), EncodedFieldSection(" + sla.q(this.encodedFieldSection) + ")");
      return builder.toString();
   }
}
