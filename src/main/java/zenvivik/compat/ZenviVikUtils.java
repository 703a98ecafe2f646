/*
 * Declares a final class with no members, which cannot be subclassed.
 */
package zenvivik.compat;

public final class ZenviVikUtils
{

}
