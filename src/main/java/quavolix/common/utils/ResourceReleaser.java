/*
 * Static helpers that stop, release, close or delete platform resources and swallow every failure,
 * so cleanup code can call them without its own try blocks.
 */
package quavolix.common.utils;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.view.Surface;

import java.io.Closeable;
import java.io.File;

@SuppressLint("NewApi")
public final class ResourceReleaser {
    /**
     * Stop and release sit in separate try blocks so release still runs when stop throws; a null
     * recorder is ignored silently.
     */
    public static void releaseRecord(AudioRecord recorder) {
        try {
            recorder.stop();
        } catch (Throwable ignored) {
        }

        try {
            recorder.release();
        } catch (Throwable ignore) {

        }
    }

    public static void releaseTrack(AudioTrack track) {
        try {
            track.stop();
        } catch (Throwable ignored) {
        }

        try {
            track.release();
        } catch (Throwable ignore) {

        }
    }

    /**
     * Only Exception is caught here, while the other helpers catch Throwable.
     */
    public static void closeQuietly(Closeable resource) {
        try {
            resource.close();
        } catch (Exception exp) {

        }
    }

    public static void deleteQuietly(File target) {
        if (target == null) {
            return;
        }
        try {
            target.delete();
        } catch (Throwable ignore) {

        }
    }

    public static boolean isSurfaceValid(Surface surface) {
        if (surface == null) {
            return false;
        }
        return surface.isValid();
    }
}
