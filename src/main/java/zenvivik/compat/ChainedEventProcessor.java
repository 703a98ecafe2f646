/*
 * Chain of event processors: dispatch runs this link's process, passes the result to the next
 * link, and the last link turns the final event into an EventBean.
 */
package zenvivik.compat;

import androidx.annotation.Nullable;

import com.tencent.beacon.event.EventBean;

public abstract class ChainedEventProcessor {
    public ChainedEventProcessor next;

    public abstract Event process(Event origin);

    public void setNext(ChainedEventProcessor ref) {
        this.next = ref;
    }

    @Nullable
    public final EventBean dispatch(Event origin) {
        Event out = process(origin);
        if (next != null) {
            return next.dispatch(out);
        } else {
            return EventBeanBuilder.buildEventBean(out);
        }
    }
}
