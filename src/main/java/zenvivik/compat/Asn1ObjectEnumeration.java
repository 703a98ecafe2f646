/*
 * Enumerates the ASN.1 objects in a byte array by always holding one object read ahead. The
 * constructor reads the first one, and a null from the reader marks the end. Read errors surface
 * as the unchecked ASN1ParsingException.
 */
package zenvivik.compat;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class Asn1ObjectEnumeration
    implements Enumeration
{
    public Asn1InputStream reader;
    public Object    pending;

    public Asn1ObjectEnumeration(
        byte[] encoding)
    {
        this.reader = new Asn1InputStream(encoding, true);
        this.pending = this.readObject();
    }

    public final Object readObject()
    {
        try
        {
            return this.reader.readObject();
        }
        catch (IOException e)
        {
            throw new ASN1ParsingException("malformed ASN.1: " + e, e);
        }
    }

    @Override
    public boolean hasMoreElements()
    {
        return pending != null;
    }

    @Override
    public Object nextElement()
    {
        // The held object is returned only after the next one has been read into pending.
        Object next = this.pending;

        if (next != null)
        {
            this.pending = this.readObject();
            return next;
        }

        throw new NoSuchElementException();
    }
}
