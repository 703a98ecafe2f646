/*
 * Holds one lazily created RequestSigner and supplies a JSON media type and a timestamped key
 * string.
 */
package zenvivik.compat;

import okhttp3.MediaType;

public class RequestSigner {
    public static volatile RequestSigner instance;
    public boolean enabled = true;

    private RequestSigner() {
    }

    public static RequestSigner getInstance() {
        // This is double-checked locking. The volatile field lets the unlocked first check see a
        // fully built instance, and the second check inside the lock stops two threads from both
        // creating one.
        if (instance == null) {
            synchronized (RequestSigner.class) {
                if (instance == null) {
                    instance = new RequestSigner();
                }
            }
        }
        return instance;
    }

    /**
     * 获取JSON请求的MediaType
     */
    public MediaType getMediaType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    /**
     * 生成以 KG_ 开头、带秒级时间戳的字符串
     */
    public String generateKey() {
        String buildHash = BuildConstants.getBuildHash();
        // Integer division by 1000 truncates to whole seconds, so 12345678 ms gives 12345.
        long timestamp = System.currentTimeMillis() / 1000;
        return "KG_" + BuildConstants.getVersionCode() + "_" + timestamp + "_" + buildHash;
    }

}
