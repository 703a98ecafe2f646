package zenvivik.compat;

/**
 * Input of the RFC 2631 key-encryption-key derivation: the key-wrap algorithm, the key size in
 * bits, the shared secret and the optional party information.
 */
public class ModularKdfParameterSpec implements Marker {
    private final Oid algorithm;
    private final int keySize;
    private final byte[] z;
    private final byte[] extraInfo;

    public ModularKdfParameterSpec(Oid algorithm, int keySize, byte[] z) {
        this(algorithm, keySize, z, null);
    }

    public ModularKdfParameterSpec(Oid algorithm, int keySize, byte[] z, byte[] extraInfo) {
        this.algorithm = algorithm;
        this.keySize = keySize;
        this.z = z;
        this.extraInfo = extraInfo;
    }

    public Oid identifier() {
        return algorithm;
    }

    public int index() {
        return keySize;
    }

    public byte[] data() {
        return z;
    }

    public byte[] extra() {
        return extraInfo;
    }
}
