package zenvivik.compat;

/**
 * The PKCS #7 object identifiers, for the structures that use them.
 */
public interface ObjectIdentifiers {
}
