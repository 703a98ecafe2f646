/*
 * Encodes a public key to DER bytes, first building an AlgorithmAndKey from a tagged sequence and
 * an algorithm factory when that is needed. Any exception in either step becomes a null return, so
 * callers must check for null.
 */
package zenvivik.compat;

public class CertificateEncoder {
    public static byte[] encodeToDer(TaggedSequence2 publicSequence,
                                     Factory aAlgorithmFactory) {
        try {
            AlgorithmAndKey pub = new AlgorithmAndKey(publicSequence, aAlgorithmFactory);
            return encodeDer(pub);
        } catch (Exception ex) {
            return null;
        }
    }

    public static byte[] encodeDer(AlgorithmAndKey publicSequence) {
        try {
            return publicSequence.encodeWith("DER");
        } catch (Exception ex) {
            return null;
        }
    }
}
