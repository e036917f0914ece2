package BelraRa;

/**
 * How completely the request answers the query: Partial means the rows read must be filtered again
 * locally, so no row limit is sent.
 */
public enum jqb {
    Full, Partial
}
