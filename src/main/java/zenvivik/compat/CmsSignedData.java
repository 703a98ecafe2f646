package zenvivik.compat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

/**
 * Holds a CMS ContentInfo whose content must be SignedData. The signed content is either
 * encapsulated, supplied separately, or replaced by precomputed digests.
 */
public class CmsSignedData implements Encodable
{
    public static final DigestProvider defaultDigestProvider = DigestProvider.INSTANCE;
    public static final DefaultDigestAlgorithmIdentifierFinder defaultVerifierProvider = new DefaultDigestAlgorithmIdentifierFinder();

    public Map                      digests;
    public ContentInfo              contentInfo;
    public SignedData               signedData;
    public ServiceMarker signedContent;
    public GroupedCollection      signerInfoStore;

    /**
     * Shares references rather than copying. digests is not carried over, so the copy builds its
     * signers without precomputed hashes.
     */
    private CmsSignedData(
        CmsSignedData c)
    {
        this.signedData = c.signedData;
        this.contentInfo = c.contentInfo;
        this.signedContent = c.signedContent;
        this.signerInfoStore = c.signerInfoStore;
    }

    public CmsSignedData(
        InputStream signedData)
        throws CMSException
    {
        this(ContentInfoHelper.parse(signedData));
    }

    /**
     * Content with detached signature, digests precomputed
     *
     * @param digests a map of precomputed digests, keyed by digest algorithm OID or its string form.
     * @param signedData the byte array containing the CMS signed data.
     */
    public CmsSignedData(
        Map     digests,
        byte[]  signedData)
        throws CMSException
    {
        this(digests, ContentInfoHelper.parse(signedData));
    }

    /**
     * Content with detached signature, digests precomputed
     *
     * @param digests a map of precomputed digests, keyed by digest algorithm OID or its string form.
     * @param signedData the encoding of the CMS Signed Data object the signature application is associated with.
     */
    public CmsSignedData(
        Map         digests,
        ContentInfo signedData)
        throws CMSException
    {
        this.digests = digests;
        this.contentInfo = signedData;
        this.signedData = getSignedData();
    }

    /**
     * base constructor from a ContentInfo object.
     *
     * @param contentInfo the ContentInfo object describing the CMS SignedData object.
     */
    public CmsSignedData(
        ContentInfo contentInfo)
        throws CMSException
    {
        this.contentInfo = contentInfo;
        this.signedData = getSignedData();

        // Non-null content means the content is encapsulated. An OCTET STRING is unwrapped to its
        // raw octets, and any other type is kept as a generic value.
        ASN1Encodable content = this.signedData.getEncapContentInfo().getContent();

        if (content != null)
        {
            if ((Object)content instanceof ASN1OctetString)
            {
                this.signedContent = new CmsDataContent(
                    new Oid(this.signedData.getEncapContentInfo().getContentType().getId()),
                    ((ASN1OctetString)(Object)content).getOctets()
                );
            }
            else
            {
                this.signedContent = new CmsGenericContent(
                    this.signedData.getEncapContentInfo().getContentType(),
                    content
                );
            }
        }
        else
        {
            this.signedContent = null;
        }
    }

    /**
     * base constructor from an encoded ContentInfo object.
     *
     * @param signedData the encoding of the CMS SignedData object.
     */
    public CmsSignedData(
        byte[] signedData)
        throws CMSException
    {
        this(ContentInfoHelper.parse(signedData));
    }

    /**
     * Content with detached signature
     *
     * @param signedContent the content that was signed.
     * @param signedData the signature object.
     */
    public CmsSignedData(
        final CmsContentWriter signedContent,
        InputStream signedData)
        throws CMSException
    {
        this(signedContent, ContentInfoHelper.parse(new ASN1InputStream(signedData)));
    }

    /**
     * Content with detached signature
     *
     * @param signedContent the content that was signed.
     * @param signedData the signature object.
     */
    public CmsSignedData(
        final CmsContentWriter signedContent,
        byte[] signedData)
        throws CMSException
    {
        this(signedContent, ContentInfoHelper.parse(signedData));
    }

    /**
     * Content with detached signature
     *
     * @param signedContent the content that was signed.
     * @param signedData the encoding of the CMS Signed Data object the signature application is associated with.
     */
    public CmsSignedData(
        final CmsContentWriter signedContent,
        ContentInfo signedData)
        throws CMSException
    {
        // An argument that is already a ServiceMarker is stored as is. Any other writer is wrapped
        // so that writeTo delegates to it.
        if (signedContent instanceof ServiceMarker)
        {
            this.signedContent = (ServiceMarker)signedContent;
        }
        else
        {
            this.signedContent = new ServiceMarker()
            {
                @Override
                public void writeTo(OutputStream out)
                    throws IOException, CMSException
                {
                    signedContent.writeTo(out);
                }
            };
        }

        this.contentInfo = signedData;
        this.signedData = getSignedData();
    }

    @Override
    public byte[] getEncoded()
        throws IOException
    {
        return this.contentInfo.getEncoded();
    }

    /**
     * Return the signed content.
     *
     * @return the signed content, or null if none is present.
     */
    public ServiceMarker getSignedContent()
    {
        return signedContent;
    }


    /**
     * Return the OID for the content type carried in the SignedData object.
     *
     * @return the content type OID string.
     */
    public String getContentTypeOid()
    {
        return signedData.getEncapContentInfo().getContentType().getId();
    }

    public final SignedData getSignedData()
        throws CMSException
    {
        // Both failure kinds from SignedData.getInstance surface as one checked CMSException.
        try
        {
            return SignedData.getInstance(contentInfo.getContent());
        }
        catch (ClassCastException e)
        {
            throw new CMSException("Malformed content.", e);
        }
        catch (IllegalArgumentException e)
        {
            throw new CMSException("Malformed content.", e);
        }
    }

    /**
     * return the collection of signers that are associated with the
     * signatures for the message.
     */
    public GroupedCollection getSignerInfoStore()
    {
        // Built once on first call and cached, so a later change to digests or signedContent is
        // not reflected.
        if (signerInfoStore == null)
        {
            ASN1Set signerInfos = signedData.getSignerInfos();
            List              signerInformations = new ArrayList();

            for (int i = 0; i != signerInfos.size(); i++)
            {
                SignerInfo info = SignerInfo.getInstance(signerInfos.getObjectAt(i));

                ASN1ObjectIdentifier contentType = signedData.getEncapContentInfo().getContentType();

                // Without digests each signer gets the content to hash. With digests it gets no
                // content and the precomputed hash instead.
                if (digests == null)
                {
                    signerInformations.add(new SignerInfoHolder(info, contentType, signedContent, null));
                }
                else
                {
                    Object digestKey;

                    // The type of the map's first key decides the lookup: String keys use the
                    // dotted OID string, other keys the OID object. An empty map with at least one
                    // signer throws NoSuchElementException here.
                    if (digests.keySet().iterator().next() instanceof String)
                    {
                        digestKey = info.getDigestAlgorithm().getAlgorithm().getId();
                    }
                    else
                    {
                        digestKey = info.getDigestAlgorithm().getAlgorithm();
                    }

                    // A digest algorithm missing from the map yields a null hash.
                    byte[] hash = (byte[])digests.get(digestKey);

                    signerInformations.add(new SignerInfoHolder(info, contentType, null, hash));
                }
            }

            signerInfoStore = new GroupedCollection(signerInformations);
        }

        return signerInfoStore;
    }
}
