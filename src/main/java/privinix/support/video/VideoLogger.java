/*
 * Routes debug, info, warn and error messages through the LogDelegate held in a volatile field. By
 * default that delegate forwards each level to the matching android.util.Log call, and a null
 * delegate falls back to that default.
 */
package privinix.support.video;

import android.util.Log;

public class VideoLogger {

    private static final LogDelegate defaultDelegate = new LogDelegate() {
        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }
    };

    private static volatile LogDelegate delegate = defaultDelegate;

    private static LogDelegate getDelegate() {
        // Copying the field into a local keeps the null check and the returned value consistent if
        // another thread changes the field between them.
        LogDelegate d = delegate;
        if (d == null) {
            d = defaultDelegate;
        }
        return d;
    }

    public static void debug(String tag, String msg) {
        getDelegate().debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        getDelegate().info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        getDelegate().warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        getDelegate().error(tag, msg);
    }

    public interface LogDelegate {

        void debug(String tag, String msg);

        void info(String tag, String msg);

        void warn(String tag, String msg);

        void error(String tag, String msg);
    }
}
