/*
 * Base for objects that turn themselves into an Asn1Primitive through createInstance and route
 * equality, hashing and encoding through that primitive. Every method calls createInstance again,
 * so subclasses must return equivalent primitives on each call for equals and hashCode to agree.
 */
package zenvivik.compat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractEncodable
        implements Factory, Encodable {
    @Override
    public abstract Asn1Primitive createInstance();

    @Override
    public boolean equals(Object iObj) {
        if (this == iObj) {
            return true;
        }

        // Any Factory can compare equal, whatever its class, when the two primitives match by
        // asn1Equals.
        if (!(iObj instanceof Factory)) {
            return false;
        }

        Factory iFactory = (Factory) iObj;

        return createInstance().asn1Equals(
                iFactory.createInstance());
    }

    /**
     * Encodes the object to the given stream using the given encoding.
     */
    public void encodeTo(OutputStream iFile, String encoding) throws IOException {
        createInstance().encodeTo(iFile, encoding);
    }

    /**
     * Returns the encoded form of the object.
     */
    @Override
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream iBAOutputStream = new ByteArrayOutputStream();
        // Uses encode with no named encoding, unlike encodeWith.
        Asn1Primitive mPrimitive = createInstance();
        mPrimitive.encode(iBAOutputStream);
        return iBAOutputStream.toByteArray();
    }

    /**
     * Returns the object encoded with the given encoding.
     */
    public byte[] encodeWith(String encoding) throws IOException {
        ByteArrayOutputStream iBAOutputStream = new ByteArrayOutputStream();
        Asn1Primitive mPrimitive = createInstance();
        mPrimitive.encodeTo(iBAOutputStream, encoding);
        return iBAOutputStream.toByteArray();
    }

    @Override
    public int hashCode() {
        return createInstance().hashCode();
    }
}
