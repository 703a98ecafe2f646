/*
 * Holds one final Factory delegate, taken either from an Asn1Holder's content or built from an
 * ExtensionSequence through a chain of readers. Equality, hashing and cloning all depend on that
 * delegate alone.
 */
package zenvivik.compat;

public class Wrapper implements Cloneable {

    public final Factory delegate;

    /**
     * 使用 Asn1Holder 的内容构造
     *
     * @param asn1Holder 原始的 Asn1Holder
     */
    public Wrapper(final Asn1Holder asn1Holder) {
        this.delegate = asn1Holder.getContent();
    }

    /**
     * 使用 ExtensionSequence 构造
     *
     * @param asn1Holder 原始的 ExtensionSequence
     */
    public Wrapper(final ExtensionSequence asn1Holder) {
        this.delegate =
                new OptionalTaggedSequence(new BufferedReader2(
                        new ByteReader(asn1Holder)));
    }

    @Override
    public Object clone() {
        // The clone re-wraps the delegate through Asn1Holder.getInstance. It equals the original
        // only if that round trip yields an equal delegate.
        return new Wrapper(
                Asn1Holder.getInstance(delegate)
        );
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Wrapper)) {
            return false;
        }

        Wrapper other = (Wrapper) o;

        // hashCode also uses only the delegate, so equal wrappers keep equal hashes.
        return delegate.equals(other.delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
