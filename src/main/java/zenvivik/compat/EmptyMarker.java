/*
 * Declares no methods; implementing it adds a type and no behaviour.
 */
package zenvivik.compat;

public interface EmptyMarker {
}
