/*
 * Models a node in an XML tree with a parent link and two sibling links; the child, name, prefix,
 * index and attribute accessors return empty defaults here. selectNode reads one path segment from
 * its wc argument and matches it against this node or its children by name, position, last()
 * offset or attribute filter. When wc.c() holds and a node matched, it recurses from that node.
 * getPath builds a positional path upward by asking each parent to number its child among
 * same-named siblings.
 */
package BelraRa;

class XmlNode extends iia {

    // Null until the node is added to a parent
    private XmlNode parent;

    public XmlNode() {
        super();
        parent = null;
        nextSibling = null;
        previousSibling = null;
    }

    //
    // Common properties and methods
    //
    public XmlNode getParent() { return parent; }

    /**
     * Only this node's link changes; the parent is not told about the new child here.
     */
    public void setParent(XmlNode parent) {
        this.parent = parent;
    }

    /**
     * Childless defaults: a subclass with children must override these so that selectNode and
     * buildPath can walk them.
     */
    public int getChildCount() { return 0; }

    public XmlNode getFirstChild() { return null; }

    public XmlNode getLastChild() { return null; }

    public String getName() { return ""; }

    public String getPrefix() { return ""; }

    public int getIndex() { return 0; }

    private XmlNode nextSibling;
    private XmlNode previousSibling;

    public XmlNode getNextSibling() { return nextSibling; }

    /**
     * Also points node back at this, so stepping forward and then back returns here; the former
     * neighbours of either node keep their old links.
     */
    public void setNextSibling(XmlNode node) {
        nextSibling = node;
        if (node != null) node.previousSibling = this;
    }

    /**
     * Mirror of setNextSibling: node's forward link is set to this.
     */
    public void setPreviousSibling(XmlNode node) {
        previousSibling = node;
        if (node != null) node.nextSibling = this;
    }

    // Notification that a child was added; ignored by default
    public void onChildAdded(XmlNode node) {}

    // Notification that a child at the specified index was added; ignored by default
    public void notifyChildAt(XmlNode node, int index) {}

    // default is null
    public tr getNamespaceMap() { return null; }

    // default is null
    public tr getAttributes() { return null; }

    /**
     * value must be non-null; the result is false when there are no attributes or no attribute of
     * that name, and the comparison ignores case.
     */
    public boolean hasAttributeValue(String name, String value) {
        tr map = getAttributes();
        if (map == null) return false;
        ys attr = map.c(name);
        if (attr == null) return false;
        return value.equalsIgnoreCase(attr.f());
    }

    /**
     * A null value accepts any value of an existing attribute; selectNode passes null for filters
     * without '='.
     */
    public boolean matchesAttribute(String name, String value) {

        tr map = getAttributes();
        if (map == null) return false;
        ys attr = map.c(name);
        if (attr == null) return false;
        return (value == null || value.equalsIgnoreCase(attr.f()));
    }

    /**
     * Otherwise the text is compared, ignoring case, with the name and then the prefix, so 'a'
     * also matches a node whose prefix is 'a'.
     */
    public boolean matchesName(String name_or_prefix) {
        if (name_or_prefix == null || name_or_prefix.length() == 0 || name_or_prefix.equals("*")) return true;

        if (name_or_prefix.equalsIgnoreCase(getName())) {
            return true;
        }
        return name_or_prefix.equalsIgnoreCase(getPrefix());
    }

