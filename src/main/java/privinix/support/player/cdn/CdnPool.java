/*
 * Probes a set of CDN hosts and tracks which one answered best. The constructor normalizes each
 * URL, keeps one SpeedMock per distinct URL and starts them all. Each mock reports back through
 * onMockDone, which counts down the pending probes and keeps the reachable mock with the lowest
 * download cost as bestMock. When no best was recorded, findBestMock picks one by written bytes
 * and connect cost. appendReport and toString render the pool for logs.
 */
package privinix.support.player.cdn;

import zenvivik.compat.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

public class CdnPool {

    /**
     * Keyed by normalized URL, so inputs that differ only in case or in the missing http prefix
     * collapse into one mock.
     */
    private final Map<String, SpeedMock> mocks = new HashMap<>();
    private SpeedMock bestMock = null;
    /**
     * Set to the number of mocks before any mock starts and decremented once per onMockDone call.
     * Reaching zero means every probe has reported.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);
    private volatile OkHttpClient client;
    private boolean ftnMode = false;
    private String fileName;

    public CdnPool(List<String> urls, String fileName) {
        // With a null or empty list nothing is set: fileName stays null, the map stays empty and
        // no probe starts.
        if (urls != null && urls.size() > 0) {
            this.fileName = fileName;
            for (String url : urls) {
                if (url == null || StringUtils.isEmpty(url)) {
                    continue;
                }
                String realUrl = normalizeUrl(url);
                SpeedMock mock = new SpeedMock(realUrl, this);
                mocks.put(realUrl, mock);
            }

            startAll();
        }
    }

    private String normalizeUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        url = url.toLowerCase();
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        return url;
    }

    private void startAll() {
        synchronized (mocks) {
            // The count is set before starting because SpeedMock.start probes on this thread and
            // calls onMockDone before returning. Setting the count afterwards would overwrite
            // those decrements and the all-done log would never fire.
            this.pendingCount.set(mocks.size());
            for (SpeedMock value : mocks.values()) {
                value.start();
            }
        }
    }

    /**
     * Returns a fresh copy, so callers may remove entries without changing the pool.
     */
    public Set<SpeedMock> getMocks() {
        HashSet<SpeedMock> hashSet = new HashSet<>();
        synchronized (mocks) {
            hashSet.addAll(mocks.values());
        }
        return hashSet;
    }

    public void appendReport(StringBuilder sb, int indent) {
        // Reads the field once. If no best was recorded yet, the report falls back to
        // findBestMock's choice.
        SpeedMock bestMock = this.bestMock;
        if (bestMock == null && (bestMock = findBestMock()) == null) {
            sb.append(" Not has Best cdn ");
        } else {
            sb.append(" Best cdn: ");
            sb.append(bestMock.getHost());
        }
        sb.append(CdnSpeedService.LINE_SEPARATOR);
        HashSet<SpeedMock> hashSet = new HashSet<>();
        synchronized (mocks) {
            hashSet.addAll(mocks.values());
        }
        for (SpeedMock mock : hashSet) {
            // Writes indent groups of four spaces before each mock's summary.
            for (int i = indent; i-- > 0; ) {
                sb.append("    ");
            }
            mock.appendSummary(sb);
            sb.append(CdnSpeedService.LINE_SEPARATOR);
        }
    }

    /**
     * Runs once per finished probe. Unreachable mocks still count down but never become best. A
     * reachable mock replaces the current best when its download cost is equal or lower, so on a
     * tie the later finisher wins.
     */
    public synchronized void onMockDone(SpeedMock speedMock) {
        if (pendingCount.decrementAndGet() <= 0) {
            client = null;
            CdnSpeedService.log("all speed mock done!");
            CdnSpeedService.log(toString());
        }
        if (!speedMock.isReachable()) {
            return;
        }

        if (bestMock != null) {
            if (speedMock.getDownloadCost() > bestMock.getDownloadCost()) {
                CdnSpeedService.log("mockDone ignore " + bestMock.getDownloadCost()
                        + " input is " + speedMock.getDownloadCost());
                return;
            } else {
                CdnSpeedService.log("mockDone replace " + bestMock.getDownloadCost()
                        + " input is " + speedMock.getDownloadCost());
            }
        }

        bestMock = speedMock;
    }

    /**
     * With no recorded best, scans reachable mocks for the most written bytes and breaks ties by
     * the lower connect cost. Returns null when none is reachable, and does not store its pick in
     * bestMock.
     */
    public synchronized SpeedMock findBestMock() {
        if (bestMock != null) {
            return bestMock;
        }
        SpeedMock mock = null;
        synchronized (mocks) {
            for (SpeedMock value : mocks.values()) {
                if (value.isReachable()) {
                    if (mock != null) {
                        long bytesCount = value.getWrittenBytes();
                        long lastBytesCount = mock.getWrittenBytes();
                        if (bytesCount > lastBytesCount) {
                            mock = value;
                        } else if (bytesCount == lastBytesCount) {
                            if (mock.getConnectCost() > value.getConnectCost()) {
                                mock = value;
                            }
                        }
                    } else {
                        mock = value;
                    }
                }
            }
        }

        return mock;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NetworkMockPool [");
        builder.append(ftnMode ? "FTN" : "NOR");
        builder.append("]->");
        builder.append(SpeedMock.LINE_SEPARATOR);
        builder.append("file = ");
        builder.append(fileName);
        builder.append(SpeedMock.LINE_SEPARATOR);
        for (SpeedMock mSpeedMock : mocks.values()) {
            builder.append(mSpeedMock.toString());
            builder.append("--------");
            builder.append(SpeedMock.LINE_SEPARATOR);
        }
        builder.append("<- NetworkMockPool");
        builder.append(SpeedMock.LINE_SEPARATOR);
        return builder.toString();
    }

}
