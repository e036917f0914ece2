/*
 * Exercises the processor's named properties, its FIPS switch, the checks on output format and
 * digest names, and its logging by level. Fields with no getter used here are read by name through
 * reflection. The recorder listener shows which events pass the level filter. Each test builds its
 * own processor with a null listener, and a null parent except where a child is made, so no state
 * carries from one test to the next.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CmsProcessorTest {
	/**
	 * Looks the name up only among fields declared on CmsProcessor itself, so a wrong name fails
	 * the test with NoSuchFieldException.
	 */
	private static Object field(CmsProcessor processor, String name) throws Exception {
		Field f = CmsProcessor.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(processor);
	}

	/** Records each event it receives as one line of text. */
	private static class Recorder implements ProcessListener {
		final List<String> events = new ArrayList<>();

		public void logMessage(int resultCode, String text) { events.add(resultCode + " " + text); }
		/**
		 * Detail calls are dropped, so the event list holds only message and level events.
		 */
		public void logDetail(String level, String detailCode, String message, String details) { }
		public void logBinaryDetail(String level, String detailCode, String message, byte[] details) { }
		public void logWithLevel(int level, String message, String details) { events.add(level + " " + message); }
	}

	@Test
	void propertiesAreWrittenAndReadByName() {
		CmsProcessor processor = new CmsProcessor(null, null);
		processor.setProperty("LogLevel", "2");
		// Property names match in any case, and booleans read back lower-cased: TRUE set as
		// requireoaep reads as true under RequireOAEP.
		processor.setProperty("requireoaep", "TRUE");
		processor.setProperty("ContentTypeOID", "1.2.840.113549.1.7.2");
		processor.setProperty("OAEPRSAHashAlgorithm", "sha384");
		assertEquals("2", processor.getProperty("LogLevel"));
		assertEquals(2, processor.getLogLevel());
		assertEquals("true", processor.getProperty("RequireOAEP"));
		assertEquals("1.2.840.113549.1.7.2", processor.getProperty("ContentTypeOID"));
		assertEquals("sha384", processor.getOaepRsaHashAlgorithm());
		// A flag never set reads as false.
		assertEquals("false", processor.getProperty("UseFIPSCompliantAPI"));
		// Unknown names fail with CryptoException on both read and write.
		assertThrows(CryptoException.class, () -> processor.getProperty("NoSuchProperty"));
		assertThrows(CryptoException.class, () -> processor.setProperty("NoSuchProperty", "1"));
	}

	@Test
	void fipsModeReplacesTripleDes() throws Exception {
		CmsProcessor processor = new CmsProcessor(null, null);
		// A new processor starts on 3DES, and turning FIPS on swaps it for AESCBC256.
		assertEquals("3DES", field(processor, "algorithm"));
		processor.setProperty("UseFIPSCompliantAPI", "true");
		assertEquals("true", processor.getProperty("UseFIPSCompliantAPI"));
		assertEquals("AESCBC256", field(processor, "algorithm"));
		// only a change of the value acts, and turning FIPS off keeps the algorithm
		processor.setAlgorithm("3DES");
		processor.setProperty("UseFIPSCompliantAPI", "true");
		assertEquals("3DES", field(processor, "algorithm"));
		processor.setAlgorithm("AESCBC128");
		// AESCBC128 survives turning FIPS off and on again, so the switch swaps 3DES but leaves
		// this AES choice in place.
		processor.setProperty("UseFIPSCompliantAPI", "false");
		processor.setProperty("UseFIPSCompliantAPI", "true");
		assertEquals("AESCBC128", field(processor, "algorithm"));
		// reset() picks its algorithm by the FIPS mode, which a child takes from its parent
		processor.reset();
		assertEquals("AESCBC256", field(processor, "algorithm"));
		assertEquals("AESCBC256", field(new CmsProcessor(null, processor), "algorithm"));
	}

	@Test
	void outputFormatAndDigestNamesAreChecked() throws Exception {
		CmsProcessor processor = new CmsProcessor(null, null);
		assertEquals(0, field(processor, "outputFormat"));
		// Surrounding spaces and case are ignored: " pem " gives 1 and "Der" gives 2.
		processor.setOutputFormat(" pem ");
		assertEquals(1, field(processor, "outputFormat"));
		processor.setOutputFormat("Der");
		assertEquals(2, field(processor, "outputFormat"));
		// A rejected name throws code 10220 and keeps the previous format, 2.
		assertEquals(10220, assertThrows(CryptoException.class, () -> processor.setOutputFormat("xml")).getCode());
		assertEquals(2, field(processor, "outputFormat"));

		// Digests are held as dotted OIDs; sha1 maps to 1.3.14.3.2.26, and an unknown name throws
		// code 1099.
		assertEquals("2.16.840.1.101.3.4.2.1", field(processor, "digestAlgorithm"));
		processor.setDigestAlgorithm("sha1");
		assertEquals("1.3.14.3.2.26", field(processor, "digestAlgorithm"));
		assertEquals(1099, assertThrows(CryptoException.class, () -> processor.setDigestAlgorithm("whirlpool")).getCode());
		// reset() brings the output format back to its starting value, 0.
		processor.reset();
		assertEquals(0, field(processor, "outputFormat"));
	}

	@Test
	void logsByLevelToTheListenerAndTheLogFile(@TempDir Path dir) throws Exception {
		Recorder recorder = new Recorder();
		CmsProcessor processor = new CmsProcessor(recorder, null);
		// The log file is LogDirectory joined with LogFileName plus .log, here cms.log in the temp
		// folder.
		processor.setProperty("LogDirectory", dir.toString());
		processor.setProperty("LogFileName", "cms");
		// With LogLevel never set, levels 0 and 1 reach the listener and the file, and level 2
		// goes to neither, so the file has two lines.
		for (int level = 0; level <= 2; level++)
			processor.logWithLevel(level, "message " + level, "detail");
		assertEquals(List.of("0 message 0", "1 message 1"), recorder.events);

		List<String> lines = Files.readAllLines(dir.resolve("cms.log"), StandardCharsets.UTF_8);
		assertEquals(2, lines.size());
		// Each file line is a bracketed timestamp, the level, the bracketed details, then the
		// message.
		assertTrue(lines.get(1).matches("\\[\\d{4}-\\d\\d-\\d\\d [\\d:.]+\\] \\[1\\] \\[detail\\] message 1"), lines.get(1));

		byte[] raw = "raw".getBytes(StandardCharsets.UTF_8);
		// The given extension takes the place of .log, so the bytes go to cms.bin; offset 0 and
		// length 3 write all of raw.
		processor.appendLog(".bin", raw, 0, 3);
		assertArrayEquals(raw, Files.readAllBytes(dir.resolve("cms.bin")));

		// a directory that cannot be written is reported to the listener with code 304
		processor.setProperty("LogDirectory", dir.resolve("missing").toString());
		processor.logWithLevel(0, "lost", "");
		assertTrue(recorder.events.get(recorder.events.size() - 1).startsWith("304 Unable to write log file"));
	}
}
