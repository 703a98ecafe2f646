package zenvivik.compat;

import java.io.File;

/**
 * The directory the player SDK keeps its media caches under (set by KtvPlayerConfig at init).
 */
public final class SdkStorage {
    private static volatile File rootDir;

    private SdkStorage() {
    }

    public static void setRootDir(File dir) {
        rootDir = dir;
    }

    public static File getRootDir() {
        return rootDir;
    }
}
