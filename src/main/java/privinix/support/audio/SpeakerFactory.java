/*
 * Singleton that builds an AudioSpeaker for each playback mode by setting AudioSpeaker.Builder
 * flags. The flags come from call arguments, AudioSettings and AudioConfigs. In the normal, mix
 * and karaoke modes, pitch shift follows the sign of the AudioSettings threshold, and in mix and
 * karaoke AudioConfigs can also turn it off. The normal, mix and practice builders hand a list to
 * each registered SpeakerExtension, which appends interceptors to it. Extensions should therefore
 * be added before those speakers are created.
 */
package privinix.support.audio;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import privinix.support.audio.configs.AudioConfigs;
import privinix.support.audio.utils.TagLogger;

public class SpeakerFactory {
    private static final SpeakerFactory INSTANCE = new SpeakerFactory();
    private static final TagLogger LOG = new TagLogger("AudioSpeakerBuilder");
    /**
     * Entries stay for the life of the singleton. releaseExtensions does not remove them, so later
     * builds still call them.
     */
    private List<SpeakerExtension> extensions = new ArrayList<>();

    private SpeakerFactory() {
    }

    public static SpeakerFactory getInstance() {
        return INSTANCE;
    }

    public AudioSpeaker createNormalSpeaker(AudioPlayerListener l, Looper looper) {
        // With the default threshold of -13 this is true, and no AudioConfigs flag can turn it off
        // in this mode.
        boolean pitchNeed = (Float) AudioSettings.getThreshold().get() < 0;
        boolean scoreNeed = AudioConfigs.isPracticeScoreSupported();
        List<AudioInterceptor> players = new ArrayList<>();
        for (SpeakerExtension extension : extensions) {
            // Extensions are told no persistence is needed, which matches
            // setPersistenceRequest(false, null) below.
            extension.attachInterceptors(players, false);
        }
        return new AudioSpeaker.Builder()
                .setSupportPracticeScore(scoreNeed)
                .setUseOsAudioRecord(false)
                .setSupportKaraokeSing(false)
                .setSupportScore(false)
                .setSupportPersistenceSource(false)
                .setSupportPitchShift(pitchNeed)
                .setSupportLoudnessBalance(false)
                .setPersistenceRequest(false, null)
                .addInterceptors(players)
                .addPersistenceInterceptors(new ArrayList<>())
                .setListener(l, looper)
                .build();
    }

    public AudioSpeaker createMixSpeaker(final MixFileRequest mixFileRequest, AudioPlayerListener l, Looper looper) {
        boolean pitchNeed = (Float) AudioSettings.getThreshold().get() < 0;
        // Persistence is on unless AudioConfigs disables it; when on, the request carries
        // mixFileRequest to the speaker.
        boolean persistenceNeed = !AudioConfigs.isPersistenceDisabled();
        if (AudioConfigs.isPitchShiftDisabled()) {
            pitchNeed = false;
        }
        // Loudness balance is on unless AudioConfigs disables it, whereas the normal speaker
        // always leaves it off.
        boolean loudnessNeed = !AudioConfigs.isLoudnessBalanceDisabled();
        boolean scoreNeed = AudioConfigs.isPracticeScoreSupported();
        List<AudioInterceptor> players = new ArrayList<>();
        for (SpeakerExtension extension : extensions) {
            extension.attachInterceptors(players, persistenceNeed);
        }
        return new AudioSpeaker.Builder()
                .setSupportPracticeScore(scoreNeed)
                .setUseOsAudioRecord(false)
                .setSupportKaraokeSing(false)
                .setSupportScore(false)
                .setSupportPersistenceSource(false)
                .setSupportPitchShift(pitchNeed)
                .setSupportLoudnessBalance(loudnessNeed)
                .setPersistenceRequest(persistenceNeed, mixFileRequest)
                .addInterceptors(players)
                .addPersistenceInterceptors(new ArrayList<>())
                .setListener(l, looper)
                .build();
    }

    @NonNull
    public AudioSpeaker createKaraokeSpeaker(@NonNull MixFileRequest mixFileRequest, @NonNull AudioPlayerListener l, @NonNull Looper looper, boolean useOsAudioRecord, boolean enableEARP, boolean singSupport) {
        boolean pitchNeed = (Float) AudioSettings.getThreshold().get() < 0;
        // The OS recorder is used only when the caller asks for it and AudioConfigs does not
        // disable it.
        useOsAudioRecord = !AudioConfigs.isOsAudioRecordDisabled() && useOsAudioRecord;
        // Persistence requires both that the config allows it and that the enableEARP argument is
        // true.
        boolean persistenceNeed = !AudioConfigs.isPersistenceDisabled() && enableEARP;
        if (AudioConfigs.isPitchShiftDisabled()) {
            pitchNeed = false;
        }
        boolean loudnessNeed = !AudioConfigs.isLoudnessBalanceDisabled();
        boolean additionalVoiceNeed = !AudioConfigs.isAdditionalVoiceDisabled();
        boolean encryptNeed = AudioConfigs.isEncryptInputAudio();

        boolean scoreNeed = AudioConfigs.isPracticeScoreSupported();
        // No extension is consulted in this mode, so the interceptor list handed to the builder
        // stays empty.
        List<AudioInterceptor> players = new ArrayList<>();
        AudioSpeaker.Builder builder = new AudioSpeaker.Builder()
                .setSupportPracticeScore(scoreNeed)
                .setUseOsAudioRecord(useOsAudioRecord)
                .setEncryptInputAudio(encryptNeed)
                .setSupportKaraokeSing(singSupport)
                .setSupportScore(true)
                .setSupportPersistenceSource(false)
                .setSupportPitchShift(pitchNeed)
                .setSupportLoudnessBalance(loudnessNeed)
                .setPersistenceRequest(persistenceNeed, mixFileRequest)
                .setSupportAdditionalVoice(additionalVoiceNeed)
                .addInterceptors(players)
                .addPersistenceInterceptors(new ArrayList<>())
                .setListener(l, looper);
        LOG.log("createKaraokeSpeaker " + builder.toString());
        return builder.build();
    }

