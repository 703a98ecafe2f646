package zenvivik.compat;

/**
 * Loads an optional class through the loader of a given class, falling back to the system loader.
 */
public final class ClassLoaderHelper {
    private ClassLoaderHelper() {
    }

    /**
     * The named class, or null when it is not present.
     */
    public static Class loadClass(Class source, String className) {
        try {
            ClassLoader loader = source.getClassLoader();
            return loader != null ? loader.loadClass(className) : Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
