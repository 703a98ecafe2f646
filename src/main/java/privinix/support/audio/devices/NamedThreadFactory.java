/*
 * Creates PidThread instances named from a prefix plus a running index starting at 0, so a factory
 * built with "io" names its threads "io#0", "io#1" and so on. A null or empty prefix becomes
 * "CommonThreadFactory". Threads join the caller's thread group and take the factory's daemon flag
 * and stack size.
 */
package privinix.support.audio.devices;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import privinix.support.audio.PidThread;

/**
 * Thread factory creating numbered threads with a configurable stack size.
 */
public class NamedThreadFactory implements ThreadFactory {

    // Deliberately negative; used as the stack size when none is given.
    private static final int DEFAULT_STACK_SIZE;

    static {
        DEFAULT_STACK_SIZE = -512 * 1024;
    }

    /**
     * Shared across calls to newThread; getAndIncrement keeps indexes unique when threads are
     * created concurrently.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(0);

    private String namePrefix;

    private boolean daemon = false;

    private final long stackSize;

    public NamedThreadFactory(String element) {
        this(element, false);
    }

    public NamedThreadFactory(String element, boolean daemon) {
        this(element, daemon, DEFAULT_STACK_SIZE);
    }

    public NamedThreadFactory(String element, boolean daemon, long stackSize) {
        this.namePrefix = TextUtils.isEmpty(element) ? "CommonThreadFactory" : element;
        this.daemon = daemon;
        this.stackSize = stackSize;
    }

    @Override
    public Thread newThread(Runnable r) {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        Thread t = new PidThread(group, r, namePrefix + "#" + threadCounter.getAndIncrement(), stackSize);
        t.setDaemon(daemon);
        return t;
    }

}
