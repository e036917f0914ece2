package BelraRa;

/**
 * Base of the crypto components: properties read and written by name, and the FIPS mode, which a
 * component takes over from a parent component.
 */
public class CryptoComponent {
	protected static final byte[] EMPTY_BYTES = new byte[0];

	/** Whether only FIPS-compliant algorithms are to be used (property UseFIPSCompliantAPI). */
	protected boolean fipsMode;

	/**
	 * @param parent the owning component, whose FIPS mode this one starts with; anything else,
	 *            null included, leaves FIPS mode off
	 */
	public CryptoComponent(Object parent) {
		if (parent instanceof CryptoComponent) {
			fipsMode = ((CryptoComponent) parent).fipsMode;
		}
	}

	/** The value of the named property as text. */
	public String getProperty(String name) throws CryptoException {
		return handleProperty(new PropertyRequest(name, null));
	}

	/** Sets the named property from text. */
	public void setProperty(String name, String value) throws CryptoException {
		handleProperty(new PropertyRequest(name, value));
	}

	/**
	 * Reads or writes UseFIPSCompliantAPI; subclasses handle their own names first and pass the
	 * rest here.
	 *
	 * @throws CryptoException for any other name
	 */
	protected String handleProperty(PropertyRequest pcd) throws CryptoException {
		if (pcd.isNamed("UseFIPSCompliantAPI")) {
			if (pcd.isRead()) {
				return fipsMode + "";
			}

			fipsMode = pcd.getBoolean();
			return "";
		}

		throw new CryptoException("Unknown property: " + pcd.name);
	}

	/**
	 * Resets the state of an operation. The base holds none; its FIPS mode is a setting and is
	 * kept.
	 */
	protected void resetState(boolean full) throws CryptoException {
	}
}
