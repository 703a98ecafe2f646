/*
 * Records the PCM frames delivered by the speaker's PcmReader into a file, optionally encrypting
 * it afterwards. Preparing devices opens the writer on the disk I/O looper and registers this
 * object as a reader callback. Each received frame is then written, and a reader seek moves the
 * writer to the same position. On release the callback is removed and the writer closed. Only when
 * input finished and encryption is enabled is the raw file converted under the encrypted name and
 * then deleted.
 */
package privinix.support.audio.interceptors;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.lordaren.ktv.config.KtvSdkManager;

import quavolix.common.utils.FileUtils2;

import java.io.File;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.PcmReader;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.io.AudioPcmFile;
import privinix.support.audio.io.PcmFileWriter;
import privinix.support.audio.utils.PcmExtractor;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;

public class SaveInputAudioInterceptor extends AudioInterceptor implements PcmReader.PcmReaderListener, PcmReader.FrameReceiver {
    private static final String TAG = "HIAudioInterceptor";
    private static final String PCM_FILE_NAME = ".pcm";
    private static final String ENCRYPTED_PCM_FILE_NAME = ".ecm";

    private final TagLogger LOG;

    private final boolean encryptInputAudio;
    private File targetFile;
    private PcmReader pcmReader;
    private PcmFileWriter inputFile;

    public SaveInputAudioInterceptor(File targetFile, boolean encryptInputAudio) {
        LOG =  new TagLogger(TAG, KtvSdkManager.getInstance().isDevMode());
        this.encryptInputAudio = encryptInputAudio;
        // With encryption the raw data is written under the plain name, e.g. "take.ecm" becomes
        // "take.pcm"; encryptAudioFile maps the name back to produce the encrypted file.
        if (encryptInputAudio) {
            this.targetFile = new File(targetFile.getParentFile(), targetFile.getName().replace(ENCRYPTED_PCM_FILE_NAME, PCM_FILE_NAME));
        }else {
            this.targetFile = targetFile;
        }
    }

    private void encryptAudioFile() {
        try {
            File encryptFile = new File(inputFile.getTargetFile().getParentFile(),
                    inputFile.getTargetFile().getName().replace(PCM_FILE_NAME, ENCRYPTED_PCM_FILE_NAME));
            // Any earlier encrypted output is removed and the parent directory created before
            // PcmExtractor writes into a fresh empty file.
            FileUtils2.deleteRecursively(encryptFile);
            if (!encryptFile.getParentFile().exists()) {
                encryptFile.getParentFile().mkdirs();
            }
            encryptFile.createNewFile();
            int pcmResult = PcmExtractor.extractor.encryptFile(inputFile.getTargetFile().getAbsolutePath(), encryptFile.getAbsolutePath());
            LOG.log("pcm result: " + pcmResult);
            // A failed encryption removes the partial output; the finally block deletes the raw
            // file whether encryption succeeded, failed or threw.
            if (pcmResult != 0) {
                // need delete result
                FileUtils2.deleteRecursively(encryptFile);
            }
        } catch (Exception e) {
            LOG.log("write error: " + e);
        }finally {
            FileUtils2.deleteRecursively(inputFile.getTargetFile());
        }
    }

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker speaker, AudioFormatInfo inputFormat, AudioFormatInfo outputFormat, AudioOutput audioOutput) throws Throwable {
        inputFile = new AudioPcmFile(targetFile, getDiskIoLooper());
        inputFile.enableHandler();
        pcmReader = speaker.getPcmReader();
        pcmReader.addCallback(this);
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker speaker, boolean isStopSaved, boolean isInputFinished) throws Throwable {
        if (pcmReader != null) {
            pcmReader.removeCallback(this);
        }
        if (inputFile != null) {
            inputFile.close();
        }
        pcmReader = null;
        // A stop before input finished leaves the raw file in place without encrypting it.
        if (isInputFinished) {
            if (encryptInputAudio) {
                encryptAudioFile();
            }
            LOG.log("write file success " + inputFile);
        } else {
            LOG.log("stop when not finish " + inputFile);
        }

    }

    @Override
    public void onNotWorkPcmReader() {

    }

    @Override
    public void onReceiveAudioFrame(PooledByteBlock block, int dataStartIndex, int lastStartPosition, boolean isPlaying) {
        try {
            // Errors are printed and swallowed so a failed write does not propagate into the
            // reader's callback.
            inputFile.write(block.getData(), dataStartIndex, block.getEffectiveSize());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSeekPcmReader(long position) {
        if (inputFile != null) {
            // Keeps the file position aligned with the reader after a seek.
            inputFile.seek(position);
        }
        if (targetFile != null) {
            LOG.log("write file exists: " + targetFile.exists() + ", canWrite: " + targetFile.canWrite());
        }
        LOG.log("write file success " + inputFile);
    }
}
