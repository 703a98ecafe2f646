/*
 * Builds DER sequences from element lists, and returns the shared emptySequence when the list has
 * no elements.
 */
package zenvivik.compat;

public class AsnObjectFactory
{
    public static DerSequence createSequence(ElementList v)
    {
        if (v.size() < 1)
        {
            return emptySequence;
        }

        return new DerSequence(v);
    }

    public static final DerSequence emptySequence = new DerSequence();
    public static final ArrayBackedSequence emptySet = new ArrayBackedSequence();
}
