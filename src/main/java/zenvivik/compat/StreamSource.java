/*
 * Supplies an InputStream; also extends Factory and Asn1Convertible.
 */
package zenvivik.compat;

import java.io.InputStream;

public abstract interface StreamSource
    extends Factory, Asn1Convertible
{
    InputStream openStream();
}
