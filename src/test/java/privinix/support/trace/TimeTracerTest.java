/*
 * Checks the timing trace that TimeTracer starts. The Robolectric shadow clock is advanced by
 * fixed amounts between laps, so the durations in the dump are exact. Each lap measures from the
 * previous mark, the first from the start, and the total is their sum.
 */
package privinix.support.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * KtvSdk.init's timing trace: startTrace, a lap per init step, then the dump it logs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeTracerTest {
    @Test
    public void lapsCountFromTheStartThenFromThePreviousLapAndTheDumpListsThemInOrder() {
        TraceNode trace = TimeTracer.startTrace("KtvSdk", "init");
        // advanceBy moves only the shadow clock, so exactly 250 ms pass before the first lap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        trace.markLap("logger");
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        // The second lap counts from the first: 150 ms, not 400.
        trace.markLap("router");

        String dump = trace.dumpToString();

        // The dump names the method traced, here "init()".
        assertTrue(dump, dump.contains("init()"));
        int logger = dump.indexOf("logger 250ms");
        int router = dump.indexOf("router 150ms");
        // Comparing positions checks that the laps appear in the order they were marked.
        assertTrue(dump, logger >= 0 && router > logger);
        // 250 + 150 = 400 ms, both in the text of the dump and from getTotalTime.
        assertTrue(dump, dump.contains("[totalTime]:400 ms"));
        assertEquals(400, trace.getTotalTime());
    }
}
