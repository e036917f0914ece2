/*
 * Checks that the converter turns a serial blob into an input stream of the same bytes and hands
 * back a plain string and null unchanged.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import javax.sql.rowset.serial.SerialBlob;
import org.junit.jupiter.api.Test;

class BlobStreamConverterTest {
	@Test
	void aBlobBecomesItsStreamAndOtherValuesStay() throws Exception {
		BlobStreamConverter converter = new BlobStreamConverter();
		Object stream = converter.a(new SerialBlob(new byte[] { 1, 2, 3 }), new exd());
		assertArrayEquals(new byte[] { 1, 2, 3 }, ((InputStream) stream).readAllBytes());
		assertEquals("text", converter.a("text", new exd()));
		assertNull(converter.a(null, new exd()));
	}

	@Test
	void aBlobThatCannotBeReadIsADriverError() throws Exception {
		// Freeing the blob makes reading it fail, which must surface as a DriverException with
		// code Blob2BinaryStreamCast.
		SerialBlob freed = new SerialBlob(new byte[] { 1 });
		freed.free();
		DriverException error = assertThrows(DriverException.class, () -> new BlobStreamConverter().a(freed, new exd()));
		assertEquals("Blob2BinaryStreamCast", error.getCode());
	}
}
