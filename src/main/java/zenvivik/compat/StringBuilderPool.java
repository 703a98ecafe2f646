/*
 * Shares a pool of StringBuilders across threads, guarded by locking the deque itself. obtain
 * hands out a pooled builder or, when none is left, a new one with room for 128 chars.
 */
package zenvivik.compat;

import java.util.ArrayDeque;

/**
 * Reuses StringBuilders for log lines. A recycled builder is cleared and may be handed out again.
 */
public final class StringBuilderPool {
    private static final int MAX_POOLED = 16;
    private static final ArrayDeque<StringBuilder> pool = new ArrayDeque<>();

    private StringBuilderPool() {
    }

    public static StringBuilder obtain() {
        synchronized (pool) {
            StringBuilder sb = pool.poll();
            if (sb != null) {
                return sb;
            }
        }
        return new StringBuilder(128);
    }

    public static void recycle(StringBuilder sb) {
        if (sb == null) {
            return;
        }
        sb.setLength(0);
        synchronized (pool) {
            // Caps the pool at 16 and skips a builder that is already pooled, so one builder is
            // never handed to two callers at once.
            if (pool.size() < MAX_POOLED && !pool.contains(sb)) {
                pool.push(sb);
            }
        }
    }
}
