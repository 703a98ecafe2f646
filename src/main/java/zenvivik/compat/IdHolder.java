package zenvivik.compat;

/**
 * One device id slot of DeviceIdManager, by its key (oaid, vaid, aaid or udid).
 */
public class IdHolder {
    public final String key;

    public IdHolder(String key) {
        this.key = key;
    }
}
