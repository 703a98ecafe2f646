/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package zenvivik.compat;

public interface Marker2 {

}
