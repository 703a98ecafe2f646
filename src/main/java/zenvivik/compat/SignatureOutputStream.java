/*
 * Turns a Signature into an OutputStream sink, so any code that writes bytes to a stream can feed
 * them into a signature computation. The caller must initialize the Signature before writing, then
 * call sign or verify on mSignature afterwards.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

public class SignatureOutputStream extends OutputStream {
    public Signature mSignature;

    public SignatureOutputStream(Signature signature) {
        mSignature = signature;
    }

    /**
     * The cast keeps only the low 8 bits, as OutputStream requires: 0x141 feeds the byte 0x41.
     */
    @Override
    public void write(int b) throws IOException {
        try {
            mSignature.update((byte) b);
        } catch (final SignatureException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        try {
            mSignature.update(b);
        } catch (final SignatureException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            mSignature.update(b, off, len);
        } catch (final SignatureException e) {
            throw new IOException(e.getMessage());
        }
    }
}
