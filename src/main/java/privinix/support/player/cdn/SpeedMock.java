/*
 * Measures one CDN host by opening a TCP connection to its port 443, recording whether that worked
 * and how long it took, then reporting to its CdnPool through onMockDone. start resets the state
 * and runs the probe on the calling thread. onFailure and onResponse apply the same bookkeeping
 * when the object is used as an OkHttp callback. The byte counter feeds getWrittenBytes, which
 * CdnPool and CdnSpeedService use to rank hosts.
 */
package privinix.support.player.cdn;

import android.os.SystemClock;

import androidx.annotation.Keep;

import com.lordaren.ktv.common.util.GlobalConfig;

import quavolix.common.download.DownloadRequest;
import quavolix.common.download.writer.ByteCountingDiskWriter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

class SpeedMock implements Callback {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * True only until start; after that it is true only once a probe succeeds. CdnPool and
     * CdnSpeedService skip mocks where it is false.
     */
    private boolean reachable = true;
    private long downloadCost;
    private long connectCost;
    private HttpUrl url;
    /**
     * Uptime in ms when start ran; both costs are measured from it.
     */
    private long startTime = -1;
    private DownloadRequest downloader;
    private Throwable error;
    private ByteCountingDiskWriter byteCounter = new ByteCountingDiskWriter();
    private CdnPool pool;

    public SpeedMock(String url, CdnPool pool) {
        this.url = HttpUrl.parse(url);
        this.connectCost = 0;
        this.pool = pool;
    }

    /**
     * Keeps the scheme, path and query of originUrl and swaps only the host. Throws if originUrl
     * does not parse, since HttpUrl.parse returns null then.
     */
    public HttpUrl withMockHost(String originUrl) {
        return HttpUrl.parse(originUrl).newBuilder().host(getHost()).build();
    }

    private String formatCost(long cost) {
        // Integer.MAX_VALUE is the unmeasured marker that start sets, printed as NOT_SET.
        if (cost == Integer.MAX_VALUE) {
            return "NOT_SET";
        }
        return cost + "";
    }

    public void appendSummary(StringBuilder sb) {
        sb.append(url.host());
        // Unreachable hosts print "disable" and the error's simple class name, if there is one,
        // without costs.
        if (!reachable) {
            sb.append(" disable ");
            Throwable e = error;
            if (e == null) {
                return;
            }
            sb.append(e.getClass().getSimpleName());
            return;
        }
        sb.append(" connect ");
        sb.append(formatCost(connectCost));
        sb.append("ms, ");
        sb.append(" download ");
        sb.append(formatCost(downloadCost));
        sb.append("ms");
    }

    public boolean isReachable() {
        return reachable;
    }

    public String getHost() {
        return url.host();
    }

    /**
     * Any IOException from the counter reads as 0 bytes.
     */
    public long getWrittenBytes() {
        try {
            return byteCounter.readChunk();
        } catch (IOException ignore) {

        }
        return 0;
    }

    /**
     * 开始测速
     */
    public synchronized SpeedMock start() {
        if (downloader != null) {
            return this;
        }
        // Before probing, the mock is marked unreachable and both costs unmeasured, so a failed
        // probe leaves both costs at Integer.MAX_VALUE.
        reachable = false;
        byteCounter.reset();
        startTime = SystemClock.uptimeMillis();
        connectCost = Integer.MAX_VALUE;
        downloadCost = Integer.MAX_VALUE;

        // Blocks the caller for the DNS lookup and the connect; onMockDone is called before start
        // returns.
        probeConnection();

        return this;
    }

    private void probeConnection() {
        try {
            InetAddress byName = InetAddress.getByName(url.host());
            // try-with-resources closes the socket at once. Only reachability and timing are kept.
            // The connect is bounded by the download client's connect timeout, so a host that
            // drops packets cannot hold start() for the system's far longer one.
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(byName, 443),
                        (int) GlobalConfig.INSTANCE.getLocalDownloadConnectTimeout());
                CdnSpeedService.log("Connected to " + socket + " on port " + 443);
            }

            reachable = true;
            connectCost = SystemClock.uptimeMillis() - startTime;
            CdnSpeedService.log("SpeedMock " + url + " connect finish use " + connectCost + "ms");

            // Nothing is downloaded here, so the download cost repeats the connect measurement and
            // differs from it only by the logging time in between.
            downloadCost = SystemClock.uptimeMillis() - startTime;
            CdnSpeedService.log("SpeedMock " + url + " download finish use " + downloadCost + "ms");

            pool.onMockDone(this);
        } catch (Exception e) {
            CdnSpeedService.log("onFailure: " + e);
            reachable = false;
            error = e;
            pool.onMockDone(this);
        }
    }

    public long getConnectCost() {
        return connectCost;
    }

    public long getDownloadCost() {
        return downloadCost;
    }

    @Keep
    @Override
    public void onFailure(Call call, IOException e) {
        CdnSpeedService.log("onFailure: " + e);
        reachable = false;
        error = e;
        pool.onMockDone(this);
    }

    @Keep
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any response counts as reachable, whatever its status, and both costs are measured at
        // the same moment.
        reachable = true;
        connectCost = SystemClock.uptimeMillis() - startTime;
        CdnSpeedService.log("SpeedMock " + url + " connect finish use " + connectCost + "ms");

        downloadCost = SystemClock.uptimeMillis() - startTime;
        CdnSpeedService.log("SpeedMock " + url + " download finish use " + downloadCost + "ms");

        pool.onMockDone(this);
    }

    @Override
    public String toString() {
        // Calls getWrittenBytes, so the printout shows the counter's current value.
        String s = "SpeedMock:{" + LINE_SEPARATOR + "   reachAble = " + reachable + LINE_SEPARATOR + "   host = "
                + getHost() + LINE_SEPARATOR + "   downloadUri = " + url + LINE_SEPARATOR + "   writeSize = "
                + getWrittenBytes() + LINE_SEPARATOR + "   throwable = " + error + LINE_SEPARATOR + "}"
                + LINE_SEPARATOR;
        return s;
    }

}
