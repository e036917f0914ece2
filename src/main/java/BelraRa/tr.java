package BelraRa;

import java.util.HashMap;
import java.util.Map;

/**
 * The attributes of an element, by name.
 */
class tr {

    private final Map<String, ys> attributes = new HashMap<>();

    // Adds the attribute, replacing one of the same name
    public void add(ys attr) { attributes.put(attr.name, attr); }

    // The attribute of that name, or null
    public ys c(String name) { return attributes.get(name); }
}
