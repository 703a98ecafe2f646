package zenvivik.compat;

/**
 * Brings a multiplier's result into affine form.
 */
public final class PointNormalizer {
    private PointNormalizer() {
    }

    public static CurvePoint2 normalize(CurvePoint2 point) {
        return point.normalize();
    }
}