    public SpeakerFactory addExtension(SpeakerExtension extension) {
        // A null extension is ignored. Duplicates are kept, so the same extension can be called
        // twice for one build.
        if (extension == null) {
            return this;
        }
        extensions.add(extension);
        return this;
    }

    @NonNull
    public AudioSpeaker createSystemSpeaker(@NonNull AudioPlayerListener l, @NonNull Looper looper) {
        LOG.log("createSystemSpeaker");
        // Uses a fixed configuration: practice score is on; scoring, pitch shift, loudness
        // balance, additional voice and persistence are off; and no interceptors are added.
        return new AudioSpeaker.Builder()
                .setSupportPracticeScore(true)
                .setUseOsAudioRecord(false)
                .setSupportScore(false)
                .setSupportAdditionalVoice(false)
                .setSupportPitchShift(false)
                .setSupportLoudnessBalance(false)
                .setPersistenceRequest(false, null)
                .setListener(l, looper)
                .build();
    }

    @NonNull
    public AudioSpeaker createPracticeSpeaker(@NonNull final MixFileRequest mixFileRequest, @NonNull AudioPlayerListener l, @NonNull Looper looper) {
        LOG.log("createPracticeSpeaker");
        boolean scoreNeed = AudioConfigs.isPracticeScoreSupported();
        List<AudioInterceptor> interceptors = new ArrayList<>();
        for (SpeakerExtension extension : extensions) {
            // Extensions are told persistence is needed, which matches the persistence request
            // made with mixFileRequest.
            extension.attachInterceptors(interceptors, true);
        }
        // Speaker volume and mic volume both start at zero. Pitch shift and the persistence source
        // are forced on regardless of AudioSettings or AudioConfigs.
        AudioSpeaker speaker = new AudioSpeaker.Builder()
                .setSupportPracticeScore(scoreNeed)
                .setUseOsAudioRecord(false)
                .setSupportKaraokeSing(false)
                .setSupportScore(false)
                .setSupportPersistenceSource(true)
                .setSupportPitchShift(true)
                .setSupportLoudnessBalance(false)
                .setPersistenceRequest(true, mixFileRequest)
                .setVolume(0.0F)
                .setMicVolume(0.0F)
                .addInterceptors(interceptors)
                .addInterceptors(new ArrayList<>())
                .setListener(l, looper)
                .build();
        speaker.setAmEnabled(true);
        return speaker;
    }

    public void releaseExtensions() {
        // Calls release on each extension in registration order.
        for (SpeakerExtension extension : extensions) {
            extension.release();
        }
    }

    @NonNull
    public AudioSpeaker createPracticeListenSpeaker(@NonNull AudioPlayerListener l, @NonNull Looper looper) {
        LOG.log("createPracticeListenSpeaker");
        // Practice listening reuses the system speaker configuration exactly.
        return createSystemSpeaker(l, looper);
    }

    @NonNull
    public AudioSpeaker createPriviNixAccompanimentSpeaker(@NonNull AudioPlayerListener l, @NonNull Looper looper) {
        LOG.log("createPriviNixAccompanimentSpeaker");

        // Additional voice is the only flag here read from AudioConfigs; the other flags are
        // fixed.
        boolean additionalVoiceNeed = !AudioConfigs.isAccompanimentAdditionalVoiceDisabled();
        return new AudioSpeaker.Builder()
                .setSupportPracticeScore(true)
                .setUseOsAudioRecord(false)
                .setSupportScore(false)
                .setSupportAdditionalVoice(additionalVoiceNeed)
                .setSupportPitchShift(false)
                .setSupportLoudnessBalance(false)
                .setPersistenceRequest(false, null).setListener(l, looper)
                .build();
    }

    public interface SpeakerExtension {
        /**
         * Implementations append to the given list. persistenceNeed is false for normal speakers,
         * follows the config for mix speakers and is true for practice speakers.
         */
        void attachInterceptors(List<AudioInterceptor> interceptorList, boolean persistenceNeed);

        void release();
    }
}
