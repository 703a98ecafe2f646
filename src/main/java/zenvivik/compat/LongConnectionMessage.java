/*
 * A ByteRecord over the given bytes, with a fixed connectionName.
 */
package zenvivik.compat;

public class LongConnectionMessage extends ByteRecord {
    public String connectionName = "bls.longconnection";

    public LongConnectionMessage(byte[] bytes) {
        super(bytes);
    }
}
