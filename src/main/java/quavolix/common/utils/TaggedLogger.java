/*
 * Writes each message to Android's debug log once under every tag added. Each line is prefixed
 * with the tag and, while arrows are enabled, with the first tag and "->". The debug mode is read
 * once, when the class loads.
 */
package quavolix.common.utils;

import android.util.Log;

import quavolix.common.debugs.DebugConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * 调试辅助工具，表征了一组相关逻辑的日志组
 *
 */
public final class TaggedLogger {

    /**
     * 是否为调试模式
     */
    private static final boolean debugEnabled;

    static {
        debugEnabled = DebugConfig.isDebug();
    }

    private String primaryTag;
    private Set<String> tags;
    private boolean arrowEnabled = true;
    private boolean enabled = true;

    private long timestamp = -1;

    @SuppressWarnings(value = "rawtypes")
    private TaggedLogger() {
        tags = new HashSet<String>();
    }

    public TaggedLogger(Class... logClass) {
        tags = new HashSet<String>();
        for (Class c : logClass) {
            // Simple class names become the tags, and the first one becomes primaryTag.
            addTag(c.getSimpleName());
        }
    }

    private boolean isEnabled() {
        return enabled;
    }

    public TaggedLogger addTag(String tag) {
        if (primaryTag == null)
            primaryTag = tag;
        // HashSet drops duplicate tags and does not keep insertion order, so the order of output
        // across tags is unspecified.
        tags.add(tag);
        return this;
    }

    public TaggedLogger setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TaggedLogger log(String msg) {
        if (!isEnabled())
            return this;

        for (String tag : tags) {
            // With tags "A" and "B", primary "A" and message "hi", this writes "[A]: A->hi" under
            // A and "[B]: A->hi" under B.
            Log.d(tag, "[" + tag + "]: " + (arrowEnabled ? primaryTag + "->" : "") + msg);
        }

        return this;
    }
}
