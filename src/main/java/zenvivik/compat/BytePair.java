/*
 * Holds two byte arrays together, storing the references passed in.
 */
package zenvivik.compat;

public class BytePair implements Marker {
    public byte[] first;
    public byte[] second;

    public BytePair(byte[] block, byte[] compressed) {
        this.first = block;
        this.second = compressed;
    }
}
