/*
 * BooleanFlag that also carries KeyParameters. The constructor throws NullPointerException on null
 * parameters, so every built instance holds some.
 */
package zenvivik.compat;

import java.util.Objects;

public class ParameterizedFlag extends BooleanFlag
{
    public final KeyParameters parameters;

    public ParameterizedFlag(boolean flag, KeyParameters parameters)
    {
        super(flag);
        Objects.requireNonNull(parameters, "'parameters' cannot be null");
        this.parameters = parameters;
    }

    public KeyParameters getParameters()
    {
        return parameters;
    }
}
