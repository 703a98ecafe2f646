/*
 * Contract for an object that frees the resources it holds through a single release call.
 */
package zenvivik.compat;

public interface Releasable {

    void release();

}
