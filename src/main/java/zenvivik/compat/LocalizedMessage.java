/*
 * Thin subclass of the Bouncy Castle LocalizedMessage whose constructors pass their arguments
 * straight to the parent. It adds getText, which looks up the "text" entry for a locale using the
 * default time zone. The parent's lookup and formatting rules apply, including a
 * MissingEntryException when the entry is absent.
 */
package zenvivik.compat;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

import org.bouncycastle.i18n.MissingEntryException;

public class LocalizedMessage extends org.bouncycastle.i18n.LocalizedMessage
{

    public LocalizedMessage(String resource, String id) throws NullPointerException
    {
        super(resource, id);
    }

    public LocalizedMessage(String resource, String id, String utf8cause)
            throws NullPointerException, UnsupportedEncodingException
    {
        super(resource, id, utf8cause);
    }

    public LocalizedMessage(String resource, String id, String utf8cause, Object[] arguments)
            throws NullPointerException, UnsupportedEncodingException
    {
        super(resource, id, utf8cause, arguments);
    }

    public LocalizedMessage(String resource, String id, Object[] arguments)
            throws NullPointerException
    {
        super(resource, id, arguments);
    }

    /**
     * Returns the "text" entry for the given locale, using the default time zone.
     */
    public String getText(Locale locale)
            throws MissingEntryException
    {
        // The default time zone is read on every call, so a change to it affects later lookups.
        return getEntry("text", locale, TimeZone.getDefault());
    }
}
