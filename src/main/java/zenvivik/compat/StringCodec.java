/*
 * Declares a pair of String-to-String transforms, decode and encode, for implementers to supply.
 */
package zenvivik.compat;

public interface StringCodec {
    String decode(String str);

    String encode(String str);
}
