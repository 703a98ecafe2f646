/*
 * Holds the Diffie-Hellman group parameters together with the private-or-public flag that the
 * parent class keeps.
 */
package zenvivik.compat;

/**
 * A Diffie-Hellman key over group parameters (p, q, g).
 */
public class DhKeyParameters extends KeyParameters {
    public final ThreePartParameters parameters;

    public DhKeyParameters(boolean isPrivate, ThreePartParameters parameters) {
        super(isPrivate);
        this.parameters = parameters;
    }

    public ThreePartParameters getParameters() {
        return parameters;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DhKeyParameters)) {
            return false;
        }
        DhKeyParameters other = (DhKeyParameters) obj;
        // Equality looks only at the parameters, not at the private flag, and two null parameter
        // sets count as equal.
        return parameters == null ? other.parameters == null : parameters.equals(other.parameters);
    }

    @Override
    public int hashCode() {
        // Starts from 0 for a private key and 1 for a public one, then XORs in the parameters'
        // hash when parameters are present.
        int hc = isPrivate() ? 0 : 1;
        return parameters != null ? hc ^ parameters.hashCode() : hc;
    }
}
