package zenvivik.compat;

/**
 * The scheme parameters a key was made for.
 */
public interface PlatformConfig2 {
}
