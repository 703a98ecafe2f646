/*
 * Serves an ExoPlayer read from a local file that may still be growing while it is played. When a
 * final length is known, open and read poll the file in 100 ms steps until enough bytes exist,
 * instead of ending early at the current end of file. The factory applies the file and length to
 * each new source before the player calls open, read and close. The opened flag is shared under
 * the instance monitor, so a close on another thread stops any poll in progress.
 */
package com.lordaren.ktv.audio.mobile.stream;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class BufferingFileDataSource extends BaseDataSource {

    /**
     * Attaches a PlaybackException error code to each I/O failure; the forms without a code use
     * ERROR_CODE_IO_UNSPECIFIED.
     */
    public static class FileDataSourceException extends DataSourceException {

        /**
         * @param cause The error cause.
         * @deprecated Use {@link #FileDataSourceException(Throwable, int)}.
         */
        @Deprecated
        public FileDataSourceException(Exception cause) {
            super(cause, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }

        /**
         * @param message The error message.
         * @param cause The error cause.
         * @deprecated Use {@link #FileDataSourceException(String, Throwable, int)}.
         */
        @Deprecated
        public FileDataSourceException(String message, IOException cause) {
            super(message, cause, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }

        /**
         * @param message The error message.
         * @param cause The error cause.
         * @param errorCode A number which identifies the error.
         */
        public FileDataSourceException(@Nullable String message, @Nullable Throwable cause, int errorCode) {
            super(message, cause, errorCode);
        }

        public FileDataSourceException(Throwable cause, int errorCode) {
            super(cause, errorCode);
        }
    }

    /**
     * {@link DataSource.Factory} for {@link BufferingFileDataSource} instances.
     */
    public static final class FileSourceFactory implements DataSource.Factory {

        /**
         * With no file set, the created source has no known length, and reads end at the file size
         * seen at open.
         */
        private File file;
        /**
         * -1 equals C.LENGTH_UNSET, so no waiting for growth takes place unless a length is given.
         */
        private long length = -1;

        @Nullable
        private TransferListener transferListener;

        public FileSourceFactory() {

        }

        public FileSourceFactory(File file, long length) {
            this();
            this.file = file;
            this.length = length;
        }

        /**
         * Adds the listener before the source is returned, so the listener sees the first
         * transferInitializing call made in open.
         */
        public BufferingFileDataSource createBufferingDataSource() {
            BufferingFileDataSource dataSource = new BufferingFileDataSource();
            if (transferListener != null) {
                dataSource.addTransferListener(transferListener);
            }

            if (file != null) {
                applySource(dataSource, file, length);
            }
            return dataSource;
        }

        @Override
        public DataSource createDataSource() {
            return createBufferingDataSource();
        }
    }

    /**
     * Non-null only between a successful openRandomAccessFile and close.
     */
    @Nullable
    private RandomAccessFile randomAccessFile;

    @Nullable private Uri currentUri;
    /**
     * Bytes that may be read before the next wait for growth. It is first set in open from the
     * length seen then, and topped up in read.
     */
    private long bytesRemaining;
    /**
     * Written only under this object's monitor, so a poll in waitForData sees a close made on
     * another thread.
     */
    private boolean opened;

    /**
     * File length as last seen. It bounds what has been handed to the reader so far.
     */
    private long fileLength;
    /**
     * Expected final size of the file. C.LENGTH_UNSET means the file is treated as complete at
     * open.
     */
    private long knownLength = C.LENGTH_UNSET;

    public BufferingFileDataSource() {
        super(/* isNetwork= */ false);
    }

    private void setSource(File file, long length) {
        sourceFile = file;
        knownLength = length;
    }
    private File sourceFile;

    // Polls the growing file until it reaches targetLength or the known length, or the tries run out.
    private long waitForData(long targetLength, int maxTry) {
        // Each try waits up to 100 ms, so maxTry 5 bounds the wait near 500 ms. The result can be
        // below targetLength when the tries run out, and is the last known fileLength on any error.
        try {
            Log.d("BufferingFileDataSource", "waitForDownload ");
            do {
                // Re-reads the length on each try, because another writer may be appending to the
                // file.
                long currentLength = randomAccessFile.length();
                if (maxTry <= 0 || currentLength >= targetLength) {
                    return currentLength;
                }
                // Once the file equals its final size, further polling cannot add bytes, even if
                // the target lies beyond it.
                if (knownLength != C.LENGTH_UNSET && knownLength == currentLength) {
                    return currentLength;
                }
                maxTry--;
                // wait releases the monitor, letting close's synchronized block run. The opened
                // check then ends the poll within one wait.
                synchronized (this) {
                    wait(100);
                    if (!opened) {
                        // Returns the real current length rather than the stale fileLength.
                        return randomAccessFile.length();
                    }
                }
            } while (true);
        } catch (Throwable t) {
            // Restores the interrupt flag that wait cleared, so the caller's thread can still see
            // it.
            if (t instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            t.printStackTrace();
        }
        return fileLength;
    }


    private static RandomAccessFile openRandomAccessFile(Uri uri) throws FileDataSourceException {
        try {
            // Opens read-only; the path comes from the DataSpec URI, not from sourceFile.
            return new RandomAccessFile(Assertions.checkNotNull(uri.getPath()), "r");
        } catch (FileNotFoundException e) {
            // A '?' or '#' in a parsed path string ends up as a query or fragment, so the file is
            // not found under the shortened path.
            if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                throw new FileDataSourceException(
                        String.format(
                                "uri has query and/or fragment, which are not supported. Did you call Uri.parse()"
                                        + " on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to"
                                        + " avoid this. path=%s,query=%s,fragment=%s",
                                uri.getPath(), uri.getQuery(), uri.getFragment()),
                        e,
                        PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK);
            }
            // The SDK check runs first, so AccessErrors (API 21) is touched only on 21+. There an
            // EACCES errno becomes a permission error and anything else becomes file-not-found.
            throw new FileDataSourceException(
                    e,
                    (Util.SDK_INT < 21 || !AccessErrors.isAccessDenied(e.getCause()))
                            ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
                            : PlaybackException.ERROR_CODE_IO_NO_PERMISSION);
        } catch (SecurityException e) {
            throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_NO_PERMISSION);
        } catch (RuntimeException e) {
            throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
    }

    public static void applySource(BufferingFileDataSource dataSource, File file, long length) {
        // Must run before open to take effect, since open reads sourceFile and knownLength.
        dataSource.setSource(file, length);
    }

    @Override
    public void close() throws FileDataSourceException {
        // Cleared first, so getUri reports null even when closing the file fails.
        currentUri = null;
        try {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        } finally {
            // Nulling the field in finally keeps a failed close from being retried on a stale
            // handle.
            randomAccessFile = null;
            // transferEnded fires only for a source that finished open, which pairs it with
            // transferStarted.
            if (opened) {
                synchronized (this) {
                    opened = false;
                }
                transferEnded();
            }
        }
    }

    @Nullable
    @Override
    public Uri getUri() {
        return currentUri;
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        Uri uri = dataSpec.uri;
        // getUri then reports sourceFile while the bytes come from dataSpec.uri.
        if (sourceFile != null) {
            currentUri = Uri.fromFile(sourceFile);
        } else {
            currentUri = uri;
        }
        // Called before the file is opened, so listeners see the start even when opening fails.
        transferInitializing(dataSpec);
        randomAccessFile = openRandomAccessFile(uri);

        try {
            // A position at or past the final size can never be filled, so it fails without
            // waiting.
            if (knownLength != C.LENGTH_UNSET && dataSpec.position >= knownLength) {
                throw new FileDataSourceException(
                        "position is out of range",
                        /* cause= */ null,
                        PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE
                );
            }

            fileLength = randomAccessFile.length();
            // Gives the writer up to five tries to reach the requested position. Example: position
            // 1000, file 600 bytes, knownLength 5000; if the file stays at 600, bytesRemaining
            // becomes -400 and open fails below.
            if (dataSpec.position > fileLength) {
                fileLength = waitForData(dataSpec.position,  5);
            }

            randomAccessFile.seek(dataSpec.position);

            // Uses the length seen now, not knownLength, so read must top this up as the file
            // grows. An explicit dataSpec.length is taken as is.
            bytesRemaining =
                    dataSpec.length == C.LENGTH_UNSET ? fileLength - dataSpec.position : dataSpec.length;
        } catch (IOException e) {
            throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
        if (bytesRemaining < 0) {
            throw new FileDataSourceException(null, null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
        }

        // Set only after every check passes, so a failed open never triggers transferEnded in
        // close.
        synchronized (this) {
            opened = true;
        }
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws FileDataSourceException {
        if (length == 0) {
            return 0;
        }
        // The bytes seen so far are used up; decide between end of input and waiting for more.
        if (bytesRemaining == 0) {
            try {
                // Without a final size the file is treated as complete.
                if (knownLength == C.LENGTH_UNSET) {
                    return C.RESULT_END_OF_INPUT;
                }
                if (knownLength == fileLength) {
                    return C.RESULT_END_OF_INPUT;
                }
                long lastFileLength = fileLength;
                // Waits for about one buffer more, capped at the final size. Example: fileLength
                // 4000, length 8192, knownLength 10000 gives a target of 10000. If the file grows
                // to 6000, bytesRemaining becomes 2000; with no growth it stays 0, and this call
                // reads 0 bytes instead of ending.
                fileLength = waitForData(Math.min((lastFileLength + length), knownLength), 5);
                bytesRemaining = fileLength - lastFileLength;
                // A length below the last one would make this difference negative.
                if (bytesRemaining < 0) {
                    bytesRemaining = 0;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // A close during the wait makes the read return 0 instead of touching the nulled file.
        if (!opened) {
            return 0;
        }
        int bytesRead;
        try {
            // The min with an int length makes the cast exact.
            bytesRead =
                    Util.castNonNull(randomAccessFile)
                            .read(buffer, offset, (int) Math.min(bytesRemaining, length));
        } catch (IOException e) {
            throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
        // A -1 at end of file passes through with no change to the counters.
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            bytesTransferred(bytesRead);
        }
        return bytesRead;
    }

    /**
     * Kept in its own class marked for API 21, so ErrnoException and OsConstants are reached only
     * through the SDK check in openRandomAccessFile.
     */
    @RequiresApi(21)
    public static final class AccessErrors {

        public static boolean isAccessDenied(Throwable throwable) {
            return isEaccesError(throwable);
        }

        private static boolean isEaccesError(@Nullable Throwable throwable) {
            return throwable instanceof ErrnoException
                    && ((ErrnoException) throwable).errno == OsConstants.EACCES;
        }
    }
}
