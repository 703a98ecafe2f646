/*
 * Holds one mutable int, read or written directly or through accessors.
 */
package zenvivik.compat;

public class IntHolder2 {
    public int value;

    public IntHolder2() {
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
