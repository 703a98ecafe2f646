/*
 * Converts an object to its ASN.1 primitive form, and the conversion may throw IOException.
 */
package zenvivik.compat;

import java.io.IOException;

public interface Asn1Convertible
{

    Asn1Primitive toPrimitive() throws IOException;
}
