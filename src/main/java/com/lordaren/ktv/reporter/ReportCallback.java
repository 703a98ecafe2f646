package com.lordaren.ktv.reporter;

import java.util.Map;

/**
 * Receives each report event with its key-value data (KtvSdk hands them to the host).
 */
public interface ReportCallback {
    void onReport(String reportEvent, Map<String, String> kv);
}
