/*
 * Fetches a CDN server list from a speed service, probes the returned hosts through a CdnPool, and
 * rewrites a download URL onto those hosts ranked by measured speed. refreshCdnList posts message
 * 1 to a handler on a ThreadHandlers looper. handleMessage loads the cached SpeedFile, throttles
 * repeated requests and issues the query. The query's callback saves the response to a cache file
 * and replaces the pool. selectCdnServers prefers live probe results and falls back to hosts
 * stored in the cache file when there is no usable pool.
 */
package privinix.support.player.cdn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lordaren.ktv.common.os.info.NetworkMonitor;
import com.lordaren.ktv.common.os.info.NetworkType;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.network.KtvRetrofitService;
import com.lordaren.ktv.network.core.TmeCall;
import com.lordaren.ktv.network.core.TmeCallback;
import com.lordaren.ktv.thread.handler.ThreadHandlers;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.FileUtils2;
import quavolix.common.utils.SerializeUtils;

import privinix.support.trace.ObjectPrinter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;

public class CdnSpeedService implements Handler.Callback {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static String mccMnc;
    private static String subscriberId;
    private static boolean subscriberIdFetched;
    /**
     * The serialized SpeedFile lives in the application's cache directory; its path is resolved
     * once, when the class loads.
     */
    private static final File speedFile = new File(ActivityStateTracker.getApplication().getCacheDir(),
            ".speedFile");
    private static final CdnSpeedService instance = new CdnSpeedService();
    /**
     * Weak reference to the in-flight query; null means no request is outstanding. The callbacks
     * compare against it so that responses from older calls are dropped.
     */
    private WeakReference<TmeCall<SpeedResponse>> pendingCall;
    private CdnPool pool;
    private AtomicInteger failCount = new AtomicInteger(0);
    private Handler handler = null;
    private SpeedFile cachedSpeedFile;
    private final CdnCallback callback = new CdnCallback();
    /**
     * Uptime of the last request, used to limit refreshes to one per minute once a pool exists.
     */
    private long lastRequestTime = 0;
    private boolean useHttp = false;

    private CdnSpeedService() {
        handler = new Handler(ThreadHandlers.getLooper(), this);
    }

    /**
     * 取唯一实体
     */
    public static CdnSpeedService getInstance() {
        return instance;
    }

