package BelraRa;

/**
 * The context that a value is converted in.
 */
public class exd {
}
