package zenvivik.compat;

/**
 * Parameters of a cryptographic scheme.
 */
public interface CryptoParameters {
}
