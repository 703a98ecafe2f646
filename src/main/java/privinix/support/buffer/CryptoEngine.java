/*
 * Wraps a native crypto object, which the constructor creates and initialises, behind calls that
 * take the instance lock. Once release has run, every call returns -1 instead of reaching the
 * native object. close and finalize both route to release, and its released check makes repeated
 * calls harmless.
 */
package privinix.support.buffer;

import com.tencent.karaoke.audiobasesdk.KaraMediaCrypto;

import java.io.Closeable;

/**
 * 加解密引擎
 */
public class CryptoEngine implements  Closeable {
    private final KaraMediaCrypto crypto;
    private boolean released = false;

    public CryptoEngine() {
        crypto = new KaraMediaCrypto();
        crypto.java_init();
    }

    public final  int encrypt(int offset, byte[] data, int length) {
        synchronized (this) {
            // Checked under the same lock as release, so a call never overlaps the native release.
            if (released) return -1;

            return crypto.encrypt(offset, data, length);
        }
    }

    public final  int decrypt(long position, byte[] data, int length) {
        synchronized (this) {
            if (released) return -1;

            return crypto.decrypt((int) position, data, length);
        }
    }

    public final  int decryptRange(long position, byte[] data, int offset, int length) {
        synchronized (this) {
            if (released) return -1;

            return crypto.decrypt((int) position, data, offset, length);
        }
    }

    public synchronized  void release() {
        if (released) return;

        crypto.java_release();
        // Set after the native release so any later call returns early.
        released = true;
    }

    @Override
    public void close() {
        this.release();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        this.release();
    }
}
