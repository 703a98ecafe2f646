/*
 * Holds an elliptic-curve point as an encoded octet string and, on demand, as a decoded and
 * normalized point. When it is built from a point, both forms are set at once. When it is built
 * from a curve and bytes, getParsedKey decodes the point on first use and caches it.
 */
package zenvivik.compat;

public class EncodedKeyHolder
    extends AbstractEncodable
{
    public BinaryCurve keySource;
    public CurvePoint2 cachedKey;
    public final Asn1OctetString encodedKey;

    public EncodedKeyHolder(CurvePoint2 ecPoint, boolean compressed)
    {
        this.cachedKey = ecPoint.normalize();
        this.encodedKey = new DerOctetString(ecPoint.getEncoded(compressed));
    }

    public EncodedKeyHolder(BinaryCurve curve, Asn1OctetString encodedKey)
    {
        this(curve, encodedKey.getOctets());
    }

    public EncodedKeyHolder(BinaryCurve curve, byte[] encodedKey)
    {
        this.keySource = curve;
        this.encodedKey = new DerOctetString(Arrays2.copyOf(encodedKey));
    }

    @Override
    public Asn1Primitive createInstance()
    {
        return encodedKey;
    }

    public synchronized CurvePoint2 getParsedKey()
    {
        // Only the curve-and-bytes constructors leave this null, and synchronization makes
        // concurrent first calls decode only once.
        if (cachedKey == null)
        {
            cachedKey = keySource.decodePoint(encodedKey.getOctets()).normalize();
        }

        return cachedKey;
    }
}
