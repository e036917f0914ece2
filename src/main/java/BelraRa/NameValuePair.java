/*
 * Holds a name with an optional value; no setters exist, so a pair cannot change after
 * construction, and a separate flag tells a value explicitly set to null apart from no value at
 * all.
 */
package BelraRa;

/**
 * Helper class for name and value pairs.
 * 
 */
public final class NameValuePair implements Copyable {

    // ==========================================
    // == Variables
    // ==========================================

    private String name;
    private String value;
    /**
     * True only for pairs built with the two-argument constructor, even when the value passed was
     * null.
     */
    private boolean hasValue;

    // ==========================================
    // == Constructor
    // ==========================================

    public NameValuePair(String name) {
        this.name = name;
        this.value = null;
        this.hasValue = false;
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
        this.hasValue = true;
    }

    // ==========================================
    // == Getter/Setter
    // ==========================================

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public boolean getHasValue() {
        return this.hasValue;
    }

    // ==========================================
    // == Utilities
    // ==========================================

    @Override
    public Object clone() {
        // Choosing the constructor by the flag keeps the distinction, so a clone of a pair built
        // with a null value still reports having a value.
        if (this.hasValue) {
            return new NameValuePair(this.name, this.value);
        } else {
            return new NameValuePair(this.name);
        }
    }
}
