/*
 * Base type giving subclasses one public mutable long timestamp.
 */
package zenvivik.compat;

public abstract class Timestamped
{
    public long timestamp;
}
