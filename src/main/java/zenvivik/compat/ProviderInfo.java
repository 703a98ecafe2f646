/*
 * Interface describing a provider's name, version, description and key triple.
 */
package zenvivik.compat;

public interface ProviderInfo
{
    String getName();

    String getVersion();

    String getDescription();

    BigIntegerTriple getKeyInfo();
}
