/*
 * Implements TaskLauncher.StorageAccessor over native library loading: write loads by full path,
 * delete by short name, list reports the device ABIs, and read and load convert between file names
 * and short names.
 */
package zenvivik.compat;

import android.os.Build;

public final class NativeLibraryLoader implements TaskLauncher.StorageAccessor {

    @Override
    public void write(String path) {
        System.load(path);
    }

    @Override
    public String[] list() {
        String[] supportedABIS = Build.SUPPORTED_ABIS;
        if (supportedABIS.length > 0) {
            return supportedABIS;
        }
        // Fall back to the legacy ABI fields
        String abi2 = Build.CPU_ABI2;
        if (!StringUtils2.isEmpty(abi2)) {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        } else {
            return new String[]{Build.CPU_ABI};
        }
    }

    /**
     * For example libfoo.so gives foo; the prefix is not checked, and a name shorter than six
     * characters throws.
     */
    @Override
    public String read(String fileName) {
        // Strips the "lib" prefix and the ".so" suffix
        return fileName.substring(3, fileName.length() - 3);
    }

    @Override
    public void delete(String name) {
        System.loadLibrary(name);
    }

    /**
     * On Android, foo becomes libfoo.so through System.mapLibraryName, while a name already shaped
     * lib….so is kept.
     */
    @Override
    public String load(String validPath) {
        if (validPath.startsWith("lib") && validPath.endsWith(".so")) {
            return validPath;
        }
        return System.mapLibraryName(validPath);
    }
}
