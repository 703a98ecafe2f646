/*
 * Minimal argument checks: requireNonNull hands off to Objects.requireNonNull, and checkArgument
 * throws an IllegalArgumentException with no message when its condition is false.
 */
package privinix.support.server.proxy;

import java.util.Objects;

public final class Preconditions {
    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
