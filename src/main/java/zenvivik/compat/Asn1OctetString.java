package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * ASN.1 string primitive with universal tag 20, holding its contents as bytes.
 */
public abstract class Asn1OctetString extends Asn1Primitive implements Named {

    /**
     * The type for tag 20.
     */
    public static final Asn1Type TYPE = new Asn1Type(Asn1OctetString.class, 20) {
        // Wraps the array through fromBytes, which does not copy it.
        @Override
        public Asn1Primitive fromOctetString(final dn octetString) {
            return fromBytes(octetString.v());
        }
    };

    public final byte[] bytes;

    /**
     * 由字符串初始化
     *
     * @param s 要转换为字节的字符串
     */
    public Asn1OctetString(final String s) {
        this.bytes = Strings.e(s);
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
    public final String getName() {
        return Strings.b(bytes);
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
    public final int hashCode() {
        return Arrays2.hashCode(bytes);
    }

    @Override
    public final boolean asn1Equals(final Asn1Primitive o) {
        // Any subclass with equal bytes compares equal, whatever its concrete class.
        if (!(o instanceof Asn1OctetString)) {
            return false;
        }
        final Asn1OctetString s = (Asn1OctetString) o;
        return Arrays2.areEqual(bytes, s.bytes);
    }

    @Override
    public final void encode(final AsnOutputStream aos, final boolean withTag) throws IOException {
        // Tag 20 must stay equal to the tag given to TYPE.
        aos.writeTaggedBytes(withTag, 20, bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(final boolean withTag) {
        // Must agree with encode, including the withTag choice.
        return AsnOutputStream.totalLength(withTag, bytes.length);
    }

    @Override
    public String toString() {
        return getName();
    }
}
