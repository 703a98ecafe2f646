/*
 * Static null-safe emptiness check for collections; the class itself can't be instantiated.
 */
package zenvivik.compat;

import java.util.Collection;

public class CollectionUtils2 {
    private CollectionUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static boolean isEmpty(Collection mCollection) {
        // null and size zero both count as empty.
        return null == mCollection || mCollection.size() == 0;
    }
}
