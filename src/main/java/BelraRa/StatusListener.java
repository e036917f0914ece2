package BelraRa;

/**
 * Receives error and progress notifications.
 */
public interface StatusListener {
    /**
     * Reports an error.
     *
     * @param severity severity level of the error
     * @param errorMessage human-readable error message
     */
    void reportError(int severity, String errorMessage);

    /**
     * Reports a progress event.
     *
     * @param durationNanos elapsed time
     * @param count number of items affected
     */
    void reportProgress(long durationNanos, int count);
}
