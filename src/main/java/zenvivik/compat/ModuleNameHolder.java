/*
 * Supplies a constant module name, assigned once in a static initializer.
 */
package zenvivik.compat;

public class ModuleNameHolder {
    public static final String MODULE_NAME;

    static {
        MODULE_NAME = "ad";
    }
}
