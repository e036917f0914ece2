package BelraRa;

/**
 * The part of a query that an expression moved to local evaluation belongs to.
 */
public enum tpb {
    Where
}
