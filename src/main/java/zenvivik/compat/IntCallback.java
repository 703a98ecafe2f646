/*
 * One-method callback that receives a primitive int, so no boxing is involved.
 */
package zenvivik.compat;

public interface IntCallback {
    void accept(int value);
}
