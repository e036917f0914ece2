/*
 * Tests the script engine's keyword dispatch and two of its statements. StatementParserFactory
 * turns an element into a statement chosen by its keyword and leaves that statement in the
 * element's k field. ImportElement checks its attributes, and when run in a frame it adds the
 * resolved library path, namespace and prefix to the run's imports. InputBlock runs a block's body
 * and hands each yielded item both to a collecting output and to the frame's earlier receiver.
 * Elements are built by hand with the helpers below.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScriptEngineTest {
	@TempDir
	Path dir;

	/**
	 * Attributes must come as an even-length run of name, value pairs: index i is the name and i +
	 * 1 its value, so an odd count reads past the end of the array.
	 */
	private static src element(String name, src parent, ScriptDocument doc, String... attributes) {
		src e = new src(name, parent, doc);
		for (int i = 0; i < attributes.length; i += 2) {
			e.b.add(new rrc(attributes[i], attributes[i + 1]));
		}
		return e;
	}

	/**
	 * Variant for elements with no parent, each in a fresh document whose folder is docs.
	 */
	private static src element(String name, String... attributes) {
		return element(name, null, new ScriptDocument("docs"), attributes);
	}

	@Test
	void factoryGivesImportToAnRsbImportAndTheParentRunsIt() throws Exception {
		ScriptDocument doc = new ScriptDocument(dir.toString());
		src root = element("rsb:script", null, doc);
		root.k = new csc();
		src imp = element("rsb:import", root, doc, "lib", "x");

		// The first call builds an ImportElement and stores it in imp.k. A second call on the same
		// element returns null and keeps the stored statement, so each element is parsed once.
		fuc parser = StatementParserFactory.createParser(imp);
		assertInstanceOf(ImportElement.class, parser);
		assertSame(parser, imp.k);
		assertNull(StatementParserFactory.createParser(imp));
		assertSame(parser, imp.k);

		// Running the root's statement in a new frame runs its import child, which adds one entry
		// whose first slot is x: the temp folder holds neither x nor x.jar, so the name stays as
		// given.
		ScriptRun run = new ScriptRun(dir.toString());
		root.k.a(new qtc(run, root));
		assertEquals(1, run.imports.size());
		assertEquals("x", run.imports.get(0)[0]);
	}

	@Test
	void factoryPicksEachKeywordsStatement() throws Exception {
		// Keywords are found with the api:, arc: and rsb: prefixes, with no prefix, and in upper
		// case.
		assertInstanceOf(otc.class, StatementParserFactory.createParser(element("api:otc")));
		assertInstanceOf(uvc.class, StatementParserFactory.createParser(element("arc:uvc")));
		assertInstanceOf(jtc.class, StatementParserFactory.createParser(element("RSB:JTC")));
		assertInstanceOf(ewc.class, StatementParserFactory.createParser(element("ewc")));
		assertInstanceOf(wrc.class, StatementParserFactory.createParser(element("rsb:wrc")));
		// rsb:evc is chosen by its attributes: with mode it gives evc, and with OpMode it gives
		// yrc with b set to true.
		assertInstanceOf(evc.class, StatementParserFactory.createParser(element("rsb:evc", "mode", "1")));

		fuc op = StatementParserFactory.createParser(element("rsb:evc", "x", "1", "OpMode", "2"));
		assertInstanceOf(yrc.class, op);
		assertTrue(((yrc) op).b);

		// A name put into the shared map from rtc.f() with a define element becomes a krc. The
		// finally removes it so the registration can't reach other tests.
		rtc.f().put("rsb:mine", element("rsb:define"));
		try {
			assertInstanceOf(krc.class, StatementParserFactory.createParser(element("rsb:mine")));
		} finally {
			rtc.f().remove("rsb:mine");
		}
	}

	@Test
	void factoryRejectsUnknownKeywords() {
		// An unknown prefix, an unknown rsb: name and an unknown bare name all fail the same way,
		// with code rsb:parse, and leave e.k unset.
		for (String name : new String[] {"xsl:template", "rsb:nothing", "nothing"}) {
			src e = element(name);
			rvc error = assertThrows(rvc.class, () -> StatementParserFactory.createParser(e));
			assertEquals("rsb:parse", error.getCode());
			assertEquals("Could not recognize the keyword '" + name + "'. Please verify the keyword name.",
					error.getMessage());
			assertNull(e.k);
		}
	}

	@Test
	void importRejectsMissingAndUnknownAttributes() {
		// A missing lib and a prefix without ns fail with messages that name the keyword as
		// written; an unexpected attribute fails with the element name as the error code.
		assertEquals("Attribute 'lib' must be specified for rsb:import.",
				assertThrows(rvc.class, () -> new ImportElement(element("rsb:import", "ns", "n"))).getMessage());
		assertEquals("Attribute 'ns' must be specified with the 'prefix' attribute in api:import.",
				assertThrows(rvc.class, () -> new ImportElement(element("api:import", "LIB", "x", "prefix", "p"))).getMessage());
		rvc unknown = assertThrows(rvc.class, () -> new ImportElement(element("import", "lib", "x", "path", "y")));
		assertEquals("Unknown attribute path.", unknown.getMessage());
		assertEquals("import", unknown.getCode());
	}

	/**
	 * Runs an import element in a fresh run, using the given script folder and a document in
	 * docFolder, and returns the recorded entry of path, ns and prefix.
	 */
	private String[] imported(String scriptFolder, String docFolder, String... attributes) throws Exception {
		ScriptRun run = new ScriptRun(scriptFolder);
		src e = element("rsb:import", null, new ScriptDocument(docFolder), attributes);
		new ImportElement(e).a(new qtc(run, e));
		return run.imports.get(0);
	}

	@Test
	void importTriesTheScriptFolderThenTheDocumentFolderEachWithJar() throws Exception {
		Path script = Files.createDirectories(dir.resolve("script"));
		Path doc = Files.createDirectories(dir.resolve("doc"));
		Files.createFile(script.resolve("a.jar"));
		Files.createFile(script.resolve("b.jar"));
		Files.createFile(doc.resolve("b"));
		Files.createFile(doc.resolve("c.jar"));
		String s = script.toString(), d = doc.toString();

		// Lookup order, traced: a.jar exists in script. b gets .jar appended and is found in
		// script even though doc holds a plain b. c is found only as doc/c.jar. nowhere matches
		// nothing and is kept as given, as is an absolute path that does not exist. A missing ns
		// or prefix records null.
		assertArrayEquals(new String[] {script.resolve("a.jar").toString(), "n", "p"},
				imported(s, d, "lib", "a.jar", "ns", "n", "prefix", "p"));
		assertArrayEquals(new String[] {script.resolve("b.jar").toString(), null, null}, imported(s, d, "lib", "b"));
		assertEquals(doc.resolve("c.jar").toString(), imported(s, d, "lib", "c")[0]);
		assertEquals("nowhere", imported(s, d, "lib", "nowhere")[0]);
		String absolute = dir.resolve("missing").toString();
		assertEquals(absolute, imported(s, d, "lib", absolute)[0]);
	}

	/** A block element whose body yields the given items, with an output that collects. */
	private static src block(wrc[] output, ttc... yields) throws Exception {
		ScriptDocument doc = new ScriptDocument("docs");
		src block = element("rsb:block", null, doc);
		csc body = new csc();
		block.k = body;
		output[0] = (wrc) StatementParserFactory.createParser(element("rsb:wrc", block, doc));
		output[0].c = true;
		src child = element("rsb:yield", block, doc);
		child.k = frame -> {
			for (ttc item : yields) {
				if (item == null) {
					throw new DriverException("x", "body failed");
				}
				frame.f().a(frame, item);
			}
		};
		body.a(child);
		return block;
	}

	@Test
	void inputBlockCollectsTheFrameCopyThenEachItemForTheOutput() throws Exception {
		ttc first = new ttc();
		first.a("id", "1");
		first.a("@meta", "m");
		ttc second = new ttc();
		second.a("id", "2");
		wrc[] output = new wrc[1];
		src block = block(output, first, second);
		ScriptRun run = new ScriptRun(".");
		qtc frame = new qtc(run, block);
		frame.h().a("id", "frame");
		Vector<ttc> passedOn = new Vector<>();
		ptc outer = (f, item) -> passedOn.add(item);
		frame.a(outer);

		new InputBlock(frame, "name", "value").a(frame, false);

		assertEquals(3, output[0].items.size());
		assertEquals("frame", output[0].items.get(0).d("id"));
		assertEquals("1", output[0].items.get(1).d("id"));
		assertNotSame(first, output[0].items.get(1));
		assertNull(output[0].items.get(1).d("@meta"));
		assertEquals("2", output[0].items.get(2).d("id"));
		assertEquals(java.util.List.of(first, second), passedOn);
		assertEquals("value", frame.g().d("name"));
		assertTrue(run.e.isEmpty());
		assertSame(outer, frame.f());
	}

	@Test
	void inputBlockPutsTheStackBackWhenItsBodyThrows() throws Exception {
		ttc item = new ttc();
		wrc[] output = new wrc[1];
		src block = block(output, item, null);
		ScriptRun run = new ScriptRun(new File(".").getPath());
		csc running = new csc();
		run.e.push(running);
		qtc frame = new qtc(run, block);

		assertThrows(DriverException.class, () -> new InputBlock(frame, "@info").a(frame, false));
		assertEquals(1, run.e.size());
		assertSame(running, run.e.peek());
		assertNull(frame.f());
		assertEquals("info", run.i);
		assertTrue(output[0].items.isEmpty());
	}
}
