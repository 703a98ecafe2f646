package zenvivik.compat;

/**
 * The value a LazyValueHolder creates once and caches.
 */
public class CachedValue {
}
