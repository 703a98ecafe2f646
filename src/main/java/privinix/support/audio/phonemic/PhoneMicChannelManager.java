/*
 * Keeps an ordered registry of installer/phone-mic channel pairs and sends every channel operation
 * to the pair at index 0, alongside a few guide and usage flags. getCurPhoneMicChannel resolves
 * that first channel and caches it in mCurPhoneMicChannel, which getConnectPhoneCounts then reads.
 * startUdpServer opens the UDP server and then starts reading audio, and closeUdpServer closes the
 * server and then stops reading. Most channel calls are wrapped so that exceptions are logged
 * instead of rethrown. A single shared instance comes from InstanceHolder, and no method here
 * synchronizes on anything.
 */
package privinix.support.audio.phonemic;

import android.util.Pair;

import androidx.annotation.Keep;

import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.PhoneMicChannel;
import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;

import privinix.support.audio.devices.AudioDeviceDriverManager;

@Keep
public class PhoneMicChannelManager {
    /**
     * Insertion order matters: only the entry at index 0 ever serves as the current channel, and
     * this class has no way to remove an entry.
     */
    private ArrayList<Pair<AudioOutputInstaller, PhoneMicChannel>> channelList = new ArrayList<>();
    /**
     * Only getCurPhoneMicChannel writes this cache and it never sets it back to null, so once any
     * accessor has run with a registered channel, the count stays at 1.
     */
    private PhoneMicChannel mCurPhoneMicChannel;
    private boolean isShowMicGuide = false;
    private boolean isUsingPhoneMic;
    private boolean bluetoothGuideHide;
    private static final String TAG = "PhoneMicChannelManager";

    private PhoneMicChannelManager() {
    }

    public static PhoneMicChannelManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * When there is no channel, the failure is only logged, so callers cannot tell that reading
     * did not start.
     */
    private void startReadAudioData() {
        PhoneMicChannel channel = getCurPhoneMicChannel();
        if (channel == null) {
            KLog.error("PhoneMicChannelManager", "startPlay fail channel is null...");
        } else {
            try {
                channel.startReadAudioData();
            } catch (Exception e) {
                KLog.error("PhoneMicChannelManager", "startReadAudioData exp: " + e.getMessage());
            }
        }
    }

    private void stopReadAudioData() {
        PhoneMicChannel channel = getCurPhoneMicChannel();
        if (channel == null) {
            KLog.error("PhoneMicChannelManager", "stopPlay fail channel is null...");
        } else {
            try {
                channel.stopReadAudioData();
            } catch (Exception e) {
                KLog.error("PhoneMicChannelManager", "stopReadAudioData exp: " + e.getMessage());
            }
        }
    }

    /**
     * Null pairs are dropped. Duplicates are found with Pair.equals, which compares both elements
     * by equals, so a second pair holding equal installer and channel is ignored while a new pair
     * with a different channel is appended behind the first.
     */
    public void addPhoneMicChannel(Pair<AudioOutputInstaller, PhoneMicChannel> value) {
        if (value == null) {
            return;
        }
        if (this.channelList.contains(value)) {
            return;
        }

        this.channelList.add(value);
    }

    /**
     * Unlike the other channel calls, this one has no try/catch, so an exception from
     * clearCachedAudioBuffer reaches the caller.
     */
    public void clearCachedAudioBuffer() {
        PhoneMicChannel channel = getCurPhoneMicChannel();
        if (channel == null) {
            KLog.error("PhoneMicChannelManager", "clearCachedAudioBuffer fail... ");
            return;
        }
        KLog.error("PhoneMicChannelManager", "clearCachedAudioBuffer e : ");
        channel.clearCachedAudioBuffer("tv_test");
    }

    public void closeUdpServer() {
        PhoneMicChannel channel = getCurPhoneMicChannel();
        if (channel == null) {
            KLog.error("PhoneMicChannelManager", "close udp server fail.. ");
            return;
        }
        KLog.error("PhoneMicChannelManager", "close udp server now ");
        try {
            channel.closeUdpServer(-1);
        } catch (Exception e) {
            KLog.error("PhoneMicChannelManager", "close udp server exp: " + e.getMessage());
        }
        // Reading is stopped even when closing the server threw, because that exception was caught
        // above.
        this.stopReadAudioData();
    }

    /**
     * This reports the cached field and does not query the list. It returns 0 until
     * getCurPhoneMicChannel or a method that calls it has run with a non-empty list.
     */
    public int getConnectPhoneCounts() {
        return this.mCurPhoneMicChannel != null ? 1 : 0;
    }

    public PhoneMicChannel getCurPhoneMicChannel() {
        if (!this.hasUsablePhoneMicChannel()) {
            return null;
        }

        // Every call re-reads index 0 and refreshes the cache. If the first pair's second element
        // is null, null is returned, just as it is for an empty list.
        this.mCurPhoneMicChannel = this.channelList.get(0).second;
        return this.mCurPhoneMicChannel;
    }

