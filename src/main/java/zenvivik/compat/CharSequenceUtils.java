/*
 * Null-tolerant helpers for CharSequence values: a null check that throws, an emptiness test that
 * treats null as empty, and a content comparison across CharSequence types.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class CharSequenceUtils
{
    @NonNull
    public static <T> T requireNotNull(@Nullable T obj)
    {
        return Objects.requireNonNull(obj);
    }

    public static boolean isNullOrEmpty(CharSequence seq)
    {
        return seq == null || seq.length() == 0;
    }

    public static boolean contentEquals(CharSequence seq, CharSequence other)
    {
        // The same reference, including both null, counts as equal; a single null never does.
        if (seq == other)
            return true;

        if (seq == null || other == null)
            return false;

        int len = seq.length();
        if (len != other.length())
            return false;

        if (seq instanceof String && other instanceof String)
            return seq.equals(other);

        // Mixed types compare char by char, so "ab" and a StringBuilder holding "ab" are equal.
        for (int i = 0; i < len; i++)
        {
            if (seq.charAt(i) != other.charAt(i))
                return false;
        }
        return true;
    }
}
