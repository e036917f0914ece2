package BelraRa;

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
}
