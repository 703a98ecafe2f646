/*
 * Supplies a Bouncy Castle provider to the ProviderCryptoFactory superclass. It prefers the
 * provider registered under "BC" and otherwise lazily creates one shared fallback.
 */
package zenvivik.compat;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class BouncyCastleProviderHolder extends ProviderCryptoFactory
{
    public static volatile Provider fallbackProvider;

    /**
     * Synchronized so that concurrent first calls build only one fallback; the fallback is not
     * added to Security.
     */
    public static synchronized Provider getProvider()
    {
        Provider provider = Security.getProvider("BC");
        if (provider instanceof BouncyCastleProvider){
            return provider;
        }
        if (fallbackProvider != null) {
            return fallbackProvider;
        }

        fallbackProvider = new BouncyCastleProvider();
        return fallbackProvider;
    }

    public BouncyCastleProviderHolder()
    {
        super(getProvider());
    }
}
