/*
 * Holds one shared default value: audio support starts disabled.
 */
package privinix.support.audio;

public final class AudioDefaults {
    public static final Boolean DEFAULT_ENABLED = false;
}
