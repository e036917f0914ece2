package BelraRa;

/**
 * The key store a CMS processor takes its keys from.
 */
public class KeyStoreInfo {
}
