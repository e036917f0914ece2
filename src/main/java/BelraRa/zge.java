package BelraRa;

/**
 * How a column limits the criteria sent for it: an IN list on a RestrictedIn column goes in slices
 * of the batch size; an Ultimate column sits in the request path, so each of its values is one
 * request.
 */
public class zge {
    public enum a { RestrictedIn, Ultimate }

    private final a kind;
    private final int size;

    public zge(a kind, int size) {
        this.kind = kind;
        this.size = size;
    }

    public a getKind() {
        return kind;
    }

    public int getSize() {
        return size;
    }
}
