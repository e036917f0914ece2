/*
 * Tests XmlNode path selection on a small catalog built in the constructor: three item elements,
 * each with id and type attributes and a name child, with a note between the first and second
 * item. select runs selectNode on a wc over the path, and id returns the id of the item found or
 * null. The tests cover positions, last(), the @ and bare attribute filters, dot and dot-dot, and
 * the paths that getPath reports.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class XmlNodeTest {

	// catalog: item a/x, note, item b/y, item c/x; each item holds a name element
	private final XmlElement catalog = new XmlElement("catalog");

	/**
	 * A null entry makes the note, so the items a, b, c are items 1, 2, 3, while the note is the
	 * second child overall.
	 */
	XmlNodeTest() {
		String[][] items = {{"a", "x"}, null, {"b", "y"}, {"c", "x"}};
		for (String[] it : items) {
			XmlElement e = new XmlElement(it == null ? "note" : "item");
			if (it != null) {
				e.getAttributes().add(new ys("id", it[0]));
				e.getAttributes().add(new ys("type", it[1]));
				e.onChildAdded(new XmlElement("name"));
			}
			catalog.onChildAdded(e);
		}
	}

	private XmlNode select(String path) {
		return catalog.selectNode(new wc(path), true);
	}

	private String id(String path) {
		XmlNode node = select(path);
		return node == null ? null : node.getAttributes().c("id").f();
	}

	@Test
	void selectNodeFollowsPathAndGetPathNumbersSameNameSiblings() {
		// getPath leaves out the root and numbers each step among siblings of the same name, so
		// the note does not shift item[3].
		XmlNode name = select("/catalog/item[3]/name");
		assertEquals("name", name.getName());
		assertEquals("/item[3]/name[1]", name.getPath());
		assertEquals("/item[2]", select("/catalog/item[2]").getPath());
		assertNull(select("/other/item"));
	}

	@Test
	void positionCountsOnlyChildrenOfThatName() {
		// item[2] is b even though the note is the second child overall; a step with no index
		// takes the first item, and text after the bracket makes the path fail.
		assertEquals("b", id("/catalog/item[2]"));
		assertEquals("a", id("/catalog/item"));
		assertNull(select("/catalog/item[9]"));
		assertNull(select("/catalog/absent"));
		assertNull(select("/catalog/item[2]x"));
	}

	@Test
	void atAttributeFormMatchesQuotedValue() {
		// Value matching ignores case, as C finds c. An empty quoted value matches nothing, and
		// @type alone finds the first item that has the attribute.
		assertEquals("b", id("/catalog/item[@id='b']"));
		assertEquals("c", id("/catalog/item[@id=\"C\"]"));
		assertNull(select("/catalog/item[@id='z']"));
		assertNull(select("/catalog/item[@id='']"));
		assertEquals("a", id("/catalog/item[@type]"));
		// The top node is tested against its own filter, also when it has no children.
		XmlElement leaf = new XmlElement("leaf");
		assertNull(leaf.selectNode(new wc("/leaf[@id='a']"), true));
	}

	@Test
	void lastCountsBackAmongMatchingChildren() {
		// last() is c and last()-1 is b; an offset past the start, or one that is not a number,
		// gives null.
		assertEquals("c", id("/catalog/item[last()]"));
		assertEquals("b", id("/catalog/item[last()-1]"));
		assertNull(select("/catalog/item[last()-5]"));
		assertNull(select("/catalog/item[last()-x]"));
	}

	@Test
	void bareAttributeFormGivesFirstMatch() {
		// Quoted and unquoted values work the same and ignore case; a bare name alone tests only
		// that the attribute is present.
		assertEquals("a", id("/catalog/item[type=x]"));
		assertEquals("b", id("/catalog/item[type='Y']"));
		assertNull(select("/catalog/item[type=z]"));
		assertEquals("a", id("/catalog/item[type]"));
		assertNull(select("/catalog/item[type='']"));
	}

	@Test
	void dotIsThisNodeAndDotDotItsParent() {
		// The dot selects the catalog itself, and .. from item[2] climbs back to it; .. from the
		// root has no parent and gives null.
		assertSame(catalog, select("/catalog/."));
		assertSame(catalog, select("/catalog/item[2]/.."));
		assertNull(select("/catalog/.."));
	}
}
