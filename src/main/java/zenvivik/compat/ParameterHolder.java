package zenvivik.compat;

/**
 * A value together with the parameters it belongs to.
 */
public class ParameterHolder {
    public final ParameterSet parameters;

    public ParameterHolder(ParameterSet parameters) {
        this.parameters = parameters;
    }

    public ParameterSet getParameters() {
        return parameters;
    }
}
