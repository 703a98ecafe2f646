/*
 * Replaces the handler inside AudioManager's static audio port event handler with a wrapper. The
 * wrapper runs the original handler's message dispatch on a looper from ThreadHandlers and
 * swallows any Throwable it throws. injectHandler posts the work to ThreadHandlers' handler, and
 * the posted task builds the wrapper at most once and keeps it in injectedHandler. attachHandler
 * reaches the private fields sAudioPortEventHandler and mHandler by reflection, calling the
 * object's init before reading mHandler.
 */
package privinix.support.audio.devices;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.thread.handler.ThreadHandlers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AudioPortHandlerInjector {

    /**
     * Set only after a successful injection. It stays null if attachHandler returned null or
     * threw, so a later injectHandler call tries again.
     */
    public static Handler injectedHandler;

    /**
     * synchronized covers only the post; the null check runs later inside the task. Every failure,
     * reflective or otherwise, is printed and swallowed, and the elapsed time is printed either
     * way.
     */
    public static synchronized void injectHandler() {
        ThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                long start = SystemClock.uptimeMillis();
                System.out.println("AudioPortEventHandler start inject Handler ");
                try {
                    if (AudioPortHandlerInjector.injectedHandler == null) {
                        AudioPortHandlerInjector.injectedHandler = createInjectedHandler(ThreadHandlers.getLooper());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    System.out.println("AudioPortEventHandler inject Handler cost : " + (SystemClock.uptimeMillis() - start));
                }
            }
        });
    }

    public static Handler createInjectedHandler(Looper looper) throws NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return attachHandler(looper);
    }

    /**
     * If mHandler is still null after init, nothing is replaced and null is returned. Otherwise
     * the wrapper, bound to the given looper, is written into the same field, so messages later
     * sent through that field go to the wrapper.
     */
    private static Handler attachHandler(Looper looper) throws NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Field field1 = AudioManager.class.getDeclaredField("sAudioPortEventHandler");
        field1.setAccessible(true);
        Object object = field1.get(null);
        Method method = object.getClass().getDeclaredMethod("init");
        method.setAccessible(true);
        method.invoke(object);
        Field field2 = object.getClass().getDeclaredField("mHandler");
        field2.setAccessible(true);
        Handler oldHandler = (Handler) field2.get(object);
        if (oldHandler == null) {
            return null;
        }
        Handler newHandler = new AnrFixHandler(looper, oldHandler);
        field2.set(object, newHandler);
        return newHandler;
    }

    /**
     * Overrides dispatchMessage, so its own handleMessage and message callbacks are never used.
     * Each message runs through the delegate's dispatch on this handler's looper thread.
     */
    public static class AnrFixHandler extends Handler {

        private Handler delegate;

        public AnrFixHandler(Looper looper, Handler handler) {
            super(looper);
            this.delegate = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                long start = SystemClock.uptimeMillis();
                if (delegate != null) {
                    delegate.dispatchMessage(msg);
                }
                // Logs msg.what and the delegate's run time in milliseconds. An exception skips
                // this log, since the catch only prints the stack.
                KLog.debug("AudioPortEventHandler", "AnrFix end msg = " + msg.what + " cost " + (SystemClock.uptimeMillis() - start));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
