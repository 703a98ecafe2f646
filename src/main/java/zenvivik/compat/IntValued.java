/*
 * Declares a single accessor for types that expose an int value.
 */
package zenvivik.compat;

public interface IntValued {

	int getValue();
}
