/*
 * Single-method contract for objects that report a name string.
 */
package zenvivik.compat;

public interface Named {
    String getName();
}
