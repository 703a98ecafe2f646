/*
 * Subclasses MediaPlayer to keep its own started flag, so repeated start or pause calls do not
 * reach the platform twice. stop always goes through and resets the flag. The other overrides
 * delegate first and then log.
 */
package privinix.support.video.compat;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import privinix.support.video.renders.VideoRender;

/**
 * 只在状态变化时才调用 start()/pause() 的 MediaPlayer
 */
public class SafeMediaPlayer extends MediaPlayer {
    private static void logCall(String msg) {
        VideoRender.logMessage("[SafelyMediaPlayer]:" + msg);
    }

    /**
     * True from a successful start until the next pause or stop; getAndSet tests and flips it in
     * one atomic step, so racing callers forward only one call.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    @Override
    public void pause() throws IllegalStateException {
        if (started.getAndSet(false)) {
            super.pause();
            logCall("call pause() finish");
        }
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {
        super.prepare();
        logCall("call prepare() finish");
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        super.prepareAsync();
        logCall("call prepareAsync() finish");
    }

    @Override
    public void release() {
        super.release();
        logCall("call release ");
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        logCall("call setDataSource " + path + " finish");
    }

    @Override
    public void start() throws IllegalStateException {
        if (!started.getAndSet(true)) {
            try {
                super.start();
            } catch (IllegalStateException e) {
                started.set(false);
                throw e;
            }
            logCall("call start() finish");
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        // Clears the flag after the platform stop, so the next start is passed on.
        super.stop();
        started.set(false);
        logCall("call stop ");
    }

}
