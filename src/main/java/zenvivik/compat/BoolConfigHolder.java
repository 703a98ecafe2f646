/*
 * Pairs a KeyConfig with the private flag passed to KeyParameters.
 */
package zenvivik.compat;

public class BoolConfigHolder
    extends KeyParameters
{
    public KeyConfig config;

    public BoolConfigHolder(boolean isPrivate, KeyConfig config)
    {
        super(isPrivate);
        this.config = config;
    }
}
