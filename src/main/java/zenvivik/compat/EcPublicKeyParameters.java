package zenvivik.compat;

/**
 * An elliptic-curve public key: the point Q over the given domain parameters.
 */
public class EcPublicKeyParameters extends AsymmetricKeyParameters {
    public final CurvePoint2 q;

    public EcPublicKeyParameters(CurvePoint2 q, EcDomainSpec parameters) {
        super(false, parameters);
        this.q = q.normalize();
    }

    public CurvePoint2 getQ() {
        return q;
    }

    public EcDomainSpec getDomainParameters() {
        return parameters;
    }
}
