/*
 * Serializable and immutable, so a page position can be stored and read back later.
 */
package BelraRa;

import java.io.Serializable;

/**
 * A saved page number.
 */
public class PageToken implements Serializable {
	private static final long serialVersionUID = 1L;
	private final int page;

	public PageToken(int page) {
		this.page = page;
	}

	public int getPage() {
		return page;
	}
}
