package zenvivik.compat;

/**
 * An event that EventDispatcher routes by its code, with the data it carries.
 */
public class Event2 {
    public final int code;
    public final Object data;

    public Event2(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
