/*
 * Checks how a connection state merges a configuration's properties, when it hands a snapshot of
 * them back to that configuration, how its driver-config-only flag is set, and that setting a
 * configuration stamps a last-used time.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ConnectionStateTest {
	/**
	 * Builds a raw Hashtable from alternating key and value arguments, so it needs an even number
	 * of them.
	 */
	private static Hashtable table(String... pairs) {
		Hashtable table = new Hashtable();
		for (int i = 0; i < pairs.length; i += 2) {
			table.put(pairs[i], pairs[i + 1]);
		}
		return table;
	}

	@Test
	void loadConfigMergesPropertiesAndHandsBackTheSnapshot() {
		ConnectionState state = new ConnectionState("jdbc:h2:mem:");
		state.a("kept", "1");
		zyb config = new zyb("u", "p", table("driverconfigonly", "TRUE", "added", "2"), null);
		state.loadConfig(config);
		// With no fourth table, the snapshot holds the earlier pair together with the
		// configuration's pairs, and the TRUE flag turns driver-config-only on.
		assertEquals(Map.of("kept", "1", "driverconfigonly", "TRUE", "added", "2"), config.getSnapshot());
		assertTrue(state.isDriverConfigOnly());

		// A later configuration without the flag does not clear it.
		state.loadConfig(new zyb("u", "p", table("DriverConfigOnly", "false"), null));
		assertTrue(state.isDriverConfigOnly());
	}

	@Test
	void loadConfigWithReplacementPropertiesDropsTheOthers() {
		ConnectionState state = new ConnectionState("jdbc:h2:mem:");
		state.a("dropped", "1");
		// When the fourth table is given, only its pair remains, no snapshot is handed back, and
		// the flag stays off even though the third table asks for it.
		zyb config = new zyb("u", "p", table("DriverConfigOnly", "true"), table("only", "2"));
		state.loadConfig(config);
		assertEquals(Map.of("only", "2"), state.d);
		assertNull(config.getSnapshot());
		assertFalse(state.isDriverConfigOnly());
	}

	@Test
	void setConfigStampsLastUsed() {
		ConnectionState state = new ConnectionState("jdbc:h2:mem:");
		// Reading the clock first lets the check only require that lastUsed is not earlier than
		// this value.
		long before = System.currentTimeMillis();
		zyb config = new zyb("u", "p", table(), null);
		state.setConfig(config);
		assertSame(config, state.getConfig());
		assertTrue(state.getLastUsed() >= before);
	}
}
