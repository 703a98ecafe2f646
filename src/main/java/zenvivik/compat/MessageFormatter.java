/*
 * Extends the Bouncy Castle LocalizedMessage, keeping its three constructors, and adds
 * formatWithLocale for formatting the message in a given locale.
 */
package zenvivik.compat;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class MessageFormatter extends org.bouncycastle.i18n.LocalizedMessage {
    public MessageFormatter(String resource, String id) {
        super(resource, id);
    }

    public MessageFormatter(String resource, String id, String encoding) throws NullPointerException, UnsupportedEncodingException {
        super(resource, id, encoding);
    }

    public MessageFormatter(String resource, String id, String encoding, Object[] arguments) throws NullPointerException, UnsupportedEncodingException {
        super(resource, id, encoding, arguments);
    }

    public String formatWithLocale(Locale locale) {
        // Passes a null key and a null time zone to getEntry, so the locale is the only thing the
        // caller chooses.
        return getEntry(null, locale, null);
    }
}
