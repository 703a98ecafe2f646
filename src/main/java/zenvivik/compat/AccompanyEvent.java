package zenvivik.compat;

/**
 * Posted on the EventBus when the draft editor's accompaniment slider moves; the value is the
 * volume on the 0..100 slider.
 */
public class AccompanyEvent extends IntHolder2 {
    public int getVolume() {
        return value;
    }
}
