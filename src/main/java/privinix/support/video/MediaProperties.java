/*
 * Holds playback and scoring settings in a single eagerly created instance. Most settings are
 * persisted in an MMKV store used through the SharedPreferences interface, and the rest are kept
 * as in-memory fields. Surface and decode types are stored as small integer codes: getters
 * validate the stored code, write back a default when it is out of range, and resolve automatic
 * choices from DisplayFactory readiness and Compats.isNormalDevice. A local flag lets a decode
 * type chosen locally outrank later calls to setUseMediaPlayer.
 */
package privinix.support.video;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.storage.Preference;

import quavolix.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import privinix.support.video.compat.Compats;
import privinix.support.video.presentation.DisplayFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaProperties {
    private SharedPreferences prefs;
    public Preference<Boolean> savePcmOption; // 是否保存pcm文件
    public Preference<Boolean> pitchSupportOption; // 是否支持变声
    public Preference<Boolean> loudnessOption; // 是否开启loudness
    public Preference<Boolean> autoRestartOption; // 是否开启设备变化时自动重启
    public Preference<Boolean> queryPublicOption; // 是否查询公版
    public Preference<Boolean> encryptInputOption; // 是否加密音频输入
    public Preference<Boolean> recordPermissionOption; // 是否启用录音权限检测
    public Preference<Integer> scoreUiTypeOption; // 评分窗口类型
    public Preference<Boolean> preferLocalResource; // 是否优先使用本地资源
    private boolean initialized = false;

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Maps surface codes 1 through 4 to display names; code 0 and any unmapped code return fixed
     * non-English labels.
     */
    public static String surfaceTypeName(int type) {
        String surfaceName;
        switch (type) {
            case 0:
                surfaceName = "\u81ea\u52a8";
                break;
            case 1:
                surfaceName = "surface";
                break;
            case 2:
                surfaceName = "texture";
                break;
            case 3:
                surfaceName = "GL";
                break;
            case 4:
                surfaceName = "GL_MultiScreen";
                break;
            default:
                surfaceName = "\u672a\u77e5\u753b\u5e03";
        }
        return surfaceName;
    }

    /**
     * Each call opens a new editor and commits it, so every setting is written on its own before
     * the method returns.
     */
    private void putIntPref(String key, int value) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    private void putBooleanPref(String key, boolean value) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    private static final MediaProperties instance = new MediaProperties();
    private static final Logger.LogBuilder mainLogger = Logger.newBuilder("MediaProperties");
    private static final Logger.LogBuilder codecLogger = Logger.newBuilder("MediaProperties");

    private static boolean supported;
    private long position = 0;
    private boolean enabledFlag = false;
    private volatile boolean ready = false;
    private boolean forceRestart = false;

    private boolean paused = false;
    private final List<JSONObject> jsonItems = new ArrayList<>();
    private String deviceList = null;
    private boolean useCache = true;
    private boolean autoRecover = true;
    private boolean lowLatency = true;

    private int maxResolution = 720;

    /**
     * Creates each Preference with its key and default, then opens the MMKV store named after this
     * class, which all the int and boolean helpers read and write.
     */
    private MediaProperties() {
        savePcmOption = new Preference<>("enableSavePcm", Boolean.FALSE);
        pitchSupportOption = new Preference<>("supportPitchWhenInPriviNixListen", Boolean.FALSE);
        loudnessOption = new Preference<>("enableLoudness", Boolean.TRUE);
        autoRestartOption = new Preference<>("autoRestartWhenAudioDeviceChanged", Boolean.TRUE);
        queryPublicOption = new Preference<>("enableQueryPublicSong", Boolean.FALSE);
        encryptInputOption = new Preference<>("encryptInputAudio", Boolean.FALSE);
        recordPermissionOption = new Preference<>("enableRecordPermissionCheck", Boolean.TRUE);
        scoreUiTypeOption = new Preference<>("scoreUIType", 0);
        preferLocalResource = new Preference<>("preferLocalResource", Boolean.FALSE);

        prefs = MMKV.mmkvWithID("MediaProperties");

    }

    /**
     * Code 3 has no name here and falls through to "UnKnow", like any other unlisted code.
     */
    public static String decodeTypeName(int decodeType) {
        switch (decodeType) {
            case 0: {
                return "MediaPlayer";
            }
            case 1: {
                return "EXO";
            }
            case 2: {
                return "FFMPEG";
            }
            case 4: {
                return "IjkPlayer";
            }
            case -1: {
                return "Auto";
            }
            default: {
                return "UnKnow";
            }
        }
    }

    private void setDecodeFromLocal(boolean fromLocal) {
        putBooleanPref("video_use_decode_from_local", fromLocal);
    }

    public boolean isSupported() {
        return supported;
    }

    /**
     * False only when the device brand is exactly "MBX"; a null brand counts as supported.
     */
    public static boolean isSupportedBrand() {
        return !"MBX".equals(Build.BRAND);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Logs and returns true unconditionally, whatever the SDK level.
     */
    public static boolean isCodecSupported() {
        codecLogger.log(
                "isSupportCodec true: android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN");
        return true;
    }

    /**
     * Codes outside 0 to 4 are stored as 0. The local and remote keys are separate so that
     * getSurfaceType can prefer the local one.
     */
    public synchronized void setSurfaceType(int type, boolean fromLocal) {
        KLog.info("MediaProperties", "setSurfaceType " + type + ", fromLocal: " + fromLocal);
        if (type < 0 || type > 4) {
            type = 0;
        }
        if (fromLocal) {
            putIntPref("local_surface_type", type);
        } else {
            putIntPref("surface_type", type);
        }
    }

    /**
     * A null argument leaves the current items untouched. Otherwise the list is cleared before
     * parsing, so malformed JSON leaves it empty. Array entries that are not objects are skipped,
     * so "[{},1,{}]" yields two items.
     */
    public void setJsonItems(String json) {
        if (json == null) {
            return;
        }
        try {
            jsonItems.clear();
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    jsonItems.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized boolean isGlSurface(int surfaceType) {
        return surfaceType == 3;
    }

    public synchronized void setLocalSurfaceType(int type) {
        setSurfaceType(type, true);
    }

    public boolean enabled = true;
    public boolean hasScore = true;

    /**
     * 设置解码类型
     *
     * @param decodeType 解码类型
     * @param fromLocal  是否为本地设置
     */
    public synchronized void setDecodeType(int decodeType, boolean fromLocal) {
        KLog.info("MediaProperties", "setDecodeType " + decodeType + ", fromLocal: " + fromLocal);
        // The code is stored whether or not the call is local. Only a local call marks the decode
        // type as locally chosen and clears the render-success flag, so an earlier successful
        // render is not recorded for the new decoder.
        putIntPref("video_use_decode", decodeType);
        if (fromLocal) {
            setDecodeFromLocal(true);
            setRenderSuccessBefore(false);
        }
    }

    /**
     * Ignored once a decode type was set locally. Otherwise true stores code 0 and false stores
     * code 1, neither marked as local, so a later local choice still wins.
     */
    public synchronized void setUseMediaPlayer(boolean useMediaPlayer) {
        // 本地设置优先
        if (isDecodeFromLocal()) {
            return;
        }
        Log.d("MediaProperties", "setUseMediaPlayer------useMediaPlayer------> " + useMediaPlayer);
        if (useMediaPlayer) {
            setDecodeType(0, false);
        } else {
            setDecodeType(1, false);
        }
    }

    public void setOpenScore(Boolean open) {
        putBooleanPref("open_score", open);
    }

    public void setOpenOri(Boolean open) {
        putBooleanPref("open_ori", open);
    }

    public static MediaProperties getInstance() {
        return instance;
    }

    public void setOpenMultiScore(Boolean open) {
        putBooleanPref("open_multi_score", open);
    }

    public void setDeviceList(String deviceList) {
        this.deviceList = deviceList;
    }

    public void setForceRestart(boolean forceRestart) {
        this.forceRestart = forceRestart;
    }

    public synchronized void setDecodeTypeFromLocal(int type) {
        setDecodeType(type, true);
    }

    public void setScoreUseMasterSlaveMode(Boolean open) {
        putBooleanPref("score_use_master_slave_mode", open);
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public synchronized boolean isOpenMv() {
        boolean hide = prefs.getBoolean("video.enable", true);
        Log.d("MediaProperties", "isOpenMv "  + hide);
        return hide;
    }

    public synchronized int getSurfaceType() {
        // The remote "surface_type" value is used only when no local value exists, and 0 is used
        // when neither exists. An out-of-range value is repaired by writing 0 to the local key,
        // and from then on that local 0 hides any remote value.
        int type = prefs.getInt("local_surface_type", prefs.getInt("surface_type", 0));
        if (type < 0 || type > 4) { // reset local setting if invalid
            setLocalSurfaceType(0);
            type = 0;
        }
        return type;
    }

    public void setScoreUsePollMode(Boolean open) {
        putBooleanPref("score_use_poll_mode", open);
    }

    private int retryCount = 0;

    public void setAutoRecover(boolean autoRecover) {
        this.autoRecover = autoRecover;
    }

    public int getWidgetSurfaceType() {
        // Values of 10000 or more are first reduced by 10000: 10003 gives 3, while 10007 gives 7,
        // which is then replaced by the default 2. Anything outside 1 to 4, including 0, also
        // becomes 2.
        int surfaceType = prefs.getInt("key_widget_surface_type", 2);
        if (surfaceType >= 10000) surfaceType = surfaceType - 10000;
        if (surfaceType != 1
                && surfaceType != 2
                && surfaceType != 3
                && surfaceType != 4) {
            surfaceType = 2;
        }
        return surfaceType;
    }

    public void setMaxResolution(int maxResolution) {
        this.maxResolution = maxResolution;
    }

    /**
     * A ready DisplayFactory forces code 3. Otherwise a stored code of 1 to 4, after the same
     * 10000 offset as the widget type, is returned; failing that, normal devices get 2 and others
     * get 1. Only the preference reads and the device check run under the lock.
     */
    public int getSmallWindowSurfaceType() {
        boolean normalDevice;
        synchronized (this) {
            if (DisplayFactory.getInstance().isReady()) {
                return 3;
            }
            int surfaceType = prefs.getInt("key_smallwindow_surface_type", 0);
            if (surfaceType >= 10000) surfaceType = surfaceType - 10000;
            if (surfaceType == 1
                    || surfaceType == 2
                    || surfaceType == 3
                    || surfaceType == 4) {
                return surfaceType;
            }
            normalDevice = Compats.isNormalDevice();
        }
        return normalDevice ? 2 : 1;
    }

    /**
     * Same precedence as the small window, except the stored code comes from getSurfaceType, where
     * 0 means automatic and is resolved by device.
     */
    public synchronized int getDisplaySurfaceType() {
        if (DisplayFactory.getInstance().isReady()) {
            return 3;
        }
        int surfaceType = getSurfaceType();
        if (surfaceType != 0) {
            return surfaceType;
        }
        return Compats.isNormalDevice() ? 2 : 1;
    }

    public boolean isMultiScreen(int type) {
        return type == 4;
    }

    public synchronized int getDecodeType() {
        // Valid codes are -1, 0, 1, 2 and 4. Any other stored code, such as 3, is reset to -1
        // through setDecodeType with fromLocal true, which also marks the decode type as local and
        // clears the render-success flag.
        int decodeType = prefs.getInt("video_use_decode", -1);
        if ((decodeType != -1) && (decodeType != 1) && (decodeType != 0) && (decodeType != 2) && (decodeType != 4)) {
            setDecodeType(-1, true);
            decodeType = -1;
        }
        // Because isCodecSupported returns true, callers receive the stored or reset code here.
        if (isDecodeFromLocal() || isCodecSupported() || isSupportedBrand()) {
            return decodeType;
        }
        return 0;
    }

    public boolean isForceRestart() {
        return forceRestart;
    }

    public long getPosition() {
        return position;
    }

    public List<JSONObject> getJsonItems() {
        return jsonItems;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public boolean isAutoRecover() {
        return autoRecover;
    }

    public boolean isDecodeFromLocal() {
        return prefs.getBoolean("video_use_decode_from_local", false);
    }

    public synchronized int getAudioSourceType() {
        return prefs.getInt("audio_source_type", 0);
    }

    /**
     * deviceList is split on literal '|' characters, escaped because split takes a regex, and each
     * entry must match exactly. So "a|bc" contains "bc" but not "b", and a null list or null
     * device gives false.
     */
    public boolean containsDevice(String device) {
        if (deviceList == null || device == null) return false;
        String[] strs = deviceList.split("\\|");
        if (strs == null) return false;
        for (String str: strs) {
            if (TextUtils.equals(str, device)) return true;
        }
        return false;
    }

    public boolean isOpenScore() {
        return prefs.getBoolean("open_score", true);
    }

    public boolean isOpenOri() {
        return prefs.getBoolean("open_ori", false);
    }

    public int getMaxResolution() {
        return maxResolution;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isOpenMultiScore() {
        return prefs.getBoolean("open_multi_score", true);
    }

    public boolean isScoreUseMasterSlaveMode() {
        return prefs.getBoolean("score_use_master_slave_mode", false);
    }

    public boolean isScoreUsePollMode() {
        return prefs.getBoolean("score_use_poll_mode", false);
    }

    public synchronized void setRenderSuccessBefore(boolean success) {
        putBooleanPref("video_codec_render_success_before", success);
    }

    /**
     * Once a user call has set "user.video.enable", later calls with both isUser and isConfig
     * false are ignored, but a config call can still change the value. The first user call records
     * that flag before storing the value.
     */
    public synchronized void setOpenMv(boolean enable, boolean isUser, boolean isConfig) {
        Log.d("MediaProperties", "setOpenMV " + enable + ", isUserHandle=" + isUser + ", isForce=" + isConfig);
        boolean isUserHandle = prefs.getBoolean("user.video.enable", false);
        if (isUserHandle) {
            if (!isUser && !isConfig) {
                return;
            }
        }
        if (isUser && !isUserHandle) { // 标记为用户操作
            putBooleanPref("user.video.enable", true);
        }
        putBooleanPref("video.enable", enable);
    }
}
