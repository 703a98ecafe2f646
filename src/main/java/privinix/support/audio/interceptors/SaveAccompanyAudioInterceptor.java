/*
 * Writes every non-empty permanent audio frame to a PCM file and encrypts the data on the way with
 * a CryptoEngine. The writer is created on the disk I/O looper when devices are prepared, with
 * this object installed as its encryptor, so writes call back into encrypt. Release closes the
 * writer if one was created and always closes the cipher engine.
 */
package privinix.support.audio.interceptors;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.lordaren.ktv.common.util.GlobalConfig;

import java.io.File;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.source.AudioSource;
import privinix.support.audio.io.AudioPcmFile;
import privinix.support.audio.io.PcmFileWriter;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.CryptoEngine;
import privinix.support.buffer.PooledByteBlock;

/**
  * 保存伴奏
 */
public class SaveAccompanyAudioInterceptor extends AudioInterceptor implements PcmFileWriter.AudioEncryptor {
    private final TagLogger LOG;
    private File targetFile;
    private final CryptoEngine mCryptor;
    private PcmFileWriter pcmFile;
    public SaveAccompanyAudioInterceptor(File targetFile) {
        LOG = new TagLogger("KtvPlayer", false);
        mCryptor = new CryptoEngine();
        this.targetFile = targetFile;
    }

    @Override
    public int encrypt(int offset, byte[] data, int length) {
        return mCryptor.encrypt(offset, data, length);
    }

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker speaker, AudioFormatInfo inputFormat, AudioFormatInfo outputFormat, AudioOutput audioOutput) throws Throwable {
        pcmFile = new AudioPcmFile(targetFile , getDiskIoLooper());
        pcmFile.enableHandler();

        boolean logEnable = (Boolean) GlobalConfig.INSTANCE.getPcmLogOption().getValue();
        pcmFile.setLogEnabled(logEnable);
        pcmFile.setEncryptor(this);

        LOG.log("config = " + inputFormat);
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker speaker, boolean isStopSaved, boolean isInputFinished) throws Throwable {
        // Copied to a local so the null check and the close act on one reference.
        PcmFileWriter pcmFile = this.pcmFile;
        if (pcmFile != null) {
            pcmFile.close();
        }
        mCryptor.close();
    }

    @Override
    public void onInterceptPermanentAudioFrame(AudioSpeaker speaker, AudioSource source, PooledByteBlock frame) throws Throwable {
        if (frame == null) {
            return;
        }
        // Empty or negative sizes are skipped so the writer only receives real data.
        if (frame.getEffectiveSize() <= 0) return;
        pcmFile.write(frame.getData(), -32768, frame.getEffectiveSize());
    }
}
