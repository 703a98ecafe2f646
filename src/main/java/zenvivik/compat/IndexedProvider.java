/*
 * Declares a single lookup that returns the SizedBytes for an integer esid.
 */
package zenvivik.compat;

public interface IndexedProvider
{

    public SizedBytes get(int esid);

}
