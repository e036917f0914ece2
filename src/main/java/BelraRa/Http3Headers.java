package BelraRa;

class Http3Headers extends gu {

    public Http3Headers() {
        super();
        a = 1L;
    }

    public byte[] getBytes() {
        return b;
    }

    public void setBytes(byte[] payload) {
        setBodyRaw(payload);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Reads b.length, so b must be non-null when the object is printed.
        sb.append("[Http3.Headers] Length(" + b.length + "), EncodedFieldSection(" + sla.q(b) + ")");
        return sb.toString();
    }
}
