/*
 * Checks normalizeHashName: SHA256 and a dotted identifier both give sha-256, SHA-1 gives sha1,
 * null gives an empty string, and an unknown name throws CryptoException with code 1099.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TextUtilTest {

	@Test
	void normalizeHashNameGivesOneSpellingAndRejectsOthers() {
		assertEquals("sha-256", TextUtil.normalizeHashName("SHA256"));
		assertEquals("sha-256", TextUtil.normalizeHashName("2.16.840.1.101.3.4.2.1"));
		assertEquals("sha1", TextUtil.normalizeHashName("SHA-1"));
		assertEquals("", TextUtil.normalizeHashName(null));
		CryptoException error = assertThrows(CryptoException.class, () -> TextUtil.normalizeHashName("whirlpool"));
		assertEquals(1099, error.getCode());
	}
}
