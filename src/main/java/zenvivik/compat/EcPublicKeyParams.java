/*
 * Pairs a BigInteger value with the ThreePartParameters held by KeyParams, which is built with
 * false as its first argument; equality and hashing combine the value with the KeyParams part.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class EcPublicKeyParams extends KeyParams {
    public BigInteger value;

    public EcPublicKeyParams(BigInteger check, ThreePartParameters config) {
        super(false, config);
        this.value = check;
    }

    public BigInteger getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EcPublicKeyParams)) {
            return false;
        }
        EcPublicKeyParams pubKey = (EcPublicKeyParams) obj;
        // Both objects need a non-null value, because getValue().equals and value.hashCode would
        // otherwise throw NullPointerException.
        return pubKey.getValue().equals(this.value) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() ^ super.hashCode();
    }
}
