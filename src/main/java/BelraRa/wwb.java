package BelraRa;

import java.util.Hashtable;

/**
 * A connection: the head of its chain of links, with its OAuth handler.
 */
public class wwb extends xnb {
	private final ihd oauthHandler;

	public wwb(ihd oauthHandler, xnb next) {
		super(next);
		this.oauthHandler = oauthHandler;
	}

	public ihd aj() {
		return this.oauthHandler;
	}

	/**
	 * The connection's properties.
	 */
	protected final Hashtable d = new Hashtable();
	private String url;
	private String user;
	private String password;

	/**
	 * A connection to a URL, with no OAuth handler and no next link.
	 */
	public wwb(String url) {
		this(null, null);
		this.url = url;
	}

	/**
	 * Makes the connection's fhc; each kind of connection makes its own.
	 */
	public fhc f() {
		return new fhc();
	}

	/**
	 * Sets a connection property.
	 */
	public void a(String key, Object value) {
		this.d.put(key, value);
	}

	public void k(String user) {
		this.user = user;
	}

	public void l(String password) {
		this.password = password;
	}
}
