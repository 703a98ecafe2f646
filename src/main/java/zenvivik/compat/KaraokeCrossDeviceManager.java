/*
 * Exchanges karaoke state between two linked in-car devices over the BYD cross-device channel, as
 * KaraokeCrossDeviceBean objects carried as UTF-8 JSON bytes. getInstance builds the one shared
 * manager, and registerListener must run before any data can arrive; it also starts pollRunnable
 * on handler. On the standalone side polling keeps announcing that the app is open. On the other
 * side each incoming heartbeat stamps lastHeartbeat, and polling turns the heartbeat's age into
 * the link state held by MvPlayConsole. unregisterListener undoes registration, stops polling and
 * clears the singleton, so the next getInstance creates a fresh manager.
 */
package zenvivik.compat;

import android.content.Context;
import android.cross.BYDCrossEventValue;
import android.cross.device.AbsBYDCrossListener;
import android.cross.device.BYDCrossDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 处理数据穿透
 */
public class KaraokeCrossDeviceManager {

    /**
     * The two sides take opposite IDs from the same pair, so whatever one side writes on
     * sendEventIds is what the other side listens for here.
     */
    public static final int[] receiveEventIds = {UiStyleHelper.isStandaloneDeviceType() ? -13631383 : -13631384};
    public static final int[] sendEventIds = {UiStyleHelper.isStandaloneDeviceType() ? -13631384 : -13631383};

    public void registerListener() {

        listener = new AbsBYDCrossListener() {
            @Override
            public void onDataEventChanged(int status, final BYDCrossEventValue value) {
                Logger3.d("AbsBYDCrossListener", "onDataEventChanged: " + value.isBufferValid() + " , eventType: " + status);

                // Moves handling onto the main looper, so parsing, account updates and link-state
                // changes run on one thread in the order events arrive.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (value.isBufferValid() && getReceiveEventIds()[0] == status) {
                            KaraokeCrossDeviceBean bean = GsonUtils.fromJson(new String(value.bufferDataValue), KaraokeCrossDeviceBean.class);
                            CrossDeviceMessageHandler.handleCrossDeviceMessage(bean);
                            // Type 21 is the heartbeat from the other device. Link state 2 means
                            // online, 1 offline.
                            if (!UiStyleHelper.isStandaloneDeviceType() && bean != null && bean.getChangeTypeId() == 21) {
                                Logger3.b("AbsBYDCrossListener", "是否打开中控屏K歌 " + bean.isOpenAppIvi());
                                // Stamped on every heartbeat before the state branch, so
                                // pollRunnable sees a fresh time even when the link is already
                                // online and nothing else changes.
                                lastHeartbeat = System.currentTimeMillis();
                                //接收歌曲相关心跳信息（1.5秒没接收到信息，显示中控端掉线）
                                if (bean.isOpenAppIvi() && MvPlayConsole.getInstance().getLinkState().getValue() == 2) {
                                    // 已处于在线状态，无需更新
                                } else {
                                    // The user is refreshed only on the change to online; later
                                    // online heartbeats take the empty branch above and skip it.
                                    if (bean.isOpenAppIvi() && MvPlayConsole.getInstance().getLinkState().getValue() != 2) {
                                        AccountManager.getInstance().updateUser(bean.getCrossUserBean());
                                    }
                                    MvPlayConsole.getInstance().setLinkState(bean.isOpenAppIvi() ? 2 : 1);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // Polling stops itself after a timeout, so a heartbeat
                                        // that changes the state restarts it here. The
                                        // hasCallbacks check keeps a second copy of pollRunnable
                                        // from being queued, and Handler.hasCallbacks exists only
                                        // from API 29, so older releases do not restart polling
                                        // here.
                                        if (!handler.hasCallbacks(pollRunnable)) {
                                            startPolling();
                                        }
                                    }
                                }
                            }
                            // For type 40 the user from the bean is applied first; the login
                            // screen opens only if no user is logged in after that.
                            if (!UiStyleHelper.isStandaloneDeviceType() && bean != null && bean.getChangeTypeId() == 40) {
                                AccountManager.getInstance().updateUser(bean.getCrossUserBean());
                                if (!AccountManager.getInstance().isLoggedIn())
                                    AccountManager.getInstance().openLoginActivity(context);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                super.onError(i, s);
                Logger3.d("AbsBYDCrossListener", "onError: " + i + " " + s + " ");
            }
        };

        BYDCrossDevice.getInstance(context).registerListener(listener, getReceiveEventIds());
        startPolling();
    }

