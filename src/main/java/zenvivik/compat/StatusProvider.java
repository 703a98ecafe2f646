/*
 * Declares a readiness check and access to a source Transformer.
 */
package zenvivik.compat;

public interface StatusProvider {

    boolean isReady();

    Transformer getSource();

}
