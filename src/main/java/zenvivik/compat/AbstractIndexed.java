/*
 * Base type that gives each subclass one public, mutable integer index.
 */
package zenvivik.compat;

public abstract class AbstractIndexed {

    public int index;
}