    /**
     * Builds backupUrls from config.backupUrls followed by config.primaryUrl, and cdnServers from
     * rsp.urls after normalizeUrl. It then caches and writes both under the instance lock. Any
     * failure, including a null rsp, is swallowed and leaves the previous cache in place.
     */
    private void saveResponse(SpeedResponse rsp) {
        List<String> backupUrls = new ArrayList<>();
        try {
            if (rsp.config != null) {
                if (rsp.config.backupUrls != null) {
                    backupUrls.addAll(rsp.config.backupUrls);
                }
                if (!TextUtils.isEmpty(rsp.config.primaryUrl)) {
                    backupUrls.add(rsp.config.primaryUrl);
                }
            }
            List<String> cdnServers = new ArrayList<>();
            if (rsp.urls != null) {
                for (String url : rsp.urls) {
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    String realUrl = normalizeUrl(url);
                    cdnServers.add(realUrl);
                }
            }

            SpeedFile speedFile = new SpeedFile(cdnServers, backupUrls);
            synchronized (CdnSpeedService.this) {
                cachedSpeedFile = speedFile;
                SerializeUtils.writeObject(cachedSpeedFile, CdnSpeedService.speedFile);
                KLog.info("NetworkSpeedService", "saveGetExpressRsp " + ObjectPrinter.getInstance().format(cachedSpeedFile));
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * True when the two values differ by less than 1000. The comparator below applies it to byte
     * counts.
     */
    private boolean isWithinSecond(long value1, long value2) {
        return Math.abs(value1 - value2) < 1000L;
    }

    public static void log(String msg) {
        KLog.info("NetworkSpeedService", msg);
    }

    private boolean isWithinTenMillis(long value1, long value2) {
        return Math.abs(value1 - value2) < 10L;
    }

    /**
     * Keeps the scheme, path and query of url and swaps in each cached server's host, in cached
     * order. A parse failure (HttpUrl.parse returns null on bad input) is logged and yields an
     * empty list, as does a missing cache.
     */
    private List<HttpUrl> selectFromLocalFile(String url) {
        try {
            SpeedFile speedFile = readLocalSpeedFile();
            if (speedFile != null) {
                List<HttpUrl> urls = new ArrayList<>();
                HttpUrl origin = HttpUrl.parse(url);
                for (String cdnServer : speedFile.getCdnServers()) {
                    HttpUrl parse = HttpUrl.parse(cdnServer);
                    urls.add(origin.newBuilder().host(parse.host()).build());
                }
                return urls;
            }
        } catch (Throwable e) {
            KLog.error("NetworkSpeedService", "selectCdnFromLocalFile error: " + e);
        }

        return Collections.emptyList();
    }

    /**
     * Returns the in-memory copy when present. Otherwise it reads the file once and deletes the
     * file when it cannot be deserialized, so a corrupt file is not read again.
     */
    private synchronized SpeedFile readLocalSpeedFile() {
        if (cachedSpeedFile != null) {
            return cachedSpeedFile;
        }
        File file = speedFile;
        if (FileUtils2.exists(file)) {
            cachedSpeedFile = SerializeUtils.readObject(file, SpeedFile.class);
            if (cachedSpeedFile == null) {
                file.delete();
            }
        }
        return cachedSpeedFile;
    }

    private String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        url = url.toLowerCase();
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        if (useHttp && url.startsWith("https://")) {
            url = url.replace("https://", "http://");
        }
        return url;
    }

    private void requestSpeedList() {
        // Maps the monitor's previous network state to a code: Wi-Fi or Ethernet gives 2, 4G gives
        // 3, 5G gives 6, anything else gives 1. The same code fills two query parameters.
        NetworkType networkType = NetworkMonitor.getCurrentState().getPreviousState();
        int netType = 1;
        if (networkType == NetworkType.WIFI || networkType == NetworkType.ETHERNET) {
            netType = 2;
        } else if (networkType == NetworkType.MOBILE_4G) {
            netType = 3;
        } else if (networkType == NetworkType.MOBILE_5G) {
            netType = 6;
        }

        // Fills mccMnc before parseMccMnc reads it for the request.
        initSimInfo();

        // 构造请求参数
        TmeCall<SpeedResponse> call = KtvRetrofitService.INSTANCE.get().getService(SpeedService.class).querySpeed(3,
                netType, KtvSdkManager.getInstance().getQua(),
                KtvSdkManager.getInstance().getImei(), "C1000042KTWg3P3cYy.m4a",
                "1029_ee2a599a93464cfcbb41d37c8ea5610d.f0.m4a", parseMccMnc(),
                netType, 0);

        // Callbacks run on the handler's own looper, the same thread that runs handleMessage, so
        // pendingCall and pool are updated on that thread.
        call.enqueue(callback, handler.getLooper());
        pendingCall = new WeakReference<>(call);
    }

    /**
     * Parses the cached operator string as an int. An empty or non-numeric value gives 0, while
     * "12345" gives 12345.
     */
    private int parseMccMnc() {
        String mnc = mccMnc;
        int mccInt = 0;
        try {
            if (!TextUtils.isEmpty(mnc)) {
                mccInt = Integer.parseInt(mnc);
            }
        } catch (NumberFormatException ignore) {
        }
        return mccInt;
    }

    @SuppressLint("MissingPermission")
    private static void initSimInfo() {
        try {
            if (!TextUtils.isEmpty(mccMnc)) {
                return;
            }

            boolean hasPermission = ContextCompat.checkSelfPermission(KtvSdkManager.getApplication(),
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

            TelephonyManager telephonyManager = (TelephonyManager) KtvSdkManager.getApplication()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            try {
                mccMnc = telephonyManager.getSimOperator();
            } catch (Throwable throwable) {
                KLog.error("NetworkSpeedService", "error when get mcc mnc -> " + throwable);
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && hasPermission) {
                if (telephonyManager == null) {
                    return;
                }
                if (TextUtils.isEmpty(subscriberId) && !subscriberIdFetched) {
                    KLog.info("NetworkSpeedService", "initIMEIs -> originalSubscriberId is empty, call system api getSubscriberId");
                    subscriberId = telephonyManager.getSubscriberId();
                    // The fetched flag stops an empty subscriber id from being requested again on
                    // later calls.
                    subscriberIdFetched = true;

                    //尝试把imsi赋值给mcc mnc ，之前mcc mnc为空的话
                    if (TextUtils.isEmpty(mccMnc) && !TextUtils.isEmpty(subscriberId)) {
                        if (subscriberId.length() >= 5) {
                            mccMnc = subscriberId.substring(0, 5);
                        }
                    }
                }
            } else {
                KLog.info("NetworkSpeedService", "initImei -> no permission or Build.VERSION.SDK_INT >= 29");
            }
        } catch (Throwable throwable) {
            KLog.error("NetworkSpeedService", "error when get mcc mnc -> " + throwable);
        }
    }

    /**
     * 优选 Cdn 地址
     */
    public List<HttpUrl> selectCdnServers(String url) {
        // Reads pool once so that a replacement by onResult cannot change it partway through this
        // method.
        CdnPool cdnPool = pool;
        if (cdnPool != null) {
            Set<SpeedMock> mocks = cdnPool.getMocks();
            if (mocks.size() <= 0) {
                log("selectCdnFromLocalFile mock set empty!");
            } else {
                // Works on the copy from getMocks, so removing unreachable entries leaves the pool
                // untouched.
                Iterator<SpeedMock> iterator = mocks.iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().isReachable()) {
                        iterator.remove();
                    }
                }
                if (mocks.size() > 0) {
                    SpeedMock[] speedMocks = mocks.toArray(new SpeedMock[mocks.size()]);
                    // Orders by written bytes, descending, when the counts differ by 1000 or more.
                    // Otherwise it orders by download cost, ascending, when the costs differ by 10
                    // ms or more, then by connect cost with the same 10 ms tolerance, else the two
                    // are equal. For example, 5000 and 5400 bytes count as equal, so a 120 ms
                    // download ranks ahead of a 300 ms one.
                    Arrays.sort(speedMocks, new Comparator<SpeedMock>() {
                        @Override
                        public int compare(SpeedMock speedMock, SpeedMock speedMock2) {
                            long writtenBytes1 = speedMock.getWrittenBytes();
                            long writtenBytes2 = speedMock2.getWrittenBytes();
                            if (!isWithinSecond(writtenBytes1, writtenBytes2)) {
                                if (writtenBytes1 > writtenBytes2) {
                                    return -1;
                                }
                                return 1;
                            }
                            if (isWithinTenMillis(speedMock.getDownloadCost(), speedMock2.getDownloadCost())) {

                                if (!isWithinTenMillis(speedMock.getConnectCost(), speedMock2.getConnectCost())) {
                                    if (speedMock.getConnectCost() > speedMock2.getConnectCost()) {
                                        return 1;
                                    }
                                    return -1;
                                }
                                return 0;
                            }

                            if (speedMock.getDownloadCost() > speedMock2.getDownloadCost()) {
                                return 1;
                            }
                            return -1;
                        }
                    });
                    List<HttpUrl> arrayList = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    sb.append("cdnServer results:");
                    sb.append(LINE_SEPARATOR);
                    int length = speedMocks.length;
                    for (int i = 0; i < length; i++) {
                        SpeedMock speedMock = speedMocks[i];
                        // Each ranked host replaces the host of url, keeping its scheme, path and
                        // query.
                        HttpUrl withMockHost = speedMock.withMockHost(url);
                        sb.append("-");
                        sb.append(withMockHost.host());
                        sb.append(" ");
                        sb.append(speedMock.getWrittenBytes());
                        sb.append(" bytes ");
                        sb.append(" connect ");
                        sb.append(speedMock.getConnectCost());
                        sb.append("ms, ");
                        sb.append("download use ");
                        sb.append(speedMock.getDownloadCost());
                        sb.append("ms");
                        sb.append(LINE_SEPARATOR);
                        arrayList.add(withMockHost);
                    }
                    log(sb.append(LINE_SEPARATOR).toString());
                    return arrayList;
                }
                log("selectCdnFromLocalFile mock not reachable");
            }
        } else {
            log("select cdn from local file, network not found !");
        }
        // Reached when there is no pool, the pool has no mocks, or no mock is reachable.
        return selectFromLocalFile(url);
    }

    public void appendDebugInfo(StringBuilder sb) {
        CdnPool cdnPool = pool;
        // Writes the pool report at indent level 1, or [EMPTY] when no list has been fetched yet.
        sb.append("伴奏CDN地址:");
        sb.append(LINE_SEPARATOR);
        if (cdnPool != null) {
            cdnPool.appendReport(sb, 1);
        } else {
            sb.append(" [EMPTY]");
            sb.append(LINE_SEPARATOR);
        }
    }

    public void setUseHttp(boolean useHttp) {
        this.useHttp = useHttp;
    }

    /**
     * 刷新列表
     */
    public void refreshCdnList() {
        // In WeSing mode the fetch is skipped entirely.
        if (KtvSdkManager.getInstance().isWeSingMode()) {
            log("wesing no cdn server");
            return;
        }
        // Removing any pending message 1 first coalesces repeated refreshes into a single one.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            readLocalSpeedFile();
            log("local speed file = " + cachedSpeedFile);
            CdnPool cdnPool = pool;

            if (cdnPool != null) {
                // Once a pool exists, a refresh is dropped while a request is outstanding or
                // within 60 s of the last one. Without a pool the refresh always goes ahead.
                if (pendingCall != null ||
                        Math.abs(SystemClock.uptimeMillis() - lastRequestTime) <= 60000L) {
                    return false;
                }
            }

            // A still-live earlier call is cancelled before the new one is issued. Its late
            // callback fails the pendingCall match and is ignored.
            if (pendingCall != null && pendingCall.get() != null) {
                pendingCall.get().cancel();
                pendingCall = null;
            }
            handler.removeMessages(1);
            requestSpeedList();

            // Stamped after the request is issued, so the 60 s window counts from the request.
            lastRequestTime = SystemClock.uptimeMillis();
        }
        return false;
    }

    public class CdnCallback extends TmeCallback<SpeedResponse> {

        private CdnCallback() {
        }

        @Override
        public void onFail(TmeCall call, Throwable th) {
            log("onFail  " + th);
            // A failure from an older call is ignored. Otherwise pendingCall is cleared so the
            // next refresh may retry, and the existing pool stays in use.
            boolean ignoreRsp = pendingCall != null && call != pendingCall.get();
            if (ignoreRsp) {
                return;
            }
            pendingCall = null;
        }

        public void onResult(TmeCall call, SpeedResponse rsp) {
            // Accepts the response when no call is tracked or when it matches the tracked one. The
            // response is saved before the new pool replaces the old, and the new pool starts
            // probing in its constructor on this thread.
            if (pendingCall == null || call == pendingCall.get()) {
                saveResponse(rsp);
                pool = new CdnPool(rsp.urls, rsp.fileName);
                pendingCall = null;
                failCount.set(0);
            }
        }

        @Override
        public void onSuccess(TmeCall call, SpeedResponse rsp) {
            onResult(call, rsp);
        }
    }
}
