/*
 * Drives a microphone karaoke mode through a `MicrophoneService` and one `MicKaraokeClient`
 * session, and mirrors its state into `MvPlayConsole`. `startMicConnect` connects on a background
 * executor and registers `karaokeModeListener`. One second later the current mode is synced to the
 * main thread. `openMicKaraokeMode` starts a session and reports an int result code to the caller
 * on the UI thread. Closing goes through `scheduleMicClose` or `closeMicKaraokeMode`. `micClosed`,
 * `micOpened` and the console's mic-open value are shared by the open, close and listener paths,
 * and opening needs `micService` to have been set by a prior connect.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;

import com.fenvevia.minikaraoke.api.MicKaraokeClient;
import com.fenvevia.minikaraoke.api.MicrophoneService;

public class MicKaraokeManager {
    private static final String TAG = "MicKaraokeManager";
    /**
     * Assigned by `connectService` even when `connect()` then fails; most methods null-check it
     * before use.
     */
    public MicrophoneService micService;
    /**
     * Set true by a successful open and set false when the listener reports that the mode stopped.
     */
    public ObservableBoolean micOpened = new ObservableBoolean(false);
    /**
     * Starts true and becomes false only in `onMicOpened`; together with `micSession` it decides
     * whether an open request is ignored as already open.
     */
    public boolean micClosed = true;
    /**
     * Replaced on each open that gets past the already-open check, after the previous session is
     * released.
     */
    public MicKaraokeClient micSession;

    /**
     * When non-null, every pending callback and message on it is cleared right after a session
     * start is requested.
     */
    public Handler handler;

    /**
     * `INSTANCE` is built when the JVM initialises this holder class, which happens once, on first
     * access.
     */
    public static class SingletonHolder {
        public static final MicKaraokeManager INSTANCE = new MicKaraokeManager();
        private SingletonHolder() {}
        public static MicKaraokeManager getInstance() {
            return INSTANCE;
        }
    }

    public static MicKaraokeManager getSharedInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Mode 1 maps to mic open, and any other mode to closed; without a service only a log line is
     * written.
     */
    private void syncKaraokeMode() {
        String res;
        if (micService != null) {
            // karaoke mode 1 is the built-in microphone
            boolean micOpen = micService.getKaraokeMode() == 1;
            MvPlayConsole.getInstance().setMicOpen(micOpen);
            res = "run:getKaraokeMode:" + micService.getKaraokeMode();
        } else {
            res = "run:getKaraokeMode,mMicrophoneService=null";
        }
        Logger3.debug(TAG, res);
    }


    /**
     * Runs on the fixed executor; any `Throwable`, including one from `getInstance`, is only
     * logged, so callers never see a failure.
     */
    private void connectService() {
        try {
            micService = MicrophoneService.getInstance(Utils.getApp().getApplicationContext());
            if (!micService.connect()) {
                Logger3.debug(TAG, "MicrophoneService connect fail!");
                micClosed = true;
                return;
            }

            micService.addKaraokeModeListener(karaokeModeListener);
            // Posted to the main looper so the console update runs on the main thread a second
            // after the listener is added.
            new Handler(Looper.getMainLooper()).postDelayed(this::syncKaraokeMode, 1000L);
        } catch (Throwable e) {
            Logger3.debug(TAG, " MicrophoneService connect :error:" + e);
        }
    }

    public MicrophoneService.KaraokeModeListener karaokeModeListener = new MicrophoneService.KaraokeModeListener() {
        @Override
        public void onKaraokeModeChange(int i) {
            Logger3.info(TAG, "onKaraokeModeChange, mode: " + i);
            // Read once per event and used both for the reset check below and for the mode switch.
            boolean hasFocus = AudioFocusManager.getInstance().isHoldAudioFocus();
            // A null micOpen value counts the same as false.
            boolean noSongPlaying = TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())
                    || !Boolean.TRUE.equals(MvPlayConsole.getInstance().getMicOpen().getValue());
            // This only acts when focus is lost while a song id is set and micOpen is TRUE.
            // The mic state is reset only when micLossDialogShown is explicitly FALSE; null
            // leaves it as is.
            if (!hasFocus && !noSongPlaying) {
                micClosed = true;
                Boolean needReplay = MvPlayConsole.getInstance().getMicLossDialogShown().getValue();
                Logger3.debug(TAG, "need replay song: " + needReplay);
                if (Boolean.FALSE.equals(needReplay)) {
                    ViewUtils.runOnUiThread(this::resetKaraokeMode);
                }
            }
            // Example: mode 2 arriving while the mic is supported and focus is held queues
            // `handleMicBusy`; mode 1 is only logged, and other modes do nothing here.
            if (isMicSupported()) {
                if (hasFocus) {
                    switch (i) {
                        case 1:
                            Logger3.verbose(TAG, "onKaraokeModeChange: MicrophoneService.KARAOKE_MODE_BUILT_IN_MIC");
                            break;
                            case 2:
                                    ViewUtils.runOnUiThread(this::handleMicBusy);
                                    break;
                    }
                }
            }
        }

        @Override
        public void onKaraokeModeStartFailed(int errorCode, String errorMsg) {
            // The system property defaults to "0", so the default branch below only shows a toast
            // when the property reads exactly "1".
            String isPanoStart = SystemPropertiesUtils.getProperty("sys.byd.pano_start", "0");
            Logger3.info(TAG, "onKaraokeModeStartFailed, errorCode: " + errorCode + ",isPanoStart:" + isPanoStart);
            // Without audio focus a start failure leaves all state untouched.
            if (!AudioFocusManager.getInstance().isHoldAudioFocus()) {
                return;
            }
            // Queued before any toast, so the mic flags are cleared whatever the error code.
            ViewUtils.runOnUiThread(this::handleModeStopped);
            // Codes -3, -2, 1 and 3 only reset state; code 2 always shows the start-error toast
            // and notifies 16.
            switch (errorCode) {
                case -3:
                case -2:
                case 1:
                case 3:
                    break;
                case 2:
                    // 麦克风开启异常
                    ViewUtils.runOnUiThread(this::showMicStartError);
                    CrossDeviceUtil.notifyResult(16);
                    break;
                default:
                    if ("1".equals(isPanoStart)) {
                        ViewUtils.runOnUiThread(this::showMicStartErrorAgain);
                        CrossDeviceUtil.notifyResult(16);
                    }
                    break;
            }
        }

        // `scheduleMicClose(false, false)` posts an immediate close that leaves the saved
        // "mv_mic_setting" preference unchanged.
        private void handleMicBusy() {
            // Acts only while micOpen is TRUE, so a repeat while already stopped does nothing.
            if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getMicOpen().getValue())) {
                scheduleMicClose(false, false);
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.mic_input_busy), Toast.LENGTH_SHORT).show();
                CrossDeviceUtil.notifyResult(14);
            }
        }

        // Clears the console value, the observable and `micClosed` together, so a later open is
        // not rejected as already open.
        private void handleModeStopped() {
            MvPlayConsole.getInstance().getMicOpen().setValue(false);
            micOpened.set(false);
            micClosed = true;
        }

        private void resetKaraokeMode() {
            MvPlayConsole.getInstance().setMicOpen(false);
        }

        private void showMicStartError() {
            Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.mic_start_error), Toast.LENGTH_SHORT).show();
        }

        // Shows the same string as `showMicStartError`.
        private void showMicStartErrorAgain() {
            Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.mic_start_error), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * False when no service is set, otherwise the service's reported connection state.
     */
    public boolean isMicConnected() {
        if (micService != null && micService.getMicConnectionState()) {
            Logger3.verbose(TAG, "mic is connect");
            return true;
        }
        return false;
    }

    /**
     * On any other device type no connection is attempted from here.
     */
    public void startMicConnect() {
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            return;
        }
        AppExecutors.getInstance().getFixedExecutor().execute(this::connectService);
    }

    /**
     * True if the service reports built-in mic karaoke support or the auto type is 0xAA or 0xAB.
     * Example: with `micService` null and auto type 0xAB, the result is true. A `Throwable` from
     * the service counts as unsupported, and the auto-type check can still make the result true.
     */
    public boolean isMicSupported() {
        int autoType = DeviceInfoUtils.getAutoType();
        boolean supportMic = false;
        boolean isTypeFlag = false;
        try {
            if (micService != null) {
                supportMic = micService.isBuiltInMicKaraokeModeSupported();
            }
        } catch (Throwable e) {
            Logger3.error("isSupportMicKaraoke:error: " + e);
        }
        Logger3.debug(TAG, "isSupportMicKaraoke: " + supportMic + ",autoTypeHex:0x" + Integer.toHexString(autoType));
        if (autoType == 0xAA || autoType == 0xAB) {
            isTypeFlag = true;
        }
        if (supportMic || isTypeFlag) {
            supportMic = true;
        }
        Logger3.debug(TAG, "isSupportMicKaraoke " + supportMic);
        return supportMic;
    }

    /**
     * The callback receives 5 when unsupported, and 0, 1, 7, 8 or 9 after a start attempt. It is
     * not called when the service is null or a session is already open.
     */
    public void openMicKaraokeMode(boolean manual, IntCallback callback) {
        if (isMicSupported()) {
            Logger3.verbose(TAG, "set isShowMicTip to false.");
            Logger3.verbose(TAG, "start: " + manual);
            if (micService == null) {
                micClosed = true;
                Logger3.debug(TAG, "MicrophoneService openMicKaraokeMode: mMicrophoneService is null");
                return;
            }
            if (micSession != null && !micClosed) {
                Logger3.verbose(TAG, "has open mic");
                return;
            }
            // An existing session whose mode is closed is released before a new one is created, so
            // at most one session is kept.
            if (micSession != null) {
                micSession.release();
            }
            micSession = micService.createClient(102);
            // The result arrives asynchronously through `onOpenResult`; state changes only there.
            micSession.startKaraokeMode((code, msg) -> onOpenResult(manual, callback, code, msg));
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } else {
            micClosed = true;
            callback.accept(5);
        }
    }

    /**
     * Both outcomes are handed to the UI thread, because they update observables and may show
     * toasts.
     */
    private void onOpenResult(boolean manual, IntCallback intCallback, int code, String msg) {
        if (code == 0) {
            ViewUtils.runOnUiThread(() -> onMicOpened(manual, intCallback));
        } else {
            ViewUtils.runOnUiThread(() -> onMicOpenFailed(code, intCallback, manual));
        }
    }

    private void onMicOpened(boolean manual, IntCallback intCallback) {
        micClosed = false;
        micOpened.set(true);
        if (manual) {
            // Only a manual open stores the preference; automatic opens leave it as it was.
            SPUtils.getInstance().put("mv_mic_setting", true);
        }
        MvPlayConsole.getInstance().setMicOpen(true);
        intCallback.accept(0);
    }

    private void onMicOpenFailed(int code, IntCallback intCallback, boolean manual) {
        // 麦克风开启错误
        scheduleMicClose(false, false);
        // Error codes are mapped as -3→9, -2→8 and -1→7, with anything else giving 1; the busy and
        // cannot-open toasts appear only for manual opens.
        switch (code) {
            case -3:
                if (manual) {
                    Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.mic_input_busy), Toast.LENGTH_SHORT).show();
                    CrossDeviceUtil.notifyResult(14);
                }
                intCallback.accept(9);
                break;
            case -2:
                if (manual) {
                    Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.mic_dialog_cannot_open_mic), Toast.LENGTH_SHORT).show();
                    CrossDeviceUtil.notifyResult(15);
                }
                intCallback.accept(8);
                break;
            case -1:
                intCallback.accept(7);
                break;
            default:
                intCallback.accept(1);
                Logger3.debug(TAG, "open mic fail: " + code);
                break;
        }
    }

    /**
     * With `delay` set, the close waits 800 ms and then runs only if play status is neither 1 nor
     * 2. Without it, the close is posted to the main thread unconditionally.
     */
    public void scheduleMicClose(boolean manual, boolean delay) {
        if (delay) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> closeIfIdle(manual), 800);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> closeMicDeferred(manual));
        }
    }

    private void closeIfIdle(boolean manual) {
        if (MvPlayConsole.getInstance().getPlayStatus().getValue() != 1
                && MvPlayConsole.getInstance().getPlayStatus().getValue() != 2) {
            closeMicKaraokeMode(manual);
        }
    }

    private void closeMicDeferred(boolean manual) {
        closeMicKaraokeMode(manual);
    }

    /**
     * Flags, the console value and the cross-device notification are updated even when the mic is
     * unsupported. `stopKaraokeMode` is called only when it is supported and a session exists. The
     * session is kept, not released, so the next open releases it.
     */
    public final void closeMicKaraokeMode(boolean manual) {
        if (manual) {
            SPUtils.getInstance().put("mv_mic_setting", false);
        }
        micClosed = true;
        MvPlayConsole.getInstance().setMicOpen(false);
        CrossDeviceUtil.notifyOpenMic(false);
        if (isMicSupported()) {
            Logger3.debug(TAG, "MicrophoneService closeMicKaraokeMode");
            if (micSession != null) {
                micSession.stopKaraokeMode();
            }
        }
    }
}
