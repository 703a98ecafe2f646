/*
 * Holds a byte array as an AlgorithmParameterSpec, passing it through Arrays2.clone when stored
 * and again on each getData call.
 */
package zenvivik.compat;

import java.security.spec.AlgorithmParameterSpec;

public class ByteArraySpec implements AlgorithmParameterSpec
{
    public final byte[] data;

    public ByteArraySpec(byte[] data)
    {
        this.data = Arrays2.clone(data);
    }

    public byte[] getData()
    {
        return Arrays2.clone(data);
    }
}
