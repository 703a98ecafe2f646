package zenvivik.compat;

/**
 * Receives the events of the codes it is registered for with EventDispatcher.
 */
public interface EventListener2 {
    void onEvent(Event2 event);
}
