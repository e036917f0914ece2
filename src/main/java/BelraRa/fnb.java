package BelraRa;

/**
 * The statement being parsed and run, which the statements in it name as their parent; it holds
 * what its parse found, such as the RESETOAUTH reset info.
 */
public class fnb {
	private final rtb resetInfo;

	public fnb(rtb resetInfo) {
		this.resetInfo = resetInfo;
	}

	public rtb A() {
		return this.resetInfo;
	}
}
