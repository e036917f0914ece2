package BelraRa;

import java.util.Hashtable;

/**
 * A connection's configuration: its user and password, the properties to merge into the
 * connection's (g()) or to replace them with (h(), null for none), and the snapshot of the merged
 * properties, handed back through a(...) and read with getSnapshot().
 */
public class zyb {
	private final String user;
	private final String password;
	private final Hashtable properties;
	private final Hashtable replacement;
	private Hashtable snapshot;

	public zyb(String user, String password, Hashtable properties, Hashtable replacement) {
		this.user = user;
		this.password = password;
		this.properties = properties;
		this.replacement = replacement;
	}

	public String f() {
		return this.user;
	}

	public String e() {
		return this.password;
	}

	public Hashtable g() {
		return this.properties;
	}

	public Hashtable h() {
		return this.replacement;
	}

	public void a(Hashtable snapshot) {
		this.snapshot = snapshot;
	}

	public Hashtable getSnapshot() {
		return this.snapshot;
	}
}
