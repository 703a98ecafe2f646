/*
 * Concrete AbstractHolder that passes its value straight to the superclass constructor.
 */
package zenvivik.compat;

public class ValueHolder extends AbstractHolder {
    public ValueHolder(Object value) {
        super(value);
    }
}
