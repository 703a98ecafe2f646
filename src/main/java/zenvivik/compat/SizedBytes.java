/*
 * Describes an object that exposes a byte array together with an integer size.
 */
package zenvivik.compat;

public interface SizedBytes {
    byte[] getBytes();

    int getSize();
}
