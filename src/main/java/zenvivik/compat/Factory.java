/*
 * Declares one creation method, createInstance, which yields an Asn1Primitive.
 */
package zenvivik.compat;

public interface Factory
{
    Asn1Primitive createInstance();
}
