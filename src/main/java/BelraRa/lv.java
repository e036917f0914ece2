package BelraRa;

/**
 * An item that a Holder holds.
 */
class lv {
}
