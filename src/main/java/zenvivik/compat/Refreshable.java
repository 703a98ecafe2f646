/*
 * Declares a single no-argument refresh method for implementers to provide.
 */
package zenvivik.compat;

public interface Refreshable {

    /**
     * 刷新。
     */
    void refresh();

}
