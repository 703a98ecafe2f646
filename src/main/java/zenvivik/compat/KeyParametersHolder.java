/*
 * Pairs signer information with a public key, optionally replacing the given key with one decoded
 * from the signer's revocation-key property.
 */
package zenvivik.compat;

public class KeyParametersHolder {
    public SignerTable.Signer signerInfo;

    public BufferedReader2 publicKey;

    public KeyParametersHolder(SignerTable.Signer signer, boolean useRevocationKey, BufferedReader2 publicKey) {
        // signer may be null only when useRevocationKey is false, because otherwise the check
        // below dereferences it.
        this.signerInfo = signer;
        this.publicKey = publicKey;

        // Prefer the key carried in the signer's properties when requested and present.
        if (useRevocationKey && this.signerInfo.hasProperties()) {
            RevocationProperty revocationData = this.signerInfo.getProperties().get(RevocationProperty.REVOCATION_KEY);
            if (revocationData != null) {
                this.publicKey = BufferedReader2.fromValue(revocationData.getValue());
            }
        }
    }

    public BufferedReader2 getPublicKey() {
        return this.publicKey;
    }
}
