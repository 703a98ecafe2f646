/*
 * Holds one audio event with an action code, a tag, a Bundle and three int arguments. It can be
 * built from an android.os.Message and compared by value.
 */
package privinix.support.audio.event;

import android.os.Bundle;
import android.os.Message;

import java.util.Arrays;

public class AudioEvent {

    public int action;

    public Object tag;

    private Bundle data;

    public int arg2;

    public int arg1;

    public int arg3;

    /**
     * Copies what, obj, the data Bundle, arg1 and arg2 from the Message. Message has no third
     * argument, so arg3 stays 0 unless a caller sets it.
     */
    public static AudioEvent fromMessage(Message message) {
        AudioEvent event = new AudioEvent();
        event.action = message.what;
        event.tag = message.obj;
        event.data = message.getData();
        event.arg1 = message.arg1;
        event.arg2 = message.arg2;
        return event;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null against a non-null is unequal.
     */
    private static boolean objectsEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AudioEvent)) {
            return false;
        }

        AudioEvent event = (AudioEvent) obj;
        // The Bundle is left out of both equals and hashCode, so two events that differ only in
        // their data compare as equal; toString does still print the data.
        return action == event.action && arg2 == event.arg2 && arg1 == event.arg1 && arg3 == event.arg3 && objectsEqual(tag, event.tag);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {action, tag, arg2, arg1, arg3});
    }

    @Override
    public String toString() {
        return "AudioEvent{" +
                "action=" + action +
                ", tag=" + tag +
                ", data=" + data +
                ", arg2=" + arg2 +
                ", arg1=" + arg1 +
                ", arg3=" + arg3 +
                '}';
    }
}
