package zenvivik.compat;

import java.io.IOException;

/**
 * A tagged value: tag class (128 context-specific by default, 64 application), tag number and the
 * wrapped object. Explicit tagging keeps the inner value's own tag and length inside the wrapper;
 * implicit tagging replaces the inner tag. Values read by Asn1InputStream record whether they were
 * parsed as explicit (one inner encoding) or implicit (raw contents).
 */
public abstract class AbstractTaggedObject extends Asn1Primitive {
    public static final int DECLARED_EXPLICIT = 1;
    public static final int DECLARED_IMPLICIT = 2;
    public static final int PARSED_EXPLICIT = 3;
    public static final int PARSED_IMPLICIT = 4;

    public final int explicitness;
    public final int tagClass;
    public final int tagNo;
    public final Factory obj;
    // Same object as obj, under the name the DL form reads.
    public final Factory factory;

    public static AbstractTaggedObject getInstance(Object o) {
        if (o == null || o instanceof AbstractTaggedObject) {
            return (AbstractTaggedObject) o;
        }
        if (o instanceof Factory) {
            Asn1Primitive primitive = ((Factory) o).createInstance();
            if (primitive instanceof AbstractTaggedObject) {
                return (AbstractTaggedObject) primitive;
            }
        } else if (o instanceof byte[]) {
            try {
                return getInstance(fromByteArray((byte[]) o));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct tagged object from byte[]: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + o.getClass().getName());
    }

    public AbstractTaggedObject(int explicitness, int tagClass, int tagNo, Factory obj) {
        if (obj == null) {
            throw new NullPointerException("'obj' cannot be null");
        }
        if (tagClass == 0 || (tagClass & 0xC0) != tagClass) {
            throw new IllegalArgumentException("invalid tag class: " + tagClass);
        }
        this.explicitness = explicitness;
        this.tagClass = tagClass;
        this.tagNo = tagNo;
        this.obj = obj;
        this.factory = obj;
    }

    public AbstractTaggedObject(boolean explicit, int tagClass, int tagNo, Factory obj) {
        this(explicit ? DECLARED_EXPLICIT : DECLARED_IMPLICIT, tagClass, tagNo, obj);
    }

    public AbstractTaggedObject(boolean explicit, int tagNo, Factory obj) {
        this(explicit, 128, tagNo, obj);
    }

    public int getTagClass() {
        return tagClass;
    }

    public int getTagNo() {
        return tagNo;
    }

    public int getTagNumber() {
        return tagNo;
    }

    public boolean isExplicit() {
        return explicitness == DECLARED_EXPLICIT || explicitness == PARSED_EXPLICIT;
    }

    /**
     * The wrapped value as given or as parsed.
     */
    public Asn1Primitive getObject() {
        return obj.createInstance();
    }

    /**
     * The inner value for a caller that declares how the tag was applied. Declared explicit needs
     * an explicit tag; declared implicit on a value parsed as explicit rebuilds the one inner
     * encoding as the contents of a constructed value.
     */
    public Asn1Primitive getBaseObject(boolean declaredExplicit) {
        if (declaredExplicit) {
            if (!isExplicit()) {
                throw new IllegalStateException("object implicit - explicit expected.");
            }
            return obj.createInstance();
        }
        if (explicitness == DECLARED_EXPLICIT) {
            throw new IllegalStateException("object explicit - implicit expected.");
        }
        Asn1Primitive primitive = obj.createInstance();
        if (explicitness == PARSED_EXPLICIT) {
            return buildSequence(primitive);
        }
        return primitive;
    }

    /**
     * Wraps one parsed element as the contents of a constructed value.
     */
    public abstract Asn1Sequence buildSequence(Asn1Primitive primitive);

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof AbstractTaggedObject)) {
            return false;
        }
        AbstractTaggedObject that = (AbstractTaggedObject) other;
        if (tagNo != that.tagNo || tagClass != that.tagClass) {
            return false;
        }
        if (explicitness != that.explicitness && isExplicit() != that.isExplicit()) {
            return false;
        }
        return obj.createInstance().asn1Equals(that.obj.createInstance());
    }

    @Override
    public int hashCode() {
        return (tagClass * 7919) ^ tagNo ^ (isExplicit() ? 0x0F : 0xF0) ^ obj.createInstance().hashCode();
    }

    @Override
    public String toString() {
        return Asn1Names.buildTagName(tagClass, tagNo) + obj;
    }
}
