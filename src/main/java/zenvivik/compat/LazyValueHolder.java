package zenvivik.compat;

public abstract class LazyValueHolder {
    public CachedValue value;

    public abstract CachedValue create();

    // Creates the value on first access and caches it.
    public synchronized CachedValue get() {
        // A null result from create() is not cached, so the next get() calls create() again.
        if (this.value == null) {
            this.value = this.create();
        }
        return this.value;
    }
}
