/*
 * Contract for an event reporter with start, flush and stop lifecycle calls, task posting, and
 * synchronous or asynchronous event reporting that returns BeaconReportResult.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.tencent.beacon.event.EventBean;

public interface BeaconEventReporter {
    void start();

    void flush();

    boolean postTask(Runnable runnable);

    void stop();

    BeaconReportResult reportEventAsync(String str, @NonNull EventBean eventBean);

    BeaconReportResult reportEvent(String str, @NonNull EventBean eventBean);
}
