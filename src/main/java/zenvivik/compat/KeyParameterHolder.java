/*
 * Wraps one EcKeyParameters value built from optional parameters, a scalar and an encoding, and
 * bases copying, equality and hashing on that one value.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class KeyParameterHolder implements Cloneable {
    public EcKeyParameters parameters;

    public KeyParameterHolder(byte[] encoding) {
        // In this encoding-only form, params and d are passed on as null.
        this(null, null, encoding);
    }

    public KeyParameterHolder(ExtensionSequence params, BigInteger d) {
        this(params, d, null);
    }

    public KeyParameterHolder(ExtensionSequence params, BigInteger d, byte[] encoding) {
        this(new EcKeyParameters(params, d, encoding));
    }

    private KeyParameterHolder(EcKeyParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public Object clone() {
        // The copy shares the same EcKeyParameters instance rather than building a new one.
        return new KeyParameterHolder(parameters);
    }

    @Override
    public boolean equals(Object obj) {
        // Also returns false for null, since instanceof is false for null.
        if (!(obj instanceof KeyParameterHolder)) {
            return false;
        }
        KeyParameterHolder that = (KeyParameterHolder) obj;
        return parameters.equals(that.parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }
}
