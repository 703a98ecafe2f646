/*
 * Pairs a BigInteger with the ParameterSet that is handed to ParameterHolder; getValue returns the
 * stored field.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class BigIntegerValue extends ParameterHolder {
    public BigInteger value;

    public BigIntegerValue(BigInteger bigInteger, ParameterSet parameters) {
        super(parameters);
        this.value = bigInteger;
    }

    public BigInteger getValue() {
        return this.value;
    }
}
