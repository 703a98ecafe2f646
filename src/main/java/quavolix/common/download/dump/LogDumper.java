/*
 * Collects trace lines in memory and, when dump is called, logs them as one block between begin
 * and end markers. The shared EMPTY instance is built disabled: add ignores its lines, dump does
 * nothing and isEmpty reports true.
 */
package quavolix.common.download.dump;

import android.text.TextUtils;

import quavolix.common.download.DownloadManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LogDumper {
    public static LogDumper EMPTY = new LogDumper(true);
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Starts as the immutable empty list and becomes a LinkedList only for recording instances, so
     * the disabled instance never adds to it.
     */
    private List<String> lines = Collections.EMPTY_LIST;
    private boolean empty;

    public LogDumper() {
        this(false);
    }

    private LogDumper(boolean empty) {
        this.empty = empty;
        if (!empty) {
            lines = new LinkedList<>();
        }
    }

    public void dump() {
        if (empty) return;
        StringBuilder sb = new StringBuilder();
        sb.append(LINE_SEPARATOR);
        sb.append("begin dump...").append(LINE_SEPARATOR);

        for (String s : lines) {
            sb.append(s).append(LINE_SEPARATOR);
        }
        sb.append("end dump").append(LINE_SEPARATOR).append(LINE_SEPARATOR);
        DownloadManager.getInstance().log("DownloadDumper", sb.toString());
    }

    public void add(String s) {
        // Null or empty lines are skipped.
        if (!empty && !TextUtils.isEmpty(s)) lines.add(s);
    }

    public boolean isEmpty() {
        return empty;
    }

    @Override
    public String toString() {
        return empty ? "EmptyDumper" : "NormalDumper";
    }
}
