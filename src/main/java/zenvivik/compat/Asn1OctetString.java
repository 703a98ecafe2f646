package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * ASN.1 string primitive with universal tag 20, holding its contents as bytes. It is also the base
 * of the OCTET STRING forms (DerOctetString, OctetString), which encode under their own tags;
 * getOctets returns the contents.
 */
public abstract class Asn1OctetString extends Asn1Primitive implements Named {

    /**
     * The type for tag 20.
     */
    public static final Asn1Type TYPE = new Asn1Type(Asn1OctetString.class, 20) {
        // Wraps the array through fromBytes, which does not copy it.
        @Override
        public Asn1Primitive fromOctetString(final DerOctetString octetString) {
            return fromBytes(octetString.getOctets());
        }
    };

    public final byte[] bytes;

    public static Asn1OctetString getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1OctetString) {
            return (Asn1OctetString) obj;
        }
        if (obj instanceof Factory) {
            Asn1Primitive primitive = ((Factory) obj).createInstance();
            if (primitive instanceof Asn1OctetString) {
                return (Asn1OctetString) primitive;
            }
        } else if (obj instanceof byte[]) {
            try {
                return getInstance(fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct OCTET STRING from byte[]: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public static Asn1OctetString getInstance(AbstractTaggedObject tagged, boolean explicit) {
        return getInstance(tagged.getBaseObject(explicit));
    }

    /**
     * Keeps the given contents without copying them.
     */
    public Asn1OctetString(final byte[] data) {
        if (data == null) {
            throw new NullPointerException("'data' cannot be null");
        }
        this.bytes = data;
    }

    public byte[] getOctets() {
        return bytes;
    }

    /**
     * 由字符串初始化
     *
     * @param s 要转换为字节的字符串
     */
    public Asn1OctetString(final String s) {
        this.bytes = Strings.toByteArray(s);
    }

    /**
     * 由字节数组初始化
     *
     * @param data  内容字节
     * @param clone if the byte array is to be cloned 是否克隆字节数组
     */
    public Asn1OctetString(final byte[] data, final boolean clone) {
        // With clone false the array is shared. Changing it later alters equality, the hash code
        // and the encoded output.
        bytes = clone ? Arrays2.copy(data) : data;
    }

    @Override
    public String getName() {
        return Strings.fromByteArray(bytes);
    }

    /**
     * 返回一个新的实例，没有拷贝。
     *
     * @param data 内容字节
     * @return New instance of {@link Asn1OctetString}.
     */
    public static Asn1OctetString fromBytes(final byte[] data) {
        // The caller hands over ownership of data and must not modify it afterwards.
        return new DefaultTextPayload(data, false);
    }

    /*
     * ASN.1 methods
     */
    @Override
    public int hashCode() {
        return Arrays2.hashCode(bytes);
    }

    @Override
    public boolean asn1Equals(final Asn1Primitive o) {
        // Any subclass with equal bytes compares equal, whatever its concrete class.
        if (!(o instanceof Asn1OctetString)) {
            return false;
        }
        final Asn1OctetString s = (Asn1OctetString) o;
        return Arrays2.areEqual(bytes, s.bytes);
    }

    @Override
    public void encode(final AsnOutputStream aos, final boolean withTag) throws IOException {
        // Tag 20 must stay equal to the tag given to TYPE.
        aos.writeTaggedBytes(withTag, 20, bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(final boolean withTag) throws IOException {
        // Must agree with encode, including the withTag choice.
        return AsnOutputStream.totalLength(withTag, bytes.length);
    }

    @Override
    public String toString() {
        return getName();
    }
}
