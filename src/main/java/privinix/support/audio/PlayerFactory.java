/*
 * Picks the AudioPlayer implementation for a channel mode. ExoAudioPlayer is used only when
 * enableExo is true and the mode is not 0, 8, 3 or 11. In every other case, SpeakerFactory builds
 * a speaker for the mode, and the chosen label is set through setDataSource. The request and
 * enabledHumanVoice arguments are passed on only for the modes whose speakers take them.
 */
package privinix.support.audio;

import android.os.Looper;

public class PlayerFactory {
    public static AudioPlayer create(MixFileRequest request, int channelMode, AudioPlayerListener callback, Looper looper, boolean enableExo, boolean enabledHumanVoice) {
        // Modes 0, 8, 3 and 11 always use SpeakerFactory. Any other mode, 13 included, reaches
        // this branch only when enableExo is false.
        if (!enableExo || channelMode == 0 || channelMode == 8 || channelMode == 3 ||
                channelMode == 11) {
            String message = "";
            AudioPlayer player;
            if (channelMode == 0) {
                player = SpeakerFactory.getInstance().createKaraokeSpeaker(request, callback, looper, true, enabledHumanVoice, true);
                message = "K歌";
            } else if (channelMode == 8) {
                player = SpeakerFactory.getInstance().createPracticeSpeaker(request, callback, looper);
                message = "SONG_TYPE_PRACTICE";
            } else if (channelMode == 11) {
                player = SpeakerFactory.getInstance().createPracticeListenSpeaker(callback, looper);
                message = "SONG_TYPE_PRACTICE_LISTEN";
            } else if (channelMode == 3) {
                player = SpeakerFactory.getInstance().createPriviNixAccompanimentSpeaker(callback, looper);
                message = "SONG_TYPE_PRIVINIX_LISTEN";
            } else if (channelMode == 13) {
                player = SpeakerFactory.getInstance().createNormalSpeaker(callback, looper);
                message = "SONG_BACKGROUND_LISTEN";
            } else {
                // Example: mode 5 with enableExo false gets a mix speaker; with enableExo true it
                // would get ExoAudioPlayer.
                player = SpeakerFactory.getInstance().createMixSpeaker(request, callback, looper);
                message = "其他";
            }
            player.setDataSource(message);
            player.setChannelMode(channelMode);
            return player;
        }
        // On the Exo path, the request and enabledHumanVoice are not used, and the tag records the
        // numeric mode.
        AudioPlayer player = ExoAudioPlayer.create(channelMode, callback, looper);
        player.setDataSource("SongType:" + channelMode);
        return player;
    }
}
