/*
 * Pairs elliptic-curve domain parameters, which must not be null, with the private flag kept by
 * KeyParameters; equals and hashCode both use the two together.
 */
package zenvivik.compat;

/**
 * An elliptic-curve key over its domain parameters.
 */
public class AsymmetricKeyParameters extends KeyParameters {
    public final EcDomainSpec parameters;

    public AsymmetricKeyParameters(boolean isPrivate, EcDomainSpec parameters) {
        super(isPrivate);
        if (parameters == null) {
            throw new NullPointerException("'parameters' cannot be null");
        }
        this.parameters = parameters;
    }

    public EcDomainSpec getParameters() {
        return parameters;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AsymmetricKeyParameters)) {
            return false;
        }
        AsymmetricKeyParameters other = (AsymmetricKeyParameters) obj;
        return isPrivate() == other.isPrivate() && parameters.equals(other.parameters);
    }

    @Override
    public int hashCode() {
        // The low bit is flipped for a private key, so a public and a private key over the same
        // parameters hash differently.
        return parameters.hashCode() ^ (isPrivate() ? 1 : 0);
    }
}
