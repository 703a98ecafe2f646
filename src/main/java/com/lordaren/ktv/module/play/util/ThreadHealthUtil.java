/*
 * Checks from a separate thread whether named threads are alive, blocked or healthy. Each
 * checkThreadHealth entry point first interrupts any earlier checker thread named
 * CheckThreadHealth. It then calls the name-based diagnosis for each name with a 25 ms interval
 * and 20 retries. The lookup overloads walk the root thread group to find a Thread by name or id
 * and pass it to diagnosis(Thread, ...). That method reads the thread state, then either posts
 * HealthCheckTask copies to a HandlerThread's looper or, for other threads, repeatedly samples a
 * CRC32 fingerprint of the stack. The optional HappenBlockWarning listener gets onStart before a
 * run, onReport per name and onFinish at the end.
 */
package com.lordaren.ktv.module.play.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.lordaren.ktv.log.MLog;

import quavolix.common.utils.ThreadUtils2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

/**
 * @ClassName ThreadHealthUtil
 * @Description 检测线程是否正常
 */
@Keep
public class ThreadHealthUtil {

    /**
     * Result codes returned by the diagnosis overloads; UNKOWN means the state could not be
     * determined, such as when there is no root group or no thread matches an id.
     */
    public static final int THREAD_UNKOWN = 0;
    public static final int THREAD_HEALTH = 1;
    public static final int THREAD_BLOCK = 2;
    public static final int THREAD_DEATH = 4;
    private static final String TAG = "ThreadHealthUtil";

