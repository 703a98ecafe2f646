package privinix.support.audio.utils;

import com.tencent.karaoke.audiobasesdk.KaraMediaCrypto;
import com.tencent.karaoke.decodesdk.AbstractM4aDecoder;
import com.tencent.karaoke.decodesdk.M4aDecoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns saved audio into the files kept with a recording: the PCM of a song file, or an
 * encrypted copy of a PCM file.
 */
public class PcmExtractor {
    public static final PcmExtractor extractor = new PcmExtractor();

    /**
     * Decodes the whole file into 16-bit PCM.
     *
     * @return 0 on success, negative on failure
     */
    public int extract(String sourcePath, String outputPath) {
        M4aDecoder decoder = new M4aDecoder();
        if (decoder.init(sourcePath) < 0) {
            return -1;
        }
        try (OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[8192];
            while (true) {
                int n = decoder.decode(buffer.length, buffer);
                if (n == AbstractM4aDecoder.ERROR_EOF) {
                    return 0;
                }
                if (n < 0) {
                    return n;
                }
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return -2;
        } finally {
            decoder.release();
        }
    }

    /**
     * Copies the file, encrypted with the media cipher.
     *
     * @return 0 on success, negative on failure
     */
    public int encryptFile(String sourcePath, String outputPath) {
        KaraMediaCrypto crypto = new KaraMediaCrypto();
        crypto.java_init();
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[8192];
            int position = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                crypto.encrypt(position, buffer, n);
                out.write(buffer, 0, n);
                position += n;
            }
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            crypto.java_release();
        }
    }
}
