/*
 * Static logging facade that stays silent until setEnabled(true). It then forwards to a
 * replaceable LogPrinter2, which by default writes to android.util.Log at the matching level.
 */
package zenvivik.compat;

import android.util.Log;

public class Logger2 {

    public interface LogPrinter2 {
        void i(String tag, String msg, Object... args);
        void w(String tag, String msg, Object... args);
        void e(String tag, String msg, Object... args);
    }

    public static final LogPrinter2 defaultPrinter = new LogPrinter2() {
        @Override
        public void i(String tag, String msg, Object... args) {
            // Formatting runs only when arguments are given: i("T", "n=%d", 3) logs "n=3", while
            // i("T", "100%") logs the text unchanged instead of failing in String.format.
            msg = args == null || args.length == 0 ? msg : String.format(msg, args);
            Log.i(tag, msg);
        }

        @Override
        public void w(String tag, String msg, Object... args) {
            msg = args == null || args.length == 0 ? msg : String.format(msg, args);
            Log.w(tag, msg);
        }

        @Override
        public void e(String tag, String msg, Object... args) {
            msg = args == null || args.length == 0 ? msg : String.format(msg, args);
            Log.e(tag, msg);
        }
    };

    /**
     * Both fields are plain statics with no synchronization; setting printer to null silences all
     * output even when enabled.
     */
    public static LogPrinter2 printer = defaultPrinter;
    public static boolean enabled = false;

    public static void setEnabled(boolean enabled){
        Logger2.enabled = enabled;
    }

    public static void i(String tag, String msg, Object... args) {
        // The printer is read once into a local, so a concurrent reassignment cannot make it null
        // between the check and the call.
        LogPrinter2 current = printer;
        if(current != null && enabled) {
            current.i(tag, msg, args);
        }
    }

    public static void w(String tag, String msg, Object... args) {
        LogPrinter2 current = printer;
        if(current != null && enabled) {
            current.w(tag, msg, args);
        }
    }


    public static void e(String tag, String msg, Object... args) {
        LogPrinter2 current = printer;
        if(current != null && enabled) {
            current.e(tag, msg, args);
        }
    }
}
