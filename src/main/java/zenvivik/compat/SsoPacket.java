/*
 * Byte record that carries a fixed service command name along with the bytes handed to its parent.
 */
package zenvivik.compat;

public class SsoPacket  extends ByteRecord{

    /**
     * 服务
     */
    public String serviceCommand = "trpc.Beacon.BeaconLogServerLC.blslongconnection.SsoProcess";

    public SsoPacket(byte[] reserve) {
        super(reserve);
    }
}
