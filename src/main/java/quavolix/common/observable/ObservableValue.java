package quavolix.common.observable;

/**
 * A shared setting value. Readers on other threads see each set at once.
 */
public class ObservableValue<T> {
    private volatile T value;

    public ObservableValue(T initial) {
        this.value = initial;
    }

    public T get() {
        return value;
    }

    public T getValue() {
        return value;
    }

    public void set(T newValue) {
        this.value = newValue;
    }

    /**
     * The value lives in memory only, so there is nothing to reload.
     */
    public void refresh() {
    }
}
