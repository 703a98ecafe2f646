package quavolix.common.download.core;

/**
 * Thrown to end a download attempt; its type tells how it ended.
 */
public class Event extends Exception {
    private final EventType eventType;

    public Event(EventType eventType, String message) {
        super(message);
        this.eventType = eventType;
    }

    public static void happen(EventType eventType, String message) throws Event {
        throw new Event(eventType, message);
    }

    public EventType getEventType() {
        return eventType;
    }

    @Override
    public String toString() {
        return "Event{" + eventType + ", " + getMessage() + "}";
    }
}
