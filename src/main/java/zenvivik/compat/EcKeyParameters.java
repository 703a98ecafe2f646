/*
 * Holds the criteria for picking a certificate: issuer and serial number, subject key identifier,
 * or all three, any of which may be null. The key identifier is returned as a clone so callers
 * cannot change the stored array. equals and hashCode compare all three fields, so two selectors
 * built from equal parts match and hash alike, as a hashed collection needs.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Picks a certificate by issuer and serial number, by subject key identifier, or both.
 */
public class EcKeyParameters {
    public final ExtensionSequence issuer;
    public final BigInteger serialNumber;
    public final byte[] subjectKeyId;

    public EcKeyParameters(ExtensionSequence issuer, BigInteger serialNumber, byte[] subjectKeyId) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.subjectKeyId = subjectKeyId;
    }

    public ExtensionSequence getIssuer() {
        return issuer;
    }

    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public byte[] getSubjectKeyIdentifier() {
        // This returns a copy, so changes to the result do not affect this selector's equals or
        // hashCode.
        return Arrays2.clone(subjectKeyId);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EcKeyParameters)) {
            return false;
        }
        EcKeyParameters other = (EcKeyParameters) o;
        // A null field equals only a null field in the other selector; the key identifiers are
        // compared by content, not by reference.
        return Arrays2.areEqual(subjectKeyId, other.subjectKeyId)
                && java.util.Objects.equals(serialNumber, other.serialNumber)
                && java.util.Objects.equals(issuer, other.issuer);
    }

    @Override
    public int hashCode() {
        // The three parts are XORed; a null part adds nothing. For example, a selector with only a
        // serial number hashes to that number's hashCode.
        int hc = subjectKeyId == null ? 0 : Arrays2.hashCode(subjectKeyId);
        if (serialNumber != null) {
            hc ^= serialNumber.hashCode();
        }
        if (issuer != null) {
            hc ^= issuer.hashCode();
        }
        return hc;
    }
}