    public static volatile KaraokeCrossDeviceManager instance;
    public final Context context;
    public AbsBYDCrossListener listener;
    public final AtomicReference<KaraokeCrossDeviceBean> lastCrossData = new AtomicReference<>();
    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * pollRunnable runs there and that thread must have a looper.
     */
    public Handler handler = new Handler();
    public long lastHeartbeat = 0;


    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (UiStyleHelper.isStandaloneDeviceType()) {
                CrossDeviceUtil.notifyOpenApp(true);
                handler.postDelayed(this, 600);
            } else {
                Logger3.b("KaraokeCrossDeviceManager", "检测中控是否在线 " + lastHeartbeat);
                // First pass with no heartbeat yet: state 0 is shown and the next pass comes 800
                // ms later. Setting lastHeartbeat to 1 makes that next pass report offline and
                // stop, unless a heartbeat arrived in between.
                if (lastHeartbeat == 0) {
                    MvPlayConsole.getInstance().setLinkState(0);
                    lastHeartbeat = 1;
                    handler.postDelayed(this, 800);
                    return;
                }
                //客车检测中控是否在线 1.5秒没接收到信息，显示中控端掉线
                if (System.currentTimeMillis() - lastHeartbeat > 1500) {
                    // Reached when more than 1,500 ms have passed. For example, a heartbeat at
                    // 10,000 ms and a pass at 11,200 gives 1,200, so the link is online and polled
                    // again; a pass at 12,000 gives 2,000, so it goes offline and polling stops
                    // until a heartbeat restarts it.
                    MvPlayConsole.getInstance().setLinkState(1);
                    Logger3.b("KaraokeCrossDeviceManager", "检测中控不在线 ");
                    stopPolling();
                } else {
                    MvPlayConsole.getInstance().setLinkState(2);
                    handler.postDelayed(this, 800);
                }
            }


        }
    };

    private KaraokeCrossDeviceManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: only the first caller's context is kept, and later contexts are
     * ignored until unregisterListener clears instance.
     */
    public static KaraokeCrossDeviceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (KaraokeCrossDeviceManager.class) {
                if (instance == null) {
                    instance = new KaraokeCrossDeviceManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Locks on this, as sendData does, so the two never interleave writes. Failures are logged and
     * swallowed, even a Throwable from the platform write, so callers get no sign that a send
     * failed.
     */
    public void setCrossData(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        synchronized (this) {
            try {
                String json = GsonUtils.toJson(karaokeCrossDeviceBean);
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                try {
                    BYDCrossDevice.getInstance(context).set(sendEventIds, new BYDCrossEventValue(bytes));
                } catch (Throwable ex) {
                    Logger3.d("KaraokeCrossDeviceManager", ex.getMessage());
                }
            } catch (Exception e) {
                Logger3.d("KaraokeCrossDeviceManager", "setCrossDeviceData exception: " + e);
            }
        }
    }

    public void startPolling() {
        handler.post(pollRunnable);
    }

    public static int[] getReceiveEventIds() {
        return receiveEventIds;
    }

    /**
     * Does the same write as setCrossData for any object, but logs the payload first and catches
     * only Exception, so an Error from the platform call propagates.
     */
    public void sendData(Object data) {
        synchronized (this) {
            try {
                String json = GsonUtils.toJson(data);
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                Logger3.b("KaraokeCrossDeviceManager", "setCrossDeviceData : " + data);
                BYDCrossDevice.getInstance(context).set(sendEventIds, new BYDCrossEventValue(bytes));
            } catch (Exception e) {
                Logger3.d("KaraokeCrossDeviceManager", "setCrossDeviceData exception: " + e);
            }
        }
    }

    public void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * On the standalone side a bean with change type 1 is sent before the listener is removed.
     * Clearing instance does not stop this object, which still stops its own polling afterwards.
     */
    public void unregisterListener() {
        Logger3.b("KaraokeCrossDeviceManager", "unregisterListener");
        if (UiStyleHelper.isStandaloneDeviceType()) {
            KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
            karaokeCrossDeviceBean.setChangeTypeId(1);
            setCrossData(karaokeCrossDeviceBean);
        }
        BYDCrossDevice.getInstance(context).unregisterListener(listener);
        instance = null;
        stopPolling();
    }
}
