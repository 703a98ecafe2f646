/*
 * Declares an interface with no members; implementers gain no methods from it.
 */
package zenvivik.compat;

public interface Sentinel {
}
