package BelraRa;

/**
 * An attribute of an element: its name and value.
 */
class ys {

    final String name;
    private final String value;

    public ys(String name, String value) {
        this.name = name;
        this.value = value;
    }

    // The attribute's value
    public String f() { return value; }
}
