package zenvivik.compat;

public abstract class AbstractLookupTable implements EcMultiplier {
    /**
     * lookup(i) is the same as lookupConstantTime(i); subclasses supply lookupConstantTime.
     */
    @Override
    public CurvePoint2 lookup(int i) {
        return lookupConstantTime(i);
    }
}
