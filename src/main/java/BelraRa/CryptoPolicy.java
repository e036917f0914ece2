package BelraRa;

import java.time.LocalDate;

/**
 * Which algorithms FIPS mode still allows.
 */
class CryptoPolicy {
	/**
	 * NIST SP 800-131A Rev. 2 allows Triple-DES encryption until the end of 2023.
	 */
	static boolean isTripleDesAllowed() {
		return LocalDate.now().isBefore(LocalDate.of(2024, 1, 1));
	}
}