    /**
     * Returns -1 when there is no channel. Otherwise getCurUsedSampleRate is called twice, once
     * for the log and once for the result.
     */
    public int getPhoneMicSampleRate() {
        PhoneMicChannel channel = this.getCurPhoneMicChannel();
        if (channel == null) {
            return -1;
        }

        KLog.error("PhoneMicChannelManager", "getCurUsedSampleRate e : " + channel.getCurUsedSampleRate());
        return channel.getCurUsedSampleRate();
    }

    /**
     * The -1 default is returned both when there is no channel and when getUdpServerPort throws.
     */
    public int getUdpPort() {
        int port = -1;

        PhoneMicChannel channel = this.getCurPhoneMicChannel();
        if (channel == null) {
            KLog.error("PhoneMicChannelManager", "getUdpPort fail channel is null...");
            return port;
        }

        try {
            port = channel.getUdpServerPort();
        } catch (Exception e) {
            KLog.error("PhoneMicChannelManager", "getUdpPortExp: " + e.getMessage());
        }

        KLog.error("PhoneMicChannelManager", "getUdpPort: " + port);
        return port;
    }


    /**
     * Matches by reference identity (==) against each pair's installer and skips null pairs, so an
     * installer that is equal but a different instance gives false.
     */
    public boolean hasTargetAudioOutputInstaller(AudioOutputInstaller outputInstaller) {
        if (this.channelList.isEmpty()) {
            return false;
        }

        if (outputInstaller == null) {
            return false;
        }

        for (int i = 0; i < this.channelList.size(); ++i) {
            Pair<AudioOutputInstaller, PhoneMicChannel> pair = this.channelList.get(i);
            if (pair == null) {
                continue;
            }

            if (outputInstaller == pair.first) {
                return true;
            }
        }

        return false;
    }

    /**
     * Usable only means the list is non-empty; the first pair's channel is not checked for null.
     * Each call writes a log line.
     */
    public boolean hasUsablePhoneMicChannel() {
        boolean valid = !channelList.isEmpty();
        KLog.error("PhoneMicChannelManager", "channel is valid..." + valid);
        return  valid;
    }

    public boolean isBluetoothGuideHide() {
        return this.bluetoothGuideHide;
    }

    public boolean isShowMicGuide() {
        return this.isShowMicGuide;
    }

    /**
     * The result comes from the first pair that has a non-null installer. Later pairs are never
     * consulted, so with [null-installer pair, A, B] only A decides.
     */
    public boolean isSupportPhoneMic() {
        if (this.channelList.size() > 0) {
            for (int i = 0; i < this.channelList.size(); ++i) {
                Pair<AudioOutputInstaller, PhoneMicChannel> pair = this.channelList.get(i);
                if (pair == null) {
                    continue;
                }

                AudioOutputInstaller outPutChannel = pair.first;
                if (outPutChannel == null) {
                    continue;
                }

                boolean isSupportPhoneMic = outPutChannel.isSupportPhoneMic();
                KLog.error("PhoneMicChannelManager", "isSupportPhoneMic: " + isSupportPhoneMic + " outPutChannel: "  + outPutChannel);
                return isSupportPhoneMic;
            }

        }

        return false;
    }

    public boolean isUsingPhoneMic() {
        return isUsingPhoneMic;
    }

    public boolean isUsingThirdMic() {
        boolean usingThirdMic = AudioDeviceDriverManager.getInstance().hasUsableThirdInstaller();
        KLog.error("PhoneMicChannelManager", "isUsingThirdMic: " + usingThirdMic);
        return usingThirdMic;
    }

    public void setBluetoothGuideHide(boolean bluetoothGuideHide) {
        this.bluetoothGuideHide = bluetoothGuideHide;
    }

    /**
     * Returns whether the flag changed. For example, with the flag false, setShowMicGuide(true)
     * returns true and a second call with true returns false.
     */
    public boolean setShowMicGuide(boolean isShow) {
        boolean changed = this.isShowMicGuide != isShow;
        this.isShowMicGuide = isShow;
        KLog.error("PhoneMicChannelManager", "setShowMicGuide: " + isShowMicGuide);
        return changed;
    }

    public void setUsingPhoneMic(boolean value) {
        this.isUsingPhoneMic = value;
    }

    /**
     * Audio reading starts after startUdpServer(0) even if that call threw, because its exception
     * is only logged.
     */
    public void startUdpServer() {
        PhoneMicChannel channel = this.getCurPhoneMicChannel();
        if (channel == null) {
            KLog.error("PhoneMicChannelManager", "startUdpServer fail channel is null...");
        } else {
            KLog.error("PhoneMicChannelManager", "startUdpServer channel: " + channel);
            try {
                channel.startUdpServer(0);
            } catch (Exception e) {
                KLog.error("PhoneMicChannelManager", "startUdpServer exp: " + e.getMessage());
            }

            this.startReadAudioData();
        }
    }

    /**
     * The instance is built when this holder class is first initialized, which happens on the
     * first getInstance call, and JVM class initialization runs that construction only once.
     */
    public static final class InstanceHolder {
        private static final PhoneMicChannelManager instance = new PhoneMicChannelManager();

        public static PhoneMicChannelManager getInstance() {
            return InstanceHolder.instance;
        }
    }
}
