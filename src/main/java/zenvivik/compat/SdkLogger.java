/*
 * Wraps android.util.Log so that every tag gets LOG_PREFIX in front. When includeCallerInfo is
 * set, each message is prefixed with the thread name and the caller's method and line number found
 * by findCallerFrame. The public static enabled flag switches all four log methods off at once,
 * and both flags are shared by every caller.
 */
package zenvivik.compat;

import android.util.Log;

/**
 * SDK统一日志工具类
 */
public class SdkLogger{

    private static final String LOG_PREFIX = "AutoIoTsdK-";

    public static boolean enabled = true;
    public static boolean includeCallerInfo = true;

    public static void logError(String tag, String message) {
        if(enabled) {
            if(!includeCallerInfo) {
                Log.e(LOG_PREFIX + tag, message);
            }
            else {
                StackTraceElement caller = findCallerFrame();
                // callerInfo takes the form methodName(lineNumber), for example onCreate(42).
                String callerInfo = caller.getMethodName() + "(" + caller.getLineNumber()  +")";
                Log.e(LOG_PREFIX + tag,"[" + Thread.currentThread().getName() + "]["+ callerInfo+"]" + message);
            }
        }
    }

    public static void logErrorWithThrowable(String tag, String message,Throwable throwable) {
        if(enabled) {
            if(!includeCallerInfo) {
                Log.e(LOG_PREFIX + tag, message, throwable);
            }
            else {
                StackTraceElement caller = findCallerFrame();
                String callerInfo = caller.getMethodName() + "(" + caller.getLineNumber()  +")";
                Log.e(LOG_PREFIX + tag,"[" + Thread.currentThread().getName() + "]["+ callerInfo+"]" + message,throwable);
            }
        }
    }


    public static StackTraceElement findCallerFrame() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int depth = 2; // 跳过本类内部的调用帧，找到调用者
        // The search skips frames belonging to this class, starting at index 2 and stopping at
        // index 6 at most. If frames 2 and 3 are findCallerFrame and logError, frame 4 is the
        // first from another class and is returned.
        while (depth < 6) {
            if (!stackTrace[depth].getClassName().equals(SdkLogger.class.getName())) {
                break;
            }
            depth++;
        }
        return stackTrace[depth];
    }

    public static void logInfo(String tag, String message) {
        if (enabled) {
            if (!includeCallerInfo) {
                Log.i(LOG_PREFIX + tag, message);
            } else {
                StackTraceElement caller = findCallerFrame();
                String callerInfo = caller.getMethodName() + "(" + caller.getLineNumber() + ")";
                Log.i(LOG_PREFIX + tag, "[" + Thread.currentThread().getName() + "][" + callerInfo + "]" + message);
            }
        }
    }

    public static void logInfoWithThrowable(String tag, String message, Throwable throwable) {
        if (enabled) {
            if (!includeCallerInfo) {
                Log.i(LOG_PREFIX + tag, message, throwable);
            } else {
                StackTraceElement caller = findCallerFrame();
                String callerInfo = caller.getMethodName() + "(" + caller.getLineNumber() + ")";
                Log.i(LOG_PREFIX + tag, "[" + Thread.currentThread().getName() + "][" + callerInfo + "]" + message, throwable);
            }
        }
    }
}
