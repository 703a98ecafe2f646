/*
 * Abstract holder of two public int fields, read either directly or through getters.
 */
package zenvivik.compat;

public abstract class IntPair2 {
    public int first;
    public int second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
