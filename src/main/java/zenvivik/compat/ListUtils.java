package zenvivik.compat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ListUtils {

    // Copies the array into an unmodifiable list, rejecting null elements
    public static List toUnmodifiableList(Object[] s) {
        // A null array or a null element throws NullPointerException. The result is a copy, so
        // later writes to the array do not show through.
        List<Object> subscriptions = new ArrayList<>(s.length);
        for (Object subscription : s) {
            subscriptions.add(Objects.requireNonNull(subscription));
        }
        return Collections.unmodifiableList(subscriptions);
    }
}
