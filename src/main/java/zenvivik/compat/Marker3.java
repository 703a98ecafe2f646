/*
 * Declares an empty interface; implementing it adds no methods.
 */
package zenvivik.compat;

public interface Marker3 {
}
