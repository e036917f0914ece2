package BelraRa;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One AES block, encrypted in place with the JDK's AES.
 */
class AesCipher {
	/**
	 * Encrypts the first 16 bytes of block with the key; the JDK derives the rounds from the key's
	 * length.
	 */
	static void encryptBlock(byte[] block, byte[] roundKeys, int rounds) throws CryptoException {
		try {
			Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
			aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(roundKeys, "AES"));
			aes.doFinal(block, 0, 16, block, 0);
		} catch (Exception e) {
			throw new CryptoException(CryptoException.describe(e));
		}
	}
}
