package BelraRa;

/**
 * The fhc of a ConnectionState.
 */
public class nqd extends fhc {
}
