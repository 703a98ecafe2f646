package zenvivik.compat;

/**
 * The parameters a key value belongs to.
 */
public interface ParameterSet {
}
