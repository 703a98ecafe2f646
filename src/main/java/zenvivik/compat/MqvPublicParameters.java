/*
 * Holds a static and an ephemeral EC public key. The constructor checks that both are non-null and
 * share equal domain parameters, and the getters return the stored references.
 */
package zenvivik.compat;

import java.util.Objects;

public class MqvPublicParameters
    implements Marker3
{
    public EcPublicKeyParameters staticPublicKey;
    public EcPublicKeyParameters ephemeralPublicKey;

    public MqvPublicParameters(EcPublicKeyParameters staticPublicKey, EcPublicKeyParameters ephemeralPublicKey)
    {
        Objects.requireNonNull(staticPublicKey, "staticPublicKey cannot be null");
        Objects.requireNonNull(ephemeralPublicKey, "ephemeralPublicKey cannot be null");

        // The null checks must run first, because this line calls getDomainParameters on both
        // keys.
        if (!staticPublicKey.getDomainParameters().equals(ephemeralPublicKey.getDomainParameters()))
        {
            throw new IllegalArgumentException("static and ephemeral public keys have different domain parameters");
        }

        this.staticPublicKey = staticPublicKey;
        this.ephemeralPublicKey = ephemeralPublicKey;
    }

    public EcPublicKeyParameters getEphemeralPublicKey()
    {
        return ephemeralPublicKey;
    }

    public EcPublicKeyParameters getStaticPublicKey()
    {
        return staticPublicKey;
    }
}
