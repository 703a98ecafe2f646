/*
 * One-method callback that receives a single value of type T.
 */
package zenvivik.compat;

public interface Callback3<T> {
    void call(T value);
}
