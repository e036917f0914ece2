/*
 * Tests statement classes built from an eub over SQL text. UseStatement and TruncateStatement are
 * checked with their error messages, and SelectQuery's clone must copy selection items and filter
 * expressions at every level. ResetOAuthStatement runs with hand-built connection parts and
 * recording fakes. Link counts successful resets or throws on each one, and Log keeps only the
 * messages passed to its three-argument a.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

class StatementsTest {

	/**
	 * Renders a partition as name-value when it has a value and as the bare name otherwise, so the
	 * range 1 TO 3 reads 1-3.
	 */
	private static String text(NameValuePair pair) {
		return pair.getHasValue() ? pair.getName() + "-" + pair.getValue() : pair.getName();
	}

	/**
	 * Builds the statement named by the SQL's first word and returns the message of the
	 * DriverException it must throw; the test fails if nothing is thrown.
	 */
	private static String message(String sql) {
		return assertThrows(DriverException.class, () -> {
			eub parser = new eub(sql);
			if (sql.startsWith("USE")) {
				new UseStatement(parser, null);
			} else {
				new TruncateStatement(parser, null);
			}
		}).getMessage();
	}

	@Test
	void useReadsTheDatabaseAndClones() throws Exception {
		UseStatement use = new UseStatement(new eub("USE sales"), null);
		assertEquals("sales", use.getDatabase());
		assertEquals("sales", ((UseStatement) use.clone()).getDatabase());
		// USE takes exactly one name: nothing after it, or a second word, is a syntax error that
		// quotes the offending token, which is empty at the end of input.
		assertEquals("Syntax error near []", message("USE"));
		assertEquals("Syntax error near [b]", message("USE a b"));
	}

	@Test
	void truncateReadsPartitionsWritesTheTableAndClones() throws Exception {
		// Partitions parse as a range (1 TO 3) and a single value; writeTo writes only the
		// bracketed table name, not the partition clause.
		TruncateStatement truncate = new TruncateStatement(new eub("TRUNCATE TABLE [Brands] WITH (PARTITIONS (1 TO 3, 5))"), null);
		List<String> partitions = new ArrayList<>();
		truncate.getPartitions().forEach(p -> partitions.add(text(p)));
		assertEquals(List.of("1-3", "5"), partitions);
		yob writer = new yob();
		truncate.writeTo(writer);
		assertEquals("[Brands]", writer.toString());

		// The clone copies the partition list and each pair in it, with the same text.
		TruncateStatement copy = (TruncateStatement) truncate.clone();
		assertNotSame(truncate.getPartitions(), copy.getPartitions());
		Iterator<NameValuePair> original = truncate.getPartitions().iterator();
		for (NameValuePair pair : copy.getPartitions()) {
			NameValuePair source = original.next();
			assertNotSame(source, pair);
			assertEquals(text(source), text(pair));
		}
		writer = new yob();
		copy.writeTo(writer);
		assertEquals("[Brands]", writer.toString());

		// Without WITH the partitions are null, in the clone as well. A dotted name is written
		// with each part bracketed, and the trailing semicolon is not part of it.
		TruncateStatement plain = new TruncateStatement(new eub("TRUNCATE sales.dbo.Brands;"), null);
		assertNull(plain.getPartitions());
		assertNull(((TruncateStatement) plain.clone()).getPartitions());
		writer = new yob();
		plain.writeTo(writer);
		assertEquals("[sales].[dbo].[Brands]", writer.toString());
	}

	@Test
	void truncateErrors() {
		// Each message names what was expected: a table after TRUNCATE, a partition value (x is
		// rejected as a token), a value after TO, and the closing parenthesis at end of input.
		assertEquals("Expected table name but statement ended prematurely.", message("TRUNCATE"));
		assertEquals("Unexpected token encountered: [x].", message("TRUNCATE t WITH (PARTITIONS (x))"));
		assertEquals("Expected value but statement ended prematurely.", message("TRUNCATE t WITH (PARTITIONS (1 TO"));
		assertEquals("Expected [)] but found [].", message("TRUNCATE t WITH (PARTITIONS (1"));
	}

	@Test
	void selectQueryClonesItsSelectionAndFilter() throws Exception {
		// Builds a selection of an aliased column and a COUNT, plus a filter wrapping one
		// equality. The clone must copy every level: the selection list, each item with its class
		// and alias, the filter and its parts.
		crb<SelectItem> selection = new crb<>();
		SelectItem id = new ColumnSelectItem("Id");
		id.setAlias("BrandId");
		selection.add(id);
		selection.add(new FunctionSelectItem("COUNT"));
		Expression name = new Expression("Name", Operator.EQUAL, "x");
		SelectQuery query = new SelectQuery(selection, new Expression(name));

		SelectQuery copy = (SelectQuery) query.clone();
		assertNotSame(selection, copy.getSelection());
		Iterator<SelectItem> items = copy.getSelection().iterator();
		SelectItem idCopy = items.next();
		assertNotSame(id, idCopy);
		assertEquals(ColumnSelectItem.class, idCopy.getClass());
		assertEquals("Id BrandId", idCopy.getItemName() + " " + idCopy.getAlias());
		assertEquals(FunctionSelectItem.class, items.next().getClass());
		Expression part = copy.getFilter().getParts().get(0);
		assertNotSame(query.getFilter(), copy.getFilter());
		assertNotSame(name, part);
		assertEquals("Name EQUAL x", part.getColumn() + " " + part.getOperator() + " " + part.getValue());
		// A query built without a filter clones to a null filter.
		assertNull(((SelectQuery) new SelectQuery(selection).clone()).getFilter());

		// Filters read from SQL clone as well: an OR keeps its operator and both comparisons, and
		// an IN keeps its values as parts.
		jrb or = (jrb) cloneFilter("SELECT * FROM Brands WHERE Id > 3 OR Name = 'Acme'");
		assertEquals(rsb.Or, or.e());
		trb left = (trb) or.c();
		assertEquals("Id BIGGER 3", left.i() + " " + left.k() + " " + left.getValue());
		assertEquals("Name Acme", ((trb) or.d()).i() + " " + or.d().getValue());
		trb in = (trb) cloneFilter("SELECT * FROM Brands WHERE Id IN (1, 2)");
		assertEquals("Id IN", in.i() + " " + in.k());
		assertEquals("1", in.f().getParts().get(0).getValue());
		assertEquals("2", in.f().getParts().get(1).getValue());
	}

	/** The filter of a clone of the query whose filter is the WHERE condition read from the SQL. */
	private static Expression cloneFilter(String sql) throws DriverException {
		// Parses the SQL, takes its WHERE clause, and checks that the clone's filter is a distinct
		// object of the same class before returning it.
		Expression filter = gff.read(sql).e().a().h().getWhereClause();
		Expression copy = ((SelectQuery) new SelectQuery(new crb<>(), filter).clone()).getFilter();
		assertNotSame(filter, copy);
		assertEquals(filter.getClass(), copy.getClass());
		return copy;
	}

	/**
	 * Fake link: each b() call throws when fails is set and otherwise adds one to resets.
	 */
	private static class Link extends jwb {
		int resets;
		final boolean fails;

		Link(xnb next, boolean fails) {
			super(next);
			this.fails = fails;
		}

		@Override
		public void b() throws Exception {
			if (this.fails) {
				throw new Exception("expired");
			}
			this.resets++;
		}
	}

	/**
	 * Only a(source, message, level) records anything, writing level, source and message as one
	 * line; the other methods drop their input.
	 */
	private static class Log implements LogWriter {
		final List<String> lines = new ArrayList<>();

		public void a(int level, String message) {
		}

		public void a(String source, String message, int level) {
			this.lines.add(level + " " + source + " " + message);
		}

		public void b(String source, String message, int level) {
		}

		public void a(String source, String message) {
		}

		public void b(String source, String message) {
		}
	}

	/**
	 * Sets the statement's fields directly from the connection info, the connection and the log,
	 * then runs it and returns the result.
	 */
	private static tob reset(rtb info, wwb connection, Log log) throws Exception {
		ResetOAuthStatement statement = new ResetOAuthStatement();
		statement.h = new fnb(info);
		statement.c_2 = connection;
		statement.b = log;
		return statement.b();
	}

	@Test
	void resetOAuthInCredentialsModeLogsAFailedLinkAndResetsTheNext() throws Exception {
		Link second = new Link(null, false);
		Link first = new Link(second, true);
		khd handler = new khd();
		Log log = new Log();
		tob result = reset(new rtb(false, false, "credentials"), new wwb(handler, first), log);
		assertEquals(0, result.getUpdateCount());
		assertEquals(List.of("2 Connection Parameter: ResetOAuth failed. Error:expired"), log.lines);
		assertEquals(0, first.resets);
		assertEquals(1, second.resets);
		assertEquals(List.of("token"), handler.resets);
	}

	@Test
	void resetOAuthOutsideCredentialsModeResetsOnlyTheHandler() throws Exception {
		Link link = new Link(null, false);
		ihd handler = new ihd();
		reset(new rtb(true, true, "NONE"), new wwb(handler, link), new Log());
		assertEquals(List.of("all"), handler.resets);
		handler = new ihd();
		reset(new rtb(false, true, null), new wwb(handler, link), new Log());
		assertEquals(List.of("token"), handler.resets);
		assertEquals(0, link.resets);

		// A plain handler is not reset with the links; no handler at all still resets them.
		handler = new ihd();
		// Each of these two calls resets the link once, so link.resets reaches 2, and the update
		// count is 0 even with a null handler.
		reset(new rtb(false, false, "CREDENTIALS"), new wwb(handler, link), new Log());
		assertEquals(List.of(), handler.resets);
		assertEquals(0, reset(new rtb(true, false, "CREDENTIALS"), new wwb(null, link), new Log()).getUpdateCount());
		assertEquals(2, link.resets);
	}
}
