package zenvivik.compat;

/**
 * Holds the one value it is built with.
 */
public abstract class AbstractHolder {
    public final Object value;

    protected AbstractHolder(Object value) {
        this.value = value;
    }
}
