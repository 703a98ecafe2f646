package zenvivik.compat;

/**
 * Tells whether a class can be loaded here.
 */
public final class ClassLookup {
    private ClassLookup() {
    }

    public static boolean isAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
