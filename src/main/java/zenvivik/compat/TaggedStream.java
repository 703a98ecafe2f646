package zenvivik.compat;

/**
 * A tagged value in the basic encoding; it is written with definite lengths, which BER allows.
 */
public class TaggedStream extends TaggedObject3 {
    public TaggedStream(boolean explicit, int tagClass, int tagNo, Factory obj) {
        super(explicit, tagClass, tagNo, obj);
    }

    public TaggedStream(boolean explicit, int tagNo, Factory obj) {
        super(explicit, tagNo, obj);
    }
}
