/*
 * Checks that StoreContextHandler reads StoreID from the settings and puts stores/abc under the
 * request's context entry.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StoreContextHandlerTest {
	@Test
	void putsTheStoreInTheRequestContext() throws Exception {
		use settings = new use();
		settings.setProperty("StoreID", "abc");
		zlf request = new zlf();
		new StoreContextHandler().a(settings, request);
		assertEquals("stores/abc", request.w().get("context"));
	}
}
