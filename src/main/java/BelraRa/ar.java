package BelraRa;

/**
 * The table that a Holder holds.
 */
class ar {
}
