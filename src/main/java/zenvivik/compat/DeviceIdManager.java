/*
 * Lazily creates one shared DeviceIdManager that owns four IdHolder objects, one per identifier
 * key, and maps a key string to its holder. getInstance uses double-checked locking on the
 * volatile instance field, and getIdHolder looks up a holder by key.
 */
package zenvivik.compat;

public class DeviceIdManager {

    public static final String ID_KEY_OAID = "oaid";
    public static final String ID_KEY_VAID = "vaid";
    public static final String ID_KEY_AAID = "aaid";
    public static final String ID_KEY_UDID = "udid";

    public static volatile DeviceIdManager instance;

    public IdHolder udidHolder;
    public IdHolder oaidHolder;
    public IdHolder vaidHolder;
    public IdHolder aaidHolder;

    /**
     * Each holder is built with the key constant that getIdHolder matches, so a key and its holder
     * always agree.
     */
    public DeviceIdManager() {
        udidHolder = new IdHolder(ID_KEY_UDID);
        oaidHolder = new IdHolder(ID_KEY_OAID);
        vaidHolder = new IdHolder(ID_KEY_VAID);
        aaidHolder = new IdHolder(ID_KEY_AAID);
    }

    public static final DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Compares with equals on the constants, so a null or unknown key returns null rather than
     * throwing.
     */
    public IdHolder getIdHolder(String key) {
        if (ID_KEY_OAID.equals(key)) {
            return oaidHolder;
        } else if (ID_KEY_VAID.equals(key)) {
            return vaidHolder;
        } else if (ID_KEY_AAID.equals(key)) {
            return aaidHolder;
        } else if (ID_KEY_UDID.equals(key)) {
            return udidHolder;
        }
        return null;
    }

    public static void log(String msg) {
        DebugLog.debug("MzOpenIdManager " + msg);
    }
}
