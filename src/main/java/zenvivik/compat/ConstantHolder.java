/*
 * Exposes a mutable static int that starts at 11 and is returned by getValue.
 */
package zenvivik.compat;

public class ConstantHolder {
    public static int value = 11;

    public static int getValue() {
        return value;
    }
}
