package zenvivik.compat;

/**
 * The configuration a key was made with.
 */
public interface KeyConfig {
}
