/*
 * Builds a static map from each digest's algorithm name to an empty anonymous object, and offers
 * factory methods that create the digests.
 */
package zenvivik.compat;

import java.util.HashMap;
import java.util.Map;

public final class DigestRegistry {
  /**
   * This map is raw, public and mutable, and it is filled once when the class loads; if two
   * digests reported the same name, only the later entry would remain.
   */
  public static final Map digests = new HashMap<>();

  static {
    // Each entry builds a digest only to read its name, and that instance is not kept.
    digests.put(firstDigest().getAlgorithmName(), new Object(){});
    digests.put(sha1().getAlgorithmName(), new Object(){});
    digests.put(thirdDigest().getAlgorithmName(), new Object(){});
    digests.put(sha256().getAlgorithmName(), new Object(){});
    digests.put(sha384().getAlgorithmName(), new Object(){});
    digests.put(sha512().getAlgorithmName(), new Object(){});
    digests.put(digest224().getAlgorithmName(), new Object(){});
    digests.put(digest256().getAlgorithmName(), new Object(){});
    digests.put(digest384().getAlgorithmName(), new Object(){});
    digests.put(digest512().getAlgorithmName(), new Object(){});
    digests.put(shake128().getAlgorithmName(), new Object(){});
    digests.put(shake256().getAlgorithmName(), new Object(){});
  }

  /**
   * None of the factories caches its result, so each call gives a new digest with its own state.
   */
  public static ByteDigest firstDigest() {
    return new FirstHash();
  }

  public static ByteDigest sha1() {
    return new Sha1Digest();
  }

  public static ByteDigest thirdDigest() {
    return new ThirdHash();
  }

  public static ByteDigest sha256() {
    return new Sha256Digest();
  }

  public static ByteDigest sha384() {
    return new Sha384Digest();
  }

  /**
   * The four sized factories differ only in the bit size they pass to one class.
   */
  public static ByteDigest digest224() {
    return new SizedHash(224);
  }

  public static ByteDigest digest256() {
    return new SizedHash(256);
  }

  public static ByteDigest digest384() {
    return new SizedHash(384);
  }

  public static ByteDigest digest512() {
    return new SizedHash(512);
  }

  public static ByteDigest sha512() {
    return new Sha512Digest();
  }

  public static ByteDigest shake128() {
    return new ShakeDigest(128);
  }

  public static ByteDigest shake256() {
    return new ShakeDigest(256);
  }
}
