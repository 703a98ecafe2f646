/*
 * Deletes the map, cache and info directories that MapMemLogger derives from root, then root
 * itself, each recursively through FileUtils2.
 */
package zenvivik.compat;

import java.io.File;

import quavolix.common.utils.FileUtils2;

public final class StorageCleaner {

    public static void clearFiles(File root) {
        File mapCacheDir = MapMemLogger.getMapFile(root);
        File cacheFileDir = MapMemLogger.getCacheFile(root);
        File infoFileDir = MapMemLogger.getInfoFile(root);
        FileUtils2.deleteRecursively(mapCacheDir);
        FileUtils2.deleteRecursively(cacheFileDir);
        FileUtils2.deleteRecursively(infoFileDir);
        FileUtils2.deleteRecursively(root);
    }
}
