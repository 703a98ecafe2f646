package zenvivik.compat;

import android.media.MediaPlayer;
import android.webkit.URLUtil;

import privinix.support.datasource.DataSource2;
import privinix.support.video.queue.RequestItem;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProxyStreamHandler extends URLStreamHandler {

    public URLStreamHandler delegate;
    public static AtomicBoolean proxyEnabled;

    public final WeakHashMap<MediaPlayer, RequestItem> playerSessions = new WeakHashMap<>();

    /**
     * Each candidate name is tried first as a declared field of urlClass and then as a public
     * field, and the first match wins. A null url reads the field statically. Returns null when no
     * names are given, no field matches or access fails, while a non-Map value makes the cast
     * throw ClassCastException.
     */
    public static Map<String, URLStreamHandler> readHandlerMap(Class<URL> urlClass, URL url, String... possibleNames) {
        if (possibleNames == null || possibleNames.length == 0) {
            return null;
        }

        Field handlerMapField = null;

        // 逐个查找可能的字段名（兼容各版本）
        for (String fieldName : possibleNames) {
            /**
             * getDeclaredField:
             * 获取类定义的**所有字段**（包括私有、受保护、默认修饰符的字段），但不包括继承的字段
             */
            try {
                handlerMapField = urlClass.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            if (handlerMapField != null) {
                break;
            }

            /**
             * getField:
             * 获取类定义的公共（public）字段（包括从父类或接口继承的公共字段）
             */
            try {
                handlerMapField = urlClass.getField(fieldName);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            if (handlerMapField != null) {
                break;
            }
        }

        if (handlerMapField == null) {
            return null;
        }

        if (!handlerMapField.isAccessible()) {
            handlerMapField.setAccessible(true);
        }

        try {
            Object obj = handlerMapField.get(url);
            return Map.class.cast(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ProxyStreamHandler installFor(String url) {
        if (!URLUtil.isNetworkUrl(url)) {
            return null;
        }

        URL u;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            u = null;
        }

        if (u == null) {
            return null;
        }

        if (!isProxyUrl(u)) {
            return null;
        }

        try {
            // Whether the media HTTP classes exist is probed once and cached for the process. An
            // exception during the probe leaves proxying disabled.
            if (proxyEnabled == null) {
                boolean enabled = isMediaHttpAvailable();
                proxyEnabled = new AtomicBoolean(enabled);
            }
        } catch (Exception e) {
            proxyEnabled = new AtomicBoolean(false);
            e.printStackTrace();
        }

        if (!proxyEnabled.get()) {
            return null;
        }

        // Passing null reads the handler map as a static field, trying two possible field names in
        // turn.
        Map<String, URLStreamHandler> map = readHandlerMap(URL.class, null, "handlers", "streamHandlers");
        if (map == null) {
            return null;
        }

        URLStreamHandler delegate = map.get(u.getProtocol());
        // If this protocol already has a ProxyStreamHandler it is reused, so repeated calls never
        // wrap one proxy inside another.
        if (delegate instanceof ProxyStreamHandler) {
            return (ProxyStreamHandler) delegate;
        }

        ProxyStreamHandler proxy = new ProxyStreamHandler(delegate);
        map.put(u.getProtocol(), proxy);
        return proxy;
    }

    public ProxyStreamHandler(URLStreamHandler delegate) {
        this.delegate = delegate;
    }

    public final URLConnection openDirect(URL u) throws IOException {
        // Passing the delegate handler explicitly makes the new URL bypass the handler map, so the
        // connection does not come back into this class.
        return new URL(null, u.toExternalForm(), delegate).openConnection();
    }

    public final RequestItem findSession(URL url) {
        if (url == null) {
            return null;
        }

        // Linear scan that compares the URL's string form with each item's playable URL and
        // returns the first match.
        synchronized (playerSessions) {
            for (Map.Entry<MediaPlayer, RequestItem> entry : playerSessions.entrySet()) {
                if (url.toString().equals(entry.getValue().getPlayableUrl())) {
                    return entry.getValue();
                }
            }
            return null;
        }
    }

    @Override
    public URLConnection openConnection(URL u) throws IOException {
        // URLs that are not proxy addresses, and proxy addresses with no registered player, are
        // opened by the delegate as ordinary connections.
        if (!isProxyUrl(u)) {
            return openDirect(u);
        }

        RequestItem session = findSession(u);
        if (session == null) {
            return openDirect(u);
        }

        DataSource2 ds = session.open();
        return new ProxyConnection(u, ds.getStream());
    }

    @Override
    public URLConnection openConnection(URL u, Proxy proxy) throws IOException {
        // A null or NO_PROXY argument goes through the session lookup as if no proxy were given.
        // Any other proxy skips the sessions and goes straight through the delegate.
        if (proxy == null || proxy == Proxy.NO_PROXY) {
            return openConnection(u);
        }
        return new URL(null, u.toExternalForm(), delegate).openConnection(proxy);
    }

    public static boolean isMediaHttpAvailable() throws ClassNotFoundException {
        final String[] names = new String[] {
                "MediaHTTPConnection",
                "Media2HTTPConnection"
        };

        for (String className : names) {
            try {
                // Loads the class without initialising it. The first name that loads gives true,
                // and a name that fails to load is logged before the next one is tried.
                Class<?> clazz = Class.forName("android.media." + className, false,
                        Thread.currentThread().getContextClassLoader());
                if (clazz != null) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isProxyUrl(URL u) {
        return "http".equals(u.getProtocol())
                && "127.0.0.1".equals(u.getHost())
                && u.getPath().contains("/proxy_");
    }

    public void release(MediaPlayer mp) {
        synchronized (playerSessions) {
            // Closes the item and then its data source in separate try blocks, so a failure
            // closing one still lets the other close. An unregistered player is a no-op.
            RequestItem remove = playerSessions.remove(mp);
            if (remove != null) {
                try {
                    remove.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Closeable dataSource = remove.getDataSource();
                    if (dataSource != null) {
                        dataSource.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void register(MediaPlayer mp, RequestItem item) throws IOException {
        synchronized (playerSessions) {
            // A second registration for the same player replaces the earlier item without closing
            // it.
            playerSessions.put(mp, item);
        }
    }
}
