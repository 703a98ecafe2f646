package zenvivik.compat;

public abstract class AbstractLookupTable implements EcMultiplier {
    /**
     * lookup(i) is the same as pointAt(i); subclasses supply pointAt.
     */
    @Override
    public CurvePoint2 lookup(int i) {
        return pointAt(i);
    }
}
