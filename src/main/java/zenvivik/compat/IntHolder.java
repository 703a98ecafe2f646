/*
 * Mutable holder for a single int, reachable through the public field or the accessors.
 */
package zenvivik.compat;

public class IntHolder {

    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
