/*
 * Holds a content type identifier together with raw content bytes, and writes those bytes
 * unchanged to a stream. The one-argument constructor supplies the CMS data type as the default.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.cms.CMSException;

public class CmsDataContent
        implements ServiceMarker
{
    public final Oid contentType;
    public final byte[] content;

    public CmsDataContent(byte[] content)
    {
        // The type is built from the identifier's dotted string form.
        this(new Oid(CMSObjectIdentifiers.data.getId()), content);
    }

    public CmsDataContent(Oid contentType, byte[] content)
    {
        this.contentType = contentType;
        // The array reference is stored as given, so later changes to the caller's array show up
        // in writeTo.
        this.content = content;
    }

    @Override
    public void writeTo(OutputStream output) throws IOException, CMSException
    {
        output.write(content);
    }
}
