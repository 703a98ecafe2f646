package zenvivik.compat;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cms.CMSException;

/**
 * Reads a CMS ContentInfo with bcprov's ASN.1 reader.
 */
public final class ContentInfoHelper {
    private ContentInfoHelper() {
    }

    public static ContentInfo parse(byte[] input) throws CMSException {
        return parse(new ASN1InputStream(input));
    }

    public static ContentInfo parse(InputStream input) throws CMSException {
        return parse(new ASN1InputStream(input));
    }

    /**
     * The one ContentInfo the stream holds; an empty stream, an unreadable encoding or another
     * structure is a CMSException.
     */
    public static ContentInfo parse(ASN1InputStream in) throws CMSException {
        try {
            ASN1Primitive obj = in.readObject();
            if (obj == null) {
                throw new CMSException("No content found.");
            }
            return ContentInfo.getInstance(obj);
        } catch (IOException e) {
            throw new CMSException("IOException reading content.", e);
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CMSException("Malformed content.", e);
        }
    }
}
