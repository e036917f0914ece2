package BelraRa;

import java.sql.Blob;

class BlobStreamConverter implements gxd {

    /**
     * Null stays null, a Blob becomes its binary stream, and any other value is returned as is.
     * Failures are rethrown as DriverException.
     */
    @Override
    public Object a(Object value, exd context) throws Exception {
        if (value == null) return null;
        try {
            if (value instanceof Blob) {
                return ((Blob) value).getBinaryStream();
            }
            return value;
        } catch (Exception ex) {
            throw new DriverException("Blob2BinaryStreamCast", ex.getMessage());
        }
    }
}
