package BelraRa;

/**
 * A block cipher mode of operation; GcmEngine is one.
 */
public abstract class CipherMode {
}
