package zenvivik.compat;

import java.util.Iterator;

/**
 * Iteration over the elements of a constructed ASN.1 value.
 */
public interface ElementEnumeration extends Iterator<Factory> {
}
