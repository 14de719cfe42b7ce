/*
 * Parses a link once, reading its host as the method and its query as the parameter.
 */
package galnofen.android.impl.api;

import android.net.Uri;

public class GalnofenLink {
	private final Uri uri;

	public GalnofenLink(String link) {
		uri = Uri.parse(link);
	}

	public String getMethod() {
		return uri.getHost();
	}

	public String getParam() {
		// Decoded query text, or null when the link has no query.
		return uri.getQuery();
	}
}
