package zenvivik.compat;

import java.lang.reflect.Constructor;

/**
 * Builds an SPI implementation that has no (Context) constructor, through its no-argument one.
 */
public final class Reflections {
    private Reflections() {
    }

    public static <T> T instantiate(Class<T> clazz) throws ReflectiveOperationException {
        Constructor<T> ctor = clazz.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }
}
