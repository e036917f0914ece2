package BelraRa;

/**
 * Marker interface that adds no members beyond those of era.
 */
public interface ResultLogSinkExtension extends era {
}
