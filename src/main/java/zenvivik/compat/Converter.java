package zenvivik.compat;

/**
 * Turns one value into another.
 */
public interface Converter<F, T> {

    T convert(F from);

    /**
     * Base of a class that groups converters.
     */
    abstract class Base<F, T> {
    }
}
