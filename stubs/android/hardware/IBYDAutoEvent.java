package android.hardware;

/**
 * Stand-in for the car framework's vehicle event, which android-all lacks. The project's listeners
 * only receive it.
 */
public interface IBYDAutoEvent {
}
