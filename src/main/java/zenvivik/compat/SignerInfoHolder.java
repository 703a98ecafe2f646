/*
 * Unpacks a CMS SignerInfo into fields: the signer identifier, the digest and signature
 * algorithms, the raw attribute sets and the encrypted digest bytes. A content writer and a
 * signature supplied by the caller are kept alongside them. The copy constructors take identity,
 * certificate, writer and signature from an existing holder and re-read everything else from a
 * given SignerInfo. Attribute tables are built lazily from the attribute sets and cached.
 */
package zenvivik.compat;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SignerInfoHolder {
    public final SignerInfo signerInfo;
    public final ASN1ObjectIdentifier certificate;
    /**
     * True when no certificate identifier was passed; it is fixed at construction.
     */
    public final boolean missingCertificate;
    public final KeyParameterHolder signerId;
    public final AlgorithmIdentifier digestAlgorithm;
    public final ASN1Set authenticatedAttributes;
    public final ASN1Set unauthenticatedAttributes;
    public final AlgorithmIdentifier digestEncryptionAlgorithm;
    public final byte[] encryptedDigest;
    public final CmsContentWriter contentVerifier;
    public byte[] signature;
    public AttributeTable signedAttributeTable;
    public AttributeTable unsignedAttributeTable;

    public SignerInfoHolder(SignerInfo signerInfo,
                            ASN1ObjectIdentifier certificate,
                            CmsContentWriter contentVerifier,
                            byte[] signature) {
        this.signerInfo = signerInfo;
        this.certificate = certificate;
        this.missingCertificate = certificate == null;

        SignerIdentifier s = signerInfo.getSID();
        // A tagged SignerIdentifier carries a subject key identifier as octets. An untagged one is
        // issuer name plus serial number, which selects the other KeyParameterHolder constructor.
        if (s.isTagged()) {
            ASN1OctetString octs = ASN1OctetString.getInstance(s.getId());
            this.signerId = new KeyParameterHolder(octs.getOctets());
        } else {
            IssuerAndSerialNumber iAndS = IssuerAndSerialNumber
                    .getInstance(s.getId());
            this.signerId = new KeyParameterHolder(
                    ExtensionSequence.getInstance(iAndS.getName()),
                    iAndS.getSerialNumber().getValue()
            );
        }

        this.digestAlgorithm = signerInfo.getDigestAlgorithm();
        this.authenticatedAttributes = signerInfo.getAuthenticatedAttributes();
        this.unauthenticatedAttributes = signerInfo.getUnauthenticatedAttributes();
        this.digestEncryptionAlgorithm = signerInfo.getDigestEncryptionAlgorithm();
                // Keeps the signature value octets of the SignerInfo.
                this.encryptedDigest = signerInfo.getEncryptedDigest().getOctets();
        this.contentVerifier = contentVerifier;
        this.signature = signature;
    }

    public SignerInfoHolder(SignerInfoHolder signer) {
        this(signer, signer.signerInfo);
    }

    /**
     * Identity, certificate, writer and signature come from the old holder, while algorithms,
     * attributes and digest are read from the new signerInfo. Unlike the first constructor, this
     * one builds both attribute tables immediately.
     */
    public SignerInfoHolder(SignerInfoHolder signer, SignerInfo signerInfo) {
        this.signerInfo = signerInfo;
        this.certificate = signer.certificate;
        this.missingCertificate = signer.isMissingCertificate();
        this.signerId = signer.getSignerId();
        this.digestAlgorithm = signerInfo.getDigestAlgorithm();
        this.authenticatedAttributes = signerInfo.getAuthenticatedAttributes();
        this.unauthenticatedAttributes = signerInfo.getUnauthenticatedAttributes();
        this.digestEncryptionAlgorithm = signerInfo.getDigestEncryptionAlgorithm();

        this.encryptedDigest = signerInfo.getEncryptedDigest().getOctets();
        this.contentVerifier = signer.contentVerifier;
        this.signature = signer.signature;
        // Must run after the attribute-set fields are assigned, because the getters read them. The
        // table fields are still null here, so the tables are built now.
        this.signedAttributeTable = getSignedAttributes();
        this.unsignedAttributeTable = getUnsignedAttributes();
    }

    public KeyParameterHolder getSignerId() {
        return signerId;
    }

    public AttributeTable getSignedAttributes() {
        // On the first call with signed attributes present, the table is built and cached. With no
        // signed attributes, this returns null on every call.
        if (authenticatedAttributes != null
                && signedAttributeTable == null) {
            signedAttributeTable
                    = new AttributeTable((ASN1Set) authenticatedAttributes);
        }

        return signedAttributeTable;
    }

    public AttributeTable getUnsignedAttributes() {
        // Uses the same lazy build-and-cache rule for the unsigned attributes.
        if (unauthenticatedAttributes != null
                && unsignedAttributeTable == null) {
            unsignedAttributeTable
                    = new AttributeTable((ASN1Set) unauthenticatedAttributes);
        }

        return unsignedAttributeTable;
    }

    public boolean isMissingCertificate() {
        return missingCertificate;
    }
}
