package com.tencent.karaoke.recordsdk.media.report;

import java.util.HashMap;

/**
 * Reports a recorder event with its parameters.
 */
public interface EventReporter {
    void report(String event, HashMap<String, String> params);
}
