package com.lordaren.ktv.reporter.superset;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.network.api.bean.DataReportRsp;
import com.lordaren.ktv.network.core.TmeCallback;
import com.lordaren.ktv.reporter.Reporter;

import java.util.HashMap;

/**
 * Sends ReportData events: each goes to the Reporter's callback under its "key" field.
 */
public class KgReportManager {
    private static final String TAG = "KgReportManager";
    private static final KgReportManager INSTANCE = new KgReportManager();

    private volatile ReportDataProvider reportDataProvider;

    public static KgReportManager get() {
        return INSTANCE;
    }

    public ReportDataProvider getReportDataProvider() {
        return reportDataProvider;
    }

    public void setReportDataProvider(ReportDataProvider provider) {
        reportDataProvider = provider;
    }

    public void report(ReportData data) {
        if (data == null) {
            return;
        }
        HashMap<String, String> kv = data.getReportData();
        String key = kv.get("key");
        KLog.debug(TAG, "report " + key);
        Reporter.getInstance().report(key, kv);
    }

    /**
     * A report that the host asked for (KtvLoginService.sendAppReport): sent like the others, then
     * the callback is told it went out.
     */
    public void appReport(ReportData data, TmeCallback<DataReportRsp> callback) {
        report(data);
        if (callback != null) {
            callback.dispatchSuccess(null, new DataReportRsp());
        }
    }
}
