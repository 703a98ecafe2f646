/*
 * An immutable event record that can only be made through Builder; build copies the builder's
 * current state, so the parameter map passed to setParams can change afterwards without reaching
 * events already built.
 */
package zenvivik.compat;

import com.tencent.beacon.event.open.EventType;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event: its name (code), type, parameters, app key and result.
 */
public final class Event {
    private final String eventCode;
    private final EventType type;
    private final Map<String, String> params;
    private final String appKey;
    private final boolean result;

    private Event(Builder b) {
        this.eventCode = b.eventName;
        this.type = b.type;
        // A null map becomes an empty one, so getParams never returns null; the copy separates the
        // event from the caller's map.
        this.params = b.params == null ? new HashMap<>() : new HashMap<>(b.params);
        this.appKey = b.appKey;
        this.result = b.flag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getEventCode() {
        return eventCode;
    }

    public EventType getType() {
        return type;
    }

    /**
     * This is the event's own map, not a copy, so changes made through it show up in the event and
     * in toString.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "Event{" + eventCode + ", " + type + ", result=" + result + ", params=" + params + "}";
    }

    public static final class Builder {
        private String eventName;
        /**
         * When a setter is not called, type stays NORMAL and flag stays false, while eventName,
         * params and appKey stay null.
         */
        private EventType type = EventType.NORMAL;
        private Map<String, String> params;
        private String appKey;
        private boolean flag;

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Each call makes a new Event, so one builder can produce several events.
         */
        public Event build() {
            return new Event(this);
        }
    }
}
