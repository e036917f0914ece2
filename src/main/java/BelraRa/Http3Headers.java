package BelraRa;

class Http3Headers extends BinaryMessage {

    public Http3Headers() {
        super();
        type = 1L;
    }

    public byte[] getBytes() {
        return body;
    }

    public void setBytes(byte[] payload) {
        setBodyRaw(payload);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Reads body.length, so body must be non-null when the object is printed.
        sb.append("[Http3.Headers] Length(" + body.length + "), EncodedFieldSection(" + Bytes.toDisplayString(body) + ")");
        return sb.toString();
    }
}
