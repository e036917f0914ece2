package BelraRa;

/**
 * Stand-in for an OAuth sign-in handler whose token goes with the connection's credentials, so it
 * is reset with each credential link.
 */
public class khd extends ihd {
}
