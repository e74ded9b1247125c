/*
 * Stateless helper that returns a spannable string carrying link spans.
 */
package unnamed;

import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Turns a message's body into the text a chat row shows: web addresses in it become links; no
 * body shows as empty.
 */
public class MessageBodyFormatter {

	public static CharSequence format(String body) {
		// Null becomes an empty string, since SpannableString needs non-null text.
		SpannableString text = new SpannableString(body == null ? "" : body);
		Linkify.addLinks(text, Linkify.WEB_URLS);
		return text;
	}
}
