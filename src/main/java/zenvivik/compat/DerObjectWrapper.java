/*
 * Defers parsing: it keeps a ByteSourceProvider and reads and parses its contents into a
 * ChainBuilder only when toPrimitive or createInstance is called. toPrimitive reports failures as
 * IOException, while createInstance rewraps both IOException and IllegalArgumentException as the
 * unchecked ASN1ParsingException.
 */
package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class DerObjectWrapper
    implements Factory, Asn1Convertible
{
    public ByteSourceProvider baseProvider;

    /**
     * Turns IllegalArgumentException from the chain builder into IOException, so callers of the
     * IOException path see a single checked type.
     */
    public static ChainBuilder parseDer(ByteSourceProvider provider) throws IOException
    {
        try
        {
            // Each call parses again; no parsed result is kept in this class.
            return new ChainBuilder(provider.readContents());
        }
        catch (IllegalArgumentException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public DerObjectWrapper(ByteSourceProvider provider)
    {
        this.baseProvider = provider;
    }

    @Override
    public Asn1Primitive toPrimitive() throws IOException
    {
        return parseDer(baseProvider);
    }

    @Override
    public Asn1Primitive createInstance()
    {
        try
        {
            return toPrimitive();
        }
        catch (IOException e)
        {
            // Both failure kinds get the same message, and the attached cause tells which one
            // happened.
            throw new ASN1ParsingException("unable to get DER object", e);
        }
        catch (IllegalArgumentException e)
        {
            throw new ASN1ParsingException("unable to get DER object", e);
        }
    }
}
