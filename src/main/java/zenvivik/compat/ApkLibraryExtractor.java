/*
 * Copies a native library out of the app's installed APKs onto disk. onExtracted asks
 * findLibraryEntry, which walks the base and split APK paths from getApkPaths, opens each as a zip
 * and probes lib/<abi>/<libName> for each ABI in turn. A hit comes back as an ApkLibraryEntry
 * holding its still-open ZipFile. onExtracted then streams it out with copyStream and closes that
 * zip before returning or throwing.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkLibraryExtractor implements TaskLauncher.ExtractionCallback {

    /**
     * Pairs a found entry with the ZipFile it came from, which stays open until onExtracted has
     * read and closed it.
     */
    public static class ApkLibraryEntry {
        public ZipEntry zipEntry;
        public ZipFile zipFile;

        public ApkLibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }

    @Override // zenvivik.compat.TaskLauncher.ExtractionCallback
    public void onExtracted(Context context, String[] abis, String libName, File outFile, ExtractionTask task) {
        ApkLibraryEntry entry = null;
        try {
            // Null means no APK held the library under any ABI, which ends in the
            // MissingLibraryException below.
            entry = findLibraryEntry(context, abis, libName, task);
            if (entry != null) {
                // Up to five attempts; an attempt counts as done only when the written size matches the copied size
                for (int i = 0; i < 5; i++) {
                    task.logFormat("Found %s! Extracting...", libName);
                    try {
                        // If the file neither exists nor can be created, or createNewFile throws,
                        // the attempt is used up without copying.
                        if (outFile.exists() || outFile.createNewFile()) {
                            InputStream inputStream = null;
                            OutputStream outputStream = null;
                            try {
                                inputStream = entry.zipFile.getInputStream(entry.zipEntry);
                                outputStream = new FileOutputStream(outFile);
                                long actualSize = copyStream(inputStream, outputStream);
                                ((FileOutputStream) outputStream).getFD().sync();
                                long expectedSize = outFile.length();
                                closeQuietly(inputStream);
                                closeQuietly(outputStream);
                                // Example: a 200000-byte entry copied in full gives actualSize
                                // 200000. A matching file length finishes the job; any other
                                // length falls through to another attempt.
                                if (actualSize == expectedSize) {
                                    outFile.setReadable(true, false);
                                    outFile.setExecutable(true, false);
                                    outFile.setWritable(true);
                                    if (entry != null) {
                                        try {
                                            if (entry.zipFile != null) {
                                                entry.zipFile.close();
                                                return;
                                            }
                                            return;
                                        } catch (IOException e) {
                                            return;
                                        }
                                    }
                                    return;
                                }
                            } catch (IOException e2) {
                                // An I/O error mid-copy closes both streams and retries. Other
                                // throwables close them and reach the outer handler, which closes
                                // the zip.
                                closeQuietly(inputStream);
                                closeQuietly(outputStream);
                            } catch (Throwable th) {
                                closeQuietly(inputStream);
                                closeQuietly(outputStream);
                                throw th;
                            }
                        }
                    } catch (IOException e3) {
                    }
                }
                // After five failed attempts the method logs and returns normally, so the caller
                // sees no exception.
                task.log("FATAL! Couldn't extract the library from the APK!");
                if (entry != null) {
                    try {
                        if (entry.zipFile != null) {
                            entry.zipFile.close();
                            return;
                        }
                        return;
                    } catch (IOException e4) {
                        return;
                    }
                }
                return;
            }
            throw new org.extra.relinker.MissingLibraryException(libName);
        } catch (Throwable th2) {
            // Closes the held zip before rethrowing; if that close fails, the original throwable
            // is still what propagates.
            if (entry != null) {
                try {
                    if (entry.zipFile != null) {
                        entry.zipFile.close();
                    }
                } catch (IOException e5) {
                    throw th2;
                }
            }
            throw th2;
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then flushes; 10000 bytes go as 4096, 4096
     * and 1808. Neither stream is closed here.
     */
    public final long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        long totalBytes = 0;
        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead);
                totalBytes += bytesRead;
            } else {
                outputStream.flush();
                return totalBytes;
            }
        }
    }

    /**
     * Match order is APK first, then ABI: an earlier ABI wins within one APK, and later APKs are
     * tried only if an earlier one matched nothing.
     */
    public final ApkLibraryEntry findLibraryEntry(Context context, String[] abis, String libName, ExtractionTask task) {
        ZipFile apkFile = null;
        for (String apkPath : getApkPaths(context)) {
            apkFile = null;
            // If all five opens throw, apkFile stays null and this APK is skipped.
            for (int i = 0; i < 5; i++) {
                try {
                    apkFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException e) {
                }
            }
            if (apkFile != null) {
                for (int i2 = 0; i2 < 5; i2++) {
                    for (String abi : abis) {
                        // Example with '/' as separator: abi arm64-v8a and libName libfoo.so give
                        // lib/arm64-v8a/libfoo.so.
                        String libraryEntryName = String.valueOf(("lib" + File.separatorChar + abi) + File.separatorChar + libName);
                        task.logFormat("Looking for %s in APK %s...", libraryEntryName, apkPath);
                        ZipEntry zipEntry = apkFile.getEntry(libraryEntryName);
                        if (zipEntry != null) {
                            return new ApkLibraryEntry(apkFile, zipEntry);
                        }
                    }
                }
                try {
                    // A zip with no match is closed before the next path; a matching one stays
                    // open for the caller.
                    apkFile.close();
                } catch (IOException e2) {
                }
            }
        }
        return null;
    }

    public final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The base APK always comes first, followed by any splits; with no splits the array holds only
     * sourceDir.
     */
    public final String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitApkPaths = applicationInfo.splitSourceDirs;
        if (splitApkPaths == null || splitApkPaths.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] apkPaths = new String[splitApkPaths.length + 1];
        apkPaths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitApkPaths, 0, apkPaths, 1, splitApkPaths.length);
        return apkPaths;
    }
}