    // Resolves the current path segment (name, name[index], name[@attr=value],
    // name[last()-n] or name[attr=value]) relative to this node and continues
    // with the following segment, if any, from the matched node.
    public XmlNode selectNode(wc wc, boolean includeCurrentNode) {

        XmlNode node = null;

        String seg = wc.d();

        // '..' yields the parent, which is null at the root, so a path climbing past the root
        // returns null.
        if (seg.equals(".")) {
            node = this;
        } else if (seg.equals("..")) {
            node = parent;
        } else {
            int p;
            int q;
            int recurseCount;

            String segOriginal = seg;
            // Default to being interpreted as a name or name and position
            String match = "";
            String value;
            String name;
            String filter = "";
            // e.g. article[1] or article[2]
            if ((p = seg.indexOf("[")) > -1) {
                // For 'item[2]', p is 4 and q is 6, giving filter '2' and seg 'item'; a missing
                // ']' gives no match.
                q = seg.indexOf("]", p);
                if (q < 0) return null;
                filter = seg.substring(p + 1, q).trim();
                seg = seg.substring(0, p).trim();

                // Nothing may follow the closing bracket
                if (q + 1 < segOriginal.length() && segOriginal.substring(q + 1).trim().length() > 0) {
                    return null;
                }
            }
            // With an empty name such as '[@id]' this check is skipped, and matchesName accepts
            // every child for an empty name.
            if (seg.length() > 0) {
                if (includeCurrentNode && !matchesName(seg)) return null;
            }

            // With no children only the current node's own filter is evaluated, and a position
            // not at all. Children are then not searched, and only includeCurrentNode can yield a
            // node.
            if (filter.length() > 0 && (getFirstChild() != null || includeCurrentNode && !isAllDigits(filter))) {

                if (isAllDigits(filter)) {
                    recurseCount = parseIndex(filter);

                    // The bound is getChildCount over all children, so a number in range with too
                    // few same-named children leaves node null after the loop.
                    if (recurseCount < 1 || recurseCount > getChildCount()) {
                        return null;
                    }

                    if (includeCurrentNode) {

                        // The current node can only be its own first match, so only '[1]' passes;
                        // node becomes this further down.
                        if (recurseCount != 1) return null;

                    }    else {
                        // Counts only same-named children: with children a, b, a, filter 2 on seg
                        // 'a' stops at the third child.
                        for (node = getFirstChild(); node != null; node = node.nextSibling) {
                            if (node.matchesName(seg)) recurseCount--;

                            if (recurseCount == 0) break;
                        }
                    }
                } else if (filter.startsWith("@")) {
                    name = "";
                    match = "";
                    // e.g. article[@name='xyz']
                    if ((p = filter.indexOf("=", 1)) > 1) {
                        name = filter.substring(1, p).trim();
                        p++;
                        q = filter.length() - 1;
                        char ch = filter.charAt(q);
                        // Skip quotes
                        if (ch == '"' || ch == '\'') {
                            while (p < q && filter.charAt(p) == ch) p++;
                        }

                        ch = filter.charAt(q);
                        // Skip quotes
                        if (ch == '"' || ch == '\'') {
                            while (q >= p && filter.charAt(q) == ch) q--;
                        }
                        match = filter.substring(p, q + 1).trim();
                    } else {
                        // With no '=', any value of the attribute matches.
                        name = filter.substring(1).trim();
                        match = null;
                    }

                    // From a parent, the first child matching both name and attribute wins; on the
                    // current node a failed attribute test ends the search.
                    if (!includeCurrentNode) {
                        node = getFirstChild();
                        while (node != null) {
                            if (node.matchesName(seg) && node.matchesAttribute(name, match)) {
                                break;
                            }
                            node = node.nextSibling;
                        }
                    } else if (!matchesAttribute(name, match)) {
                        return null;
                    }
                } else if (filter.startsWith("last()")) {
                    // 'last()' picks the last same-named child and 'last()-n' steps n matches
                    // back: with children a, b, a, a, 'a[last()-1]' skips the final a and returns
                    // the third child.
                    recurseCount = 0;
                    if ((p = filter.indexOf("-")) > -1) {
                        match = filter.substring(p + 1).trim();
                        // A non-numeric offset such as 'last()-x' gives no match, while 'last()-'
                        // passes as offset 0 because an empty string is all digits.
                        if (!isAllDigits(match)) return null;
                        recurseCount = parseIndex(match);
                    }
                    node = getLastChild();
                    while (node != null) {
                        if (node.matchesName(seg)) {
                            if (recurseCount == 0) break;
                            recurseCount--;
                        }
                        node = node.previousSibling;
                    }

                } else {
                    // Parsed like the '@' form but without the '@'. Here p > 0, so a one-character
                    // name is enough. With no '=', value stays null, so any value matches.
                    name = "";
                    value = null;
                    // e.g. article[xyz], article[xyz=1]
                    if ((p = filter.indexOf("=")) > 0) {
                        name = filter.substring(0, p).trim();
                        p++;
                        q = filter.length() - 1;
                        char ch = filter.charAt(q);
                        // Skip quotes
                        if (ch == '"' || ch == '\'') {
                            while (p < q && filter.charAt(p) == ch) p++;
                        }

                        ch = filter.charAt(q);
                        // Skip quotes
                        if (ch == '"' || ch == '\'') {
                            while (q >= p && filter.charAt(q) == ch) q--;
                        }
                        value = filter.substring(p, q + 1).trim();
                    } else {
                        name = filter.trim();
                    }

                    // Same search as the '@' form, comparing against the attribute named without
                    // the '@'.
                    if (!includeCurrentNode) {

                        node = getFirstChild();
                        while (node != null) {
                            if (node.matchesName(seg) && node.matchesAttribute(name, value)) {
                                break;
                            }
                            node = node.nextSibling;
                        }
                    } else if(!matchesAttribute(name, value)) {
                        return null;
                    }
                }
            } else if (!includeCurrentNode) {
                // Plain name with no filter: the first child whose name or prefix matches.
                node = getFirstChild();

                while (node != null) {
                    if (node.matchesName(seg)) break;
                    node = node.nextSibling;
                }
            }
        }

        // Once no earlier return fired, a search that includes the current node resolves to this
        // node whatever the branches above found.
        if (includeCurrentNode) node = this;

        // Continue with the next segment from the matched node
        if (wc.c() && node != null) return node.selectNode(wc, false);

        return node;
    }

    /**
     * Empty at the root; below it each level adds '/name[n]', e.g. the second 'item' under a root
     * child 'list' gives '/list[1]/item[2]'.
     */
    public String getPath() {
        if (parent != null) {
            return parent.buildPath(this);
        }
        return "";
    }

    /**
     * Counts same-named children, ignoring case, up to and including node; if node is not reached
     * from getFirstChild, only this node's own path is returned.
     */
    protected String buildPath(XmlNode node) {
        XmlNode temp;
        String path;
        String name;
        int count;
        path = getPath();
        count = 0;
        name = node.getName();
        temp = getFirstChild();
        while (temp != null) {
            if (name.equalsIgnoreCase(temp.getName())) count++;
            if (temp == node) return path + "/" + name + "[" + count + "]";
            temp = temp.getNextSibling();
        }
        return path;
    }

    /**
     * An empty string passes; callers rely on that only where an empty offset may mean zero.
     */
    private static boolean isAllDigits(String value) {
        int i;
        int len = value.length();
        for (i = 0; i < len; i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Callers check isAllDigits first. Each char has '0' subtracted, e.g. "42" gives 4*10 + 2 = 42.
     */
    private static int parseIndex(String value) {
        int i;
        int index = 0;
        int len = value.length();
        for (i = 0; i < len; i++) {
            char chr = value.charAt(i);
            // Long digit strings can wrap past the int range to any value, and only the
            // 1..getChildCount check in selectNode then bounds the result.
            index = (index * 10) + chr - '0';
        }
        return index;

    }
}