    /**
     * Returns at once: the check runs on a new thread, and results reach the caller only through
     * the listener and the log. Null or empty names do nothing, and no listener callback fires.
     */
    public static void checkThreadHealth(HappenBlockWarning block, String... threads) {
        if (threads == null || threads.length == 0) return;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (block != null) {
                    block.onStart();
                }
                // An IllegalAccessException ends the loop early, so later names get no report,
                // while the finally block still calls onFinish.
                try {
                    for (String thread : threads) {
                        // With 20 retries of 25 ms each, one name can take roughly 500 ms before
                        // the next name is checked.
                        int r = diagnosis(block, thread, 25, 20);
                        MLog.info(TAG, "Check " + thread + " Thread Health : " + r);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } finally {
                    if (block != null) {
                        block.onFinish();
                    }
                }
            }
        };
        // Gives an earlier checker with the same name an interrupt and up to 10 ms to end before
        // the new one starts under that same name.
        interruptThread("CheckThreadHealth");
        new Thread(null, runnable, "CheckThreadHealth", -524288).start();
    }

    /**
     * Same as the listener variant, but results only go to the log and the checker uses the
     * default stack size.
     */
    @Keep
    public static void checkThreadHealth(String... threads) {
        if (threads == null || threads.length == 0) return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (String thread : threads) {
                        int r = diagnosis(thread, 25, 20);
                        MLog.info(TAG, "Check " + thread + " Thread Health : " + r);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        };

        interruptThread("CheckThreadHealth");
        new Thread(runnable, "CheckThreadHealth").start();
    }

    /**
     * Diagnoses the first live thread with this id; an id that matches nothing gives UNKOWN rather
     * than DEATH.
     */
    public static int diagnosis(int tid, long diagnosisInterval, int retry) throws IllegalAccessException {
        ThreadGroup group = ThreadUtils2.getRootThreadGroup();
        if (group == null) {
            return THREAD_UNKOWN;
        }
        // activeCount is only an estimate, so enumerate may leave trailing slots null, and these
        // are skipped; if enumerate fails, the scan still covers whatever slots were filled.
        int count = group.activeCount();
        Thread[] threads = new Thread[count];
        try {
            group.enumerate(threads);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < count; i++) {
            if (threads[i] == null) {
                continue;
            }
            if (tid == threads[i].getId()) {
                return diagnosis(threads[i], diagnosisInterval, retry);
            }
        }
        return THREAD_UNKOWN;
    }

    /**
     * Looks threads up by name like the overload below, but also sends each outcome to the
     * listener; a name with no live thread is reported with a null thread as THREAD_DEATH.
     */
    public static int diagnosis(HappenBlockWarning block,
                                String name,
                                long diagnosisInterval,
                                int retry) throws IllegalAccessException {
        ThreadGroup group = ThreadUtils2.getRootThreadGroup();
        if (group == null) {
            return THREAD_UNKOWN;
        }
        int count = group.activeCount();
        Thread[] threads = new Thread[count];
        try {
            group.enumerate(threads);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < count; i++) {
            if (threads[i] == null) {
                continue;
            }
            if (!name.equals(threads[i].getName())) {
                continue;
            }
            // Only the first live thread with a matching name is diagnosed; later threads sharing
            // the name are ignored.
            int result = diagnosis(threads[i], diagnosisInterval, retry);
            if (block != null) {
                block.onReport(name, threads[i], result);
            }
            return result;
        }
        if (block != null) {
            block.onReport(name, null, THREAD_DEATH);
        }
        return THREAD_DEATH;
    }

    /**
     * A name that matches no live thread is taken to mean the thread has ended.
     */
    @Keep
    public static int diagnosis(String name, long diagnosisInterval, int retry) throws IllegalAccessException {
        ThreadGroup group = ThreadUtils2.getRootThreadGroup();
        if (group == null) {
            return THREAD_UNKOWN;
        }
        int count = group.activeCount();
        Thread[] threads = new Thread[count];
        try {
            group.enumerate(threads);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < count; i++) {
            if (threads[i] == null) {
                continue;
            }
            if (name.equals(threads[i].getName())) {
                return diagnosis(threads[i], diagnosisInterval, retry);
            }
        }
        return THREAD_DEATH;
    }

    /**
     * Must be called from a thread other than the target, because it waits for the target to
     * respond; calling it on the target throws IllegalAccessException.
     */
    public static int diagnosis(Thread thread, long diagnosisInterval, int retry) throws IllegalAccessException {
        if (thread == null) {
            return THREAD_UNKOWN;
        }
        Thread.State state = thread.getState();
        //线程已创建，尚未启动
        if (state == Thread.State.NEW) {
            return THREAD_HEALTH;
        }
        //线程已运行结束
        if (state == Thread.State.TERMINATED) {
            return THREAD_DEATH;
        }
        if (Thread.currentThread() == thread) {
            throw new IllegalAccessException("#diagnosis should be called on the different thread ");
        } else if (diagnosisInterval < 5) {
            diagnosisInterval = 5;
        }

        if (thread instanceof HandlerThread) {
            HandlerThread handlerThread = (HandlerThread) thread;
            Looper looper = handlerThread.getLooper();
            if (looper == null) {
                return handlerThread.isAlive() ? THREAD_UNKOWN : THREAD_DEATH;
            }
            // Number of task copies to post: with retry 20 this is 4, so the looper must run the
            // task four times. A retry below 5 gives 0 copies, and the check then returns HEALTH
            // without posting anything.
            int interval = retry / 5;
            Handler handler = new Handler(looper);
            String threadName = thread.getName();
            if (threadName == null) {
                threadName = String.valueOf(handlerThread.getThreadId());
            }
            // All posted copies share one latch, and each run counts it down once, so the count
            // equals the copies the looper has not yet run.
            final HealthCheckTask CheckTask = new HealthCheckTask(interval, threadName);
            while (interval > 0) {
                try {
                    // Posting at the front of the queue lets the task run as soon as the looper
                    // finishes its current message, so a slow response points at that message
                    // rather than at a long queue.
                    handler.postAtFrontOfQueue(CheckTask);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    String message = "" + e.getLocalizedMessage();
                    if (message.contains("sending message to a Handler on a dead thread")) {
                        return THREAD_DEATH;
                    }
                }
                interval--;
            }
            // Waits for up to retry rounds of diagnosisInterval each and stops early once every
            // copy has run; 20 retries at 25 ms give at most about 500 ms. Each round checks for
            // termination first, so a thread that ends mid-check is reported dead.
            while (retry > 0 && CheckTask.getCount() > 0) {
                if (handlerThread.getState() == Thread.State.TERMINATED) {
                    return THREAD_DEATH;
                }
                try {
                    CheckTask.await(diagnosisInterval, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                retry--;
            }
            // Copies still pending after the retry budget are reported as a block, and the thread's
            // stack is printed.
            if (CheckTask.getCount() > 0) {
                System.err.println("WARNING: " + thread + " : Happen Block");
                ThreadUtils2.printThreadStack(handlerThread);
                return THREAD_BLOCK;
            }
            return THREAD_HEALTH;
        } else {
            return diagnosisCommonThread(thread, diagnosisInterval, retry);
        }
    }

    /**
     * Handles threads without a looper by sampling their stack fingerprint: a thread whose
     * fingerprint stays the same, or that stays BLOCKED, is judged stuck.
     */
    private static int diagnosisCommonThread(Thread target, long diagnosisInterval, int retry) {
        String prevStack = getStackTraceCrc32Sum(target);

        //stack empty ?
        if (TextUtils.isEmpty(prevStack)) {
            // An empty fingerprint means no frames outside the filtered framework packages, and
            // this is reported as death.
            return THREAD_DEATH;
        }
        int age = 0;
        // Nothing notifies this private lock, so wait acts as a timed sleep of diagnosisInterval;
        // an interrupt cuts it short, is only printed, and sampling goes on.
        final Object wakeup = new Object();
        int retry2 = retry;
        while (retry > 0) {
            Thread.State state = target.getState();
            if (state == Thread.State.TERMINATED) {
                return THREAD_DEATH;
            }
            synchronized (wakeup) {
                try {
                    wakeup.wait(diagnosisInterval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The state was read before the wait and the fingerprint after it; either a BLOCKED
            // state or a stack equal to the first sample raises age. Each sample is compared with
            // the first fingerprint, not with the previous one.
            if (state == Thread.State.BLOCKED
                    || getStackTraceCrc32Sum(target).equals(prevStack)) {
                ++age;
            }
            --retry;
        }

        // Block requires age of at least retry minus 1: with 20 retries, 19 of the 20 samples must
        // match the first stack or show BLOCKED.
        if (retry <= 0) {
            if (age >= retry2 - 1) {
                System.err.println("WARNING: " + target + " : Happen Thread Block");
                ThreadUtils2.printThreadStack(target);
                return THREAD_BLOCK;
            }
        }
        return THREAD_HEALTH;
    }

    /**
     * Frames from java.lang, java.util, sun.misc, android.os, android.app and com.android become a
     * star. Each other frame appends the running CRC32 over all app frames so far, so a change in
     * an early app frame changes every later value. The result is empty when no app frame is
     * present.
     */
    private static String getStackTraceCrc32Sum(Thread target) {
        StackTraceElement[] stack = target.getStackTrace();
        if (stack == null) {
            return "";
        }
        boolean valid = false;
        CRC32 c = new CRC32();
        StringBuilder stackbuilder = new StringBuilder();
        for (StackTraceElement aStack : stack) {
            String sta = aStack.toString();
            boolean java0 = sta.startsWith("java.lang.");
            boolean java1 = sta.startsWith("java.util.");
            boolean sum0 = sta.startsWith("sun.misc.");
            boolean droid0 = sta.startsWith("android.os.");
            boolean droid1 = sta.startsWith("android.app.");
            boolean droid2 = sta.startsWith("com.android.");
            if (java0 || java1 || sum0 || droid0 || droid1 || droid2) {
                stackbuilder.append("*");
            } else {
                c.update(sta.getBytes());
                stackbuilder.append(c.getValue());
                valid = true;
            }
        }
        if (!valid) {
            return "";
        }
        return stackbuilder.toString();
    }


    /**
     * Interrupts each live thread with this name that is not already interrupted and waits at most
     * 10 ms per thread for it to end; a thread still running after that is left running. A failed
     * join, for example after the caller is interrupted, is only printed.
     */
    @Keep
    public static void interruptThread(String name) {
        ThreadGroup group = ThreadUtils2.getRootThreadGroup();
        if (group == null) {
            return;
        }
        int count = group.activeCount();
        Thread[] threads = new Thread[count];
        try {
            group.enumerate(threads);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < count; i++) {
            if (threads[i] == null) {
                continue;
            }
            if (name.equals(threads[i].getName())) {
                try {
                    if (!threads[i].isInterrupted()) {
                        threads[i].interrupt();
                        threads[i].join(10);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Listener for checkThreadHealth, called on the checker thread: onStart once, onReport for
     * each name reached, onFinish once even if the loop ends early.
     */
    public interface HappenBlockWarning {

        void onStart();

        void onReport(String caller, Thread t, int result);

        void onFinish();
    }

    /**
     * A latch that is also the posted task, so one object can be queued many times and awaited by
     * the checker; the initial count is the number of copies posted.
     */
    public static class HealthCheckTask extends CountDownLatch implements Runnable {

        private final String name;

        public HealthCheckTask(int count, String name) {
            super(count);
            this.name = name;
        }

        @Override
        public void run() {
            MLog.debug(TAG, "CheckTask: " + name + "#" + getCount());
            countDown();
        }
    }
}
