/*
 * Holds a tag that each thread sees separately, plus one EventReporter list shared by all threads.
 */
package zenvivik.compat;

import java.util.ArrayList;
import java.util.List;

public class LogContext implements PlatformMarker {

    public final ThreadLocal<String> currentTag = new ThreadLocal<>();

    public final List<EventReporter> entries = new ArrayList<>();
}
