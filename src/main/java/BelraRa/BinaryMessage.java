package BelraRa;

/**
 * Type-tagged message. It writes its type, its body's length and then its body. read decodes a
 * type and a length before the body.
 */
class BinaryMessage
{
  protected long type = 0L;

  protected byte[] body = Bytes.EMPTY;

  public long getType()
  {
    return type;
  }

  public void writeTo(oaa output)
  {
    onBeforeWrite();
    output.d(type);
    output.d(body.length);
    output.d(body);
  }

  public void setBody(byte[] bs)
  {
    body = Bytes.copy(bs);
    if (body.length > 0) onBodyLoaded();
  }

  protected void onBeforeWrite() {}

  protected void onBodyLoaded() {}

  protected void setBodyRaw(byte[] bs)
  {
    if (bs == null) body = Bytes.EMPTY;
    body = Bytes.copy(bs);
  }

  public static BinaryMessage read(oaa input)
  {
    // When the header or body is incomplete, the position is restored to start and null is
    // returned. This leaves the bytes for a later call.
    while (true)
    {
      if (input.b() < 2) return null;
      int length = -1;
      int type = -1;
      int start = input.c();
      try
      {
        type = (int) input.u();
        length = Math.toIntExact(input.u());
      }
      catch (Exception exception)
      {
        input.e(start);
        return null;
      }
      if (input.f() < length)
      {
        input.e(start);
        return null;
      }
      BinaryMessage binarymessage;
      switch(type)
      {
      case 0:
        binarymessage = new Http3Data();
        break;
      case 1:
        binarymessage = new Http3Headers();
        break;
      case 3:
        binarymessage = new Http3CancelPush();
        break;
      case 4:
        binarymessage = new Http3Settings();
        break;
      case 5:
        binarymessage = new PushPromiseFrame();
        break;
      case 7:
        binarymessage = new Http3GoAway();
        break;
      case 13:
        binarymessage = new Http3MaxPushId();
        break;
      default:
          {
            // Unknown type: skip its payload and read the next one.
            if (length > 0) input.o(length);
            // The consumed bytes are cleared before the next one is read, so each skipped message
            // is dropped from input.
            input.a(0, input.c());
            input.e();
            continue;
          }
      }
      binarymessage.setBody(input.o(length));
      input.a(0, input.c());
      input.e();
      return binarymessage;
    }
  }
}
