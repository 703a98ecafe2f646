package privinix.support.buffer;

import android.net.Uri;
import android.webkit.URLUtil;

/**
 * What a media url is: a local file, an encrypted media file (".ecm", read through the decrypting
 * source), and whether a player must read it through the local proxy.
 */
public final class NetworkUtil {
    private static final String ENCRYPTED_SUFFIX = ".ecm";

    private NetworkUtil() {
    }

    public static boolean isLocalUrl(String url) {
        return url != null && !URLUtil.isNetworkUrl(url);
    }

    public static boolean isEncryptedUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = URLUtil.isNetworkUrl(url) ? Uri.parse(url).getPath() : url;
        return path != null && path.toLowerCase().endsWith(ENCRYPTED_SUFFIX);
    }

    /** Encrypted media cannot be handed to a player as it is: it goes through the local proxy. */
    public static boolean need2Proxy(String url) {
        return isEncryptedUrl(url);
    }
}
