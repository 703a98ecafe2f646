package zenvivik.compat;

/**
 * Lazily builds one instance with create() on the first get() and hands the same one out after.
 */
public abstract class SingletonFactory<T> {
    private volatile T instance;

    public abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
