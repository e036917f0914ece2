package BelraRa;

/**
 * Element node: a name, its attributes and its children in sibling order.
 */
class XmlElement extends XmlNode {

    private final String name;
    private final tr attributes = new tr();
    private XmlNode firstChild;
    private XmlNode lastChild;
    private int childCount;

    public XmlElement(String name) {
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    @Override
    public int getChildCount() { return childCount; }

    @Override
    public XmlNode getFirstChild() { return firstChild; }

    @Override
    public XmlNode getLastChild() { return lastChild; }

    @Override
    public tr getAttributes() { return attributes; }

    // Links the added node in as the last child
    @Override
    public void onChildAdded(XmlNode node) {
        node.setParent(this);
        if (lastChild == null) firstChild = node;
        else lastChild.setNextSibling(node);
        lastChild = node;
        childCount++;
    }
}
