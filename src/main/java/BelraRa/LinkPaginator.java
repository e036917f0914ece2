package BelraRa;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Finds the URL of the page after one: the response's next link ("meta.pagination.links.next", a
 * query string) once followNextLinks() is called and the response has one, else the next page
 * number queued in the page provider, put on the first page's URL as "page".
 */
public class LinkPaginator {
	private boolean followLinks;

	public void followNextLinks() {
		this.followLinks = true;
	}

	/**
	 * The next page's URL, or null when there is none.
	 */
	public String nextUrl(JsonNode document, String currentUrl, String firstUrl, PageProvider pages) {
		JsonNode next = document == null ? null : document.at("/meta/pagination/links/next");
		if (followLinks && next != null && !next.asText().isEmpty())
			return currentUrl.split("\\?")[0] + next.asText();
		String page = pages == null ? null : pages.nextPage();
		if (page == null)
			return null;
		String url = firstUrl.replaceAll("([?&])page=[^&]*&?", "$1").replaceAll("[?&]$", "");
		return url + (url.indexOf("?") > -1 ? "&" : "?") + "page=" + page;
	}
}
