package BelraRa;

/**
 * Supplies a signer's information to a CMS processor.
 */
public interface SignerInfoSource {
}
