/*
 * Subclasses supply handle, which receives each event as an EmptyTag.
 */
package zenvivik.compat;

public abstract class EventHandler
{
    public abstract void handle( EmptyTag event_type );
}
