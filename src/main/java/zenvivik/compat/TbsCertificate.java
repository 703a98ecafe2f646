/*
 * Holds the parsed fields of an ASN.1 certificate body and writes them back out as a DER sequence.
 * getInstance returns an existing instance unchanged, parses any other non-null object as a
 * sequence, and maps null to null. Parsing reads an optional leading integer version, six fields
 * at fixed offsets after it, and any trailing bit strings; createInstance writes the same order
 * back, leaving out a version equal to zero and any unique id that is null.
 */
package zenvivik.compat;

public class TbsCertificate
    extends AbstractEncodable
{
    public Asn1Integer          version;
    public HolderChoice signature;
    public Asn1Holder              issuer;
    public TaggedSequence2       validity;
    public Asn1Integer          subject;
    public AsnPairSequence subjectPublicKeyInfo;
    public Asn1Sequence       attributes;

    public BitString    issuerUniqueId;
    public BitString  subjectUniqueId;

    private TbsCertificate(
        Asn1Sequence seq)
    {
        // Six fixed-position elements plus at most three more; with a leading version, 7 to 9
        // elements leave room for two trailing ones.
        if (seq.size() < 6 || seq.size() > 9)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        int seqStart = 0;

        // A leading integer is the version and shifts every later field by one; e.g. for 8
        // elements starting with an integer, the fields sit at 1 to 6 and only position 7 is
        // scanned below.
        if (seq.getObjectAt(0) instanceof Asn1Integer)
        {
            this.version = Asn1Integer.getInstance(seq.getObjectAt(0));
            seqStart++;
        }
        else
        {
            // A missing version is stored as 0, the same value createInstance leaves out.
            this.version = new Asn1Integer(0L);
        }

        this.signature = HolderChoice.getInstance(seq.getObjectAt(seqStart));
        this.issuer = Asn1Holder.getInstance(seq.getObjectAt(seqStart + 1));
        this.validity = TaggedSequence2.getInstance(seq.getObjectAt(seqStart + 2));
        this.subject = Asn1Integer.getInstance(seq.getObjectAt(seqStart + 3));
        this.subjectPublicKeyInfo = AsnPairSequence.getInstance(seq.getObjectAt(seqStart + 4));
        this.attributes = Asn1Sequence.getInstance(seq.getObjectAt(seqStart + 5));

        // Trailing bit strings are taken in order: the first is the issuer unique id, and a later
        // one sets the subject unique id. Any other type is ignored.
        for (int pos = seqStart + 6; pos < seq.size(); pos++)
        {
            Factory  extra = seq.getObjectAt(pos);

            // With three trailing bit strings and no version, positions 6, 7 and 8 give the issuer
            // id, then the subject id twice, so the last one wins.
            if (extra instanceof BitString && this.issuerUniqueId == null)
            {
                this.issuerUniqueId = BitString.getInstance(seq.getObjectAt(pos));
            }
            else if (extra instanceof BitString)
            {
                this.subjectUniqueId = BitString.getInstance(seq.getObjectAt(pos));
            }
        }
    }

    public static TbsCertificate getInstance(
        Object  obj)
    {
        if (obj instanceof TbsCertificate)
        {
            return (TbsCertificate)obj;
        }
        else if (obj != null)
        {
            return new TbsCertificate(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public Asn1Primitive createInstance()
    {
        // Capacity 9 matches the largest sequence the constructor accepts.
        ElementList         v = new ElementList(9);

        // A zero version is omitted, so a parsed input that spelled out version 0 comes back one
        // element shorter.
        if (!this.version.hasValue(0))
        {
            v.add(this.version);
        }

        v.add(signature);
        v.add(issuer);
        v.add(validity);
        v.add(subject);
        v.add(subjectPublicKeyInfo);
        v.add(attributes);

        // Unique ids are written issuer first, matching the order in which the constructor assigns
        // them when the result is parsed again.
        if (issuerUniqueId != null)
        {
            v.add(issuerUniqueId);
        }

        if (subjectUniqueId != null)
        {
            v.add(subjectUniqueId);
        }

        return new DerSequence(v);
    }

    public AsnPairSequence getSubjectPublicKeyInfo()
    {
        return this.subjectPublicKeyInfo;
    }

    public Asn1Sequence getAttributes()
    {
        return this.attributes;
    }

    public BitString getSubjectUniqueId()
    {
        return this.subjectUniqueId;
    }

    public HolderChoice getSignature()
    {
        return this.signature;
    }

    public Asn1Holder getIssuer()
    {
        return this.issuer;
    }

    public BitString getIssuerUniqueId()
    {
        return this.issuerUniqueId;
    }

    public Asn1Integer getSubject()
    {
        return this.subject;
    }

    public TaggedSequence2 getValidity()
    {
        return this.validity;
    }

    public Asn1Integer getVersion()
    {
        return this.version;
    }
}
