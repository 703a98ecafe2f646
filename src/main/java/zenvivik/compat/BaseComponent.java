package zenvivik.compat;

/**
 * The base LegacyBase extends; it declares nothing.
 */
public class BaseComponent {
}
