/*
 * Abstract key that pairs the private/public flag from KeyParameters with a required byte
 * encoding, which may throw IOException.
 */
package zenvivik.compat;

import java.io.IOException;

public abstract class AbstractEncodedKey extends KeyParameters implements Encodable {
    public AbstractEncodedKey(boolean isPrivate) {
        super(isPrivate);
    }

    @Override
    public abstract byte[] getEncoded() throws IOException;
}
