/*
 * Registers receiver and output installer pairs with the audio device driver manager, one pair for
 * each vendor whose PlayerBooleans flag is true, in a fixed order: aimore, lushi, tianpu, tianlai,
 * then jimi. The lushi branch depends on AudioDeviceInfoManager having built its shared receiver
 * installer first. The jimi branch also installs phone mic channels and starts the Jimi server
 * after its drivers are registered. Several flags may be true at once, in which case every
 * matching pair is registered.
 */
package privinix.support.util;

import android.content.Context;

import com.aimore.privinix.audiodriver.AimAudioOutputInstaller;
import com.aimore.privinix.audiodriver.AimAudioReceiverInstaller;
import com.audiocn.karaoke.player.TlkgOutputInstaller;
import com.audiocn.karaoke.player.TlkgReceiverInstaller;
import com.loostone.puremic.aidl.client.PuremicAppManager;
import com.loostone.puremic.channel.PuremicOutputInstaller;
import com.lordaren.ktv.audio.jimi.JimiServerManager;
import com.lordaren.ktv.log.KLog;
import com.tp.karaoke.audiochannel.TPAudioOutputInstaller;
import com.tp.karaoke.audiochannel.TPAudioReceiverInstaller;
import com.xgimi.karoke.XgimiAudioOutputInstaller;
import com.xgimi.karoke.XgimiAudioReceiverInstaller;

import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.player.PlayerBooleans;

public class KaraokeInitializer {
    public static void installAudioChannels(AudioDeviceDriverManager devices, Context context) {
        Boolean isAimore = PlayerBooleans.DEFAULT_FALSE;
        Boolean isLushi = PlayerBooleans.FLAG_FALSE_2;
        Boolean isTianpuAudio = PlayerBooleans.FLAG_FALSE_4;
        Boolean isTianlai = PlayerBooleans.FLAG_FALSE_3;
        Boolean isJimi = PlayerBooleans.FLAG_FALSE_1;

        KLog.info("KaraokeInitializer",
                "installBuiltInAudioChannel aimore: "
                        + isAimore
                        + ", lushi:"
                        + isLushi
                        + ", tianpu: "
                        + isTianpuAudio
                        + ", tianlai:"
                        + isTianlai
                        + ", jimi:"
                        + isJimi);

        if (isAimore) {
            devices.registerDriver(new AimAudioReceiverInstaller(), new AimAudioOutputInstaller());
        }
        if (isLushi) {
            KLog.error("KaraokeInitializer", "===initLushi()===");
            // Must run before registerDriver below, because it creates the receiverInstaller
            // passed there; on a first call without it, a null receiver would be registered.
            AudioDeviceInfoManager.loadAdaptDevices();
            try {
                // Any exception from entering the app is swallowed, so the lushi drivers are still
                // registered.
                PuremicAppManager.enterApp(context.getApplicationContext());
            } catch (Exception ignored) {
            }
            devices.registerDriver(
                    AudioDeviceInfoManager.receiverInstaller, new PuremicOutputInstaller());
        }
        if (isTianpuAudio) {
            KLog.error("KaraokeInitializer", "===install TP===");
            devices.registerDriver(new TPAudioReceiverInstaller(), new TPAudioOutputInstaller());
        }
        if (isTianlai) {
            KLog.error("KaraokeInitializer", "===install TL()===");
            devices.registerDriver(
                    new TlkgReceiverInstaller(context), new TlkgOutputInstaller(context));
        }
        if (isJimi) {
            KLog.error("KaraokeInitializer", "===isJimi()===");
            devices.registerDriver(
                    new XgimiAudioReceiverInstaller(context),
                    new XgimiAudioOutputInstaller(context, true));
            // Runs only after the Xgimi drivers are registered and before the server is started.
            devices.installPhoneMicChannels();
            JimiServerManager.start();
        }
    }
}
