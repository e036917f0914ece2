package BelraRa;

/**
 * What a RESETOAUTH statement asks to reset: all sign-in state (b), the token (d), and the mode
 * (e), such as CREDENTIALS.
 */
public class rtb {
	private final boolean all;
	private final boolean token;
	private final String mode;

	public rtb(boolean all, boolean token, String mode) {
		this.all = all;
		this.token = token;
		this.mode = mode;
	}

	public boolean b() {
		return this.all;
	}

	public boolean d() {
		return this.token;
	}

	public String e() {
		return this.mode;
	}
}
