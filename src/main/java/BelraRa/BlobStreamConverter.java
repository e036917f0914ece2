package BelraRa;

import java.sql.Blob;

class BlobStreamConverter implements gxd {

    /**
     * Null stays null, a Blob becomes its binary stream, and any other value is returned as is.
     * Failures are rethrown as DriverException.
     */
    @Override
    public Object a(Object id, exd object) throws Exception {
        if (id == null) return null;
        try {
            if (id instanceof Blob) {
                return ((Blob) id).getBinaryStream();
            }
            return id;
        } catch (Exception ex) {
            throw new DriverException("Blob2BinaryStreamCast", ex.getMessage());
        }
    }
}
