/*
 * A callback that streams some content into a given output stream and lets I/O or CMS failures
 * propagate to the caller.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.cms.CMSException;

public interface CmsContentWriter {
    void writeTo(OutputStream outputStream)
            throws IOException, CMSException;
}
