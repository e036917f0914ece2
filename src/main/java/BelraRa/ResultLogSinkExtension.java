package BelraRa;

/**
 * Marker interface that adds no members beyond those of ResultLogSink.
 */
public interface ResultLogSinkExtension extends ResultLogSink {
}
