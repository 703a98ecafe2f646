/*
 * Routes tagged messages to a replaceable static printer, and falls back to Android's verbose log
 * when none is set. LogBuilder joins a base tag and sub-tags into one tag, caching the joined
 * string until a new sub-tag is added, and can be disabled so that log prints nothing.
 */
package quavolix.common.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Logger {
    private static final Logger instance = new Logger();
    /**
     * Static and shared by every builder; setPrinter(null) restores output through Log.v.
     */
    private static LogPrinter2 printer;

    public static LogBuilder newBuilder(String simpleTag) {
        return new LogBuilder(simpleTag);
    }

    public static Logger getInstance() {
        return instance;
    }

    public static void setPrinter(LogPrinter2 logPrinter) {
        printer = logPrinter;
    }

    public void print(String simpleTag, String msg) {
        if (null != printer) {
            printer.onPrint(simpleTag, msg);
        } else {
            Log.v(simpleTag, msg);
        }
    }

    public interface LogPrinter2 {
        void onPrint(String simpleTag, String msg);
    }

    public static class LogBuilder {
        private String tag;
        private boolean enabled = true;
        private boolean tagBuilt = true;
        private Set<String> childTags = new LinkedHashSet<String>();
        private String oldTag;
        private Map<String, Object> map = new HashMap<String, Object>();


        public LogBuilder(String tag) {
            this.tag = tag;
        }

        private String buildTag() {
            // 延迟创建Tag
            if (tagBuilt) {
                StringBuilder tagBuilder = new StringBuilder(tag);
                for (String subTag : childTags) {
                    tagBuilder.append("_").append(subTag);
                }
                oldTag = tagBuilder.toString();
                tagBuilt = false;
            }

            return oldTag;
        }

        public LogBuilder disable() {
            // After this, log returns without printing.
            this.enabled = false;
            return this;
        }

        public LogBuilder addSubTag(String subTag) {
            // Null is ignored, as is a sub-tag equal to the base. The LinkedHashSet keeps
            // insertion order and drops duplicates, so adding "Http" twice still yields one
            // "_Http".
            if (subTag != null && !subTag.equals(tag)) {
                childTags.add(subTag);
                tagBuilt = true;
            }
            return this;
        }

        public void log(String msg) {
            if (!enabled) {
                return;
            }
            Logger.getInstance().print(
                    buildTag(),
                    msg
            );
        }
    }


}
