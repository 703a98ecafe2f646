/*
 * Process-wide singleton that forwards events to one ReportCallback; setListener replaces it, and
 * null stops forwarding.
 */
package com.lordaren.ktv.reporter;

public class Reporter {

    private static final Reporter INSTANCE = new Reporter();

    public static Reporter getInstance() {
        return INSTANCE;
    }

    private ReportCallback listener;

    private Reporter() {

    }

    public void setListener(ReportCallback listener) {
        this.listener = listener;
    }

    /** Hands one event to the callback, if one is set. */
    public void report(String reportEvent, java.util.Map<String, String> kv) {
        // Reading the field once keeps the null check and the call on the same callback.
        ReportCallback l = listener;
        if (l != null) {
            l.onReport(reportEvent, kv);
        }
    }

}
