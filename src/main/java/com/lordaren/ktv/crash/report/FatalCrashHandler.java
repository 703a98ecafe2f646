/*
 * Crash callback that writes one multi-line text record to KLog when a crash happens, then flushes
 * it. onCrash joins the values it receives (stacks, exception type and message, process id, crash
 * time) with the current pid, tid and thread name. It then adds the names of .so libraries found
 * in the exception stack. The other callbacks do no work and return fixed values.
 */
package com.lordaren.ktv.crash.report;

import com.lordaren.fireeye.crash.api.callback.CrashCallback;
import com.lordaren.ktv.log.KLog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FatalCrashHandler implements CrashCallback {

    @Override
    public void onCrashStart(boolean nativeCrashed) {

    }

    @Override
    public boolean onCrashEnd(boolean nativeCrashed) {
        return false;
    }

    @Override
    public byte[] getExtraData(boolean nativeCrashed, String crashType, String crashThreadName, String error, int pid, long version) {
        return new byte[0];
    }

    @Override
    public String getExtraMessage(boolean nativeCrashed, String crashType, String crashThreadName, String error, int pid, long version) {
        return null;
    }

    //记录到日志系统
    @Override
    public boolean onCrash(boolean nativeCrashed, String exceptionType, String exceptionMsg, String exceptionStack, int processId, long crashTime,
                     String java_stack, String throwableStack, String anr_stack, String logcat) {
        // Building and logging are each wrapped in their own try, so a failure while building
        // still logs whatever was built. An OutOfMemoryError while logging the large string is
        // caught rather than thrown from the crash path. A null String argument is appended as
        // "null".
        StringBuilder builder = new StringBuilder();
        builder.append("Fatal Message:\n");
        try {
            builder.append(" userID:");
            builder.append(java_stack);

            builder.append(" deviceID:");
            builder.append(throwableStack);

            builder.append(" crashUUID:");
            builder.append(anr_stack);

            builder.append(" processName:");
            builder.append(logcat);
            builder.append("\n");

            //以下主要记录线程、进程、crash时间信息
            builder.append("PID:");
            // The pid, tid and thread name come from the thread running this callback, not from
            // the parameters.
            builder.append(android.os.Process.myPid());
            builder.append(" ,TID:");
            builder.append(android.os.Process.myTid());
            builder.append(", NAME:");
            builder.append(Thread.currentThread().getName());
            builder.append(", crashTime: ").append(crashTime);
            builder.append("\n");

            builder.append("isNativeCrashed=");
            builder.append(nativeCrashed);
            builder.append(",");

            builder.append("crashAddress=");
            builder.append(exceptionMsg);
            builder.append(",");

            builder.append("native_sicode=");
            builder.append(processId);
            builder.append(",");

            builder.append("\n");

            builder.append("crashType=");
            builder.append(exceptionType);
            builder.append("\n");

            builder.append("-------------------------\n");
            builder.append(exceptionStack);
            builder.append("\n");
            builder.append("-------------------------\n");

            //提取so库信息
            builder.append(extractSoLibraries(exceptionStack));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try {
            KLog.error("CrashHandle", builder.toString());
            // Flushed right after the write so the record is pushed out while the crash is still
            // being handled.
            KLog.flush();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The lookbehind needs a '/' just before a word. A match is word characters, a word boundary,
     * any one character, then "so". Example: "/system/lib/libc.so (abort+60)" yields "libc.so".
     * The HashSet keeps each name once, each followed by a space, in no fixed order. A null stack
     * makes matcher throw; that is caught and an empty string is returned.
     */
    private static String extractSoLibraries(String stackTrace) {
        StringBuilder builder = new StringBuilder();
        try {
            Set<String> libSet = new HashSet<>();
            Pattern p = Pattern.compile("(?<=\\b/)\\w+\\b.so");
            Matcher m = p.matcher(stackTrace);
            while(m.find()) {
                libSet.add(m.group());
            }

            Iterator<String> iter = libSet.iterator();
            while(iter.hasNext()){
                builder.append(iter.next() + " ");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return builder.toString();
    }
}
