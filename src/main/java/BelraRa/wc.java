package BelraRa;

import java.util.Arrays;

/**
 * Path cursor: the segments of a path such as /catalog/item[2]/name, taken one at a time.
 */
class wc {

    private final String[] segments;
    private int next;

    public wc(String path) {
        segments = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    // Takes the next segment
    public String d() { return segments[next++]; }

    // True while segments remain
    public boolean c() { return next < segments.length; }
}
