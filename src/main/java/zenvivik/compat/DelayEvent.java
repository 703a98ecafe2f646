package zenvivik.compat;

/**
 * Posted on the EventBus when the draft editor's vocal delay ruler moves; the value is the raw
 * 0..100 ruler value (50 is no delay).
 */
public class DelayEvent extends IntHolder2 {
    public int getDelayTime() {
        return value;
    }
}
