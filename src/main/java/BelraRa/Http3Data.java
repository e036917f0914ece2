/*
 * Wraps a raw byte payload as a binary message whose type is fixed to zero in the constructor; the
 * payload lives in the inherited body, and toString prints its length and display form.
 */
package BelraRa;

class Http3Data extends BinaryMessage {
    public Http3Data() {
        type = 0L;
    }

    public byte[] getPayload() {
        return body;
    }

    public void setPayload(byte[] data) {
        setBodyRaw(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("[Http3.Data] Length(" + body.length + "), Payload(" + Bytes.toDisplayString(body) + ")");

        return sb.toString();
    }
}
