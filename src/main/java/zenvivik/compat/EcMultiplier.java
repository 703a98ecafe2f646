package zenvivik.compat;

/**
 * A table of curve points read by index: lookup may take time that depends on the index;
 * lookupConstantTime reads every entry, so its timing does not.
 */
public interface EcMultiplier {
    int getSize();

    CurvePoint2 lookup(int index);

    CurvePoint2 lookupConstantTime(int index);
}
