package BelraRa;

import java.util.ArrayDeque;

/**
 * The queue of page numbers still to read, in the order they were added.
 */
public class PageProvider {
	private final ArrayDeque<String> pages = new ArrayDeque<String>();

	public synchronized void addPage(String page) {
		pages.add(page);
	}

	/**
	 * The next queued page, or null when none is left.
	 */
	public synchronized String nextPage() {
		return pages.poll();
	}
}
