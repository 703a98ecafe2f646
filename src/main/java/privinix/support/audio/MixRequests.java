/*
 * Static registry of MixFileRequest objects that keeps the on-disk cache bounded. init must run
 * first, because createRequest builds its paths from the directories that init sets. Each new
 * request becomes current and triggers a sweep. The sweep flags every request beyond the newest
 * four as autoDelete, then deletes the files of every flagged request other than the current one
 * and drops it from the list. clear removes everything, and with force or an empty list it also
 * wipes and recreates the cache directory.
 */
package privinix.support.audio;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import privinix.support.audio.utils.TagLogger;
import quavolix.common.utils.FileUtils2;

public class MixRequests {
    private static final TagLogger LOG = new TagLogger("MixRequest");
    private static File cacheDirectory;
    private static File tempDirectory;
    public static List<MixFileRequest> requests = new ArrayList<>();
    /**
     * Written under the class lock by createRequest and both clear methods, and getCurrent reads
     * it under that same lock.
     */
    public static MixFileRequest current;
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static synchronized MixFileRequest getCurrent() {
        return MixRequests.current;
    }

    public synchronized static MixFileRequest createRequest(String scoId, long sourceStart, boolean isStart) {
        current = new MixFileRequest(cacheDirectory.getAbsolutePath(), tempDirectory.getAbsolutePath(), scoId, sourceStart, isStart);
        requests.add(current);
        onCurrentChanged(current);
        return current;
    }

    public static void clearCurrentFiles(String cause) {
        long start = System.currentTimeMillis();
        LOG.log("call clearCurrentFiles cause " + cause);
        int count = 0;
        synchronized (MixRequests.class) {
            MixFileRequest c = getCurrent();
            if (c == null) {
                LOG.log("clearCurrentFiles completed in " + (System
                        .currentTimeMillis() - start) + "ms, no current request");
                return;
            }
            // Puts the current request back into the list if it was removed, so later sweeps still
            // consider it.
            if (!requests.contains(c)) {
                requests.add(c);
            }
            for (Iterator<MixFileRequest> it = requests.iterator(); it.hasNext(); ) {
                MixFileRequest request = it.next();
                // The current request is never deleted here, even when it is flagged autoDelete.
                if (request.autoDelete && request != MixRequests.current) {
                    request.deleteFiles(cause);
                    count++;

                    if (request == MixRequests.current) {
                        MixRequests.current = null;
                    }
                    it.remove();
                }
            }
        }
        long end = System.currentTimeMillis();
        LOG.log("clearCurrentFiles completed in " + (end - start) + "ms, deleted " + count + " requests");
    }

    public static void init(String cache, String temp) {
        cacheDirectory = new File(cache);
        tempDirectory = new File(temp);
        // Runs with force, so any cache left from an earlier run is removed and both directories
        // exist afterwards.
        clear(true, "init");
    }

    private static void onCurrentChanged(MixFileRequest mixFileRequest) {
        // every request except the four most recent ones is marked for deletion
        for (int i = 0; i < requests.size() - 4; i++) {
            // With six requests the loop visits indices 0 and 1. With four or fewer, size minus 4
            // is not positive and nothing is marked.
            MixFileRequest cur = requests.get(i);
            if (mixFileRequest != cur && cur != null && !cur.autoDelete) {
                cur.setAutoDelete(true, "onCurrentMixFileChanged");
            }
        }
        clearCurrentFiles("onCurrentMixFileChanged");
    }

    public static void clear(boolean force, String cause) {
        long start = System.currentTimeMillis();
        LOG.log("call clear() isForce = " + force + ", cause=" + cause);
        int count = 0;
        // Without force, every request is flagged, has its files deleted and is dropped, and
        // current is cleared.
        if (!force) {
            synchronized (MixRequests.class) {
                for (Iterator<MixFileRequest> it = requests.iterator(); it.hasNext(); ) {
                    MixFileRequest request = it.next();
                    if (!request.autoDelete) {
                        request.setAutoDelete(true, "time out");
                    }
                    request.deleteFiles(cause);
                    it.remove();
                    count++;
                    if (request == current) {
                        current = null;
                    }
                }
            }
        }

        synchronized (MixRequests.class) {
            // A forced clear wipes the cache directory even while requests are still listed. The
            // temp directory is only recreated here, never emptied.
            if (force || requests.isEmpty()) {
                FileUtils2.deleteRecursively(cacheDirectory);
                cacheDirectory.mkdirs();
                tempDirectory.mkdirs();
            }
        }

        long end = System.currentTimeMillis();
        LOG.log("clear completed in " + (end - start) + "ms, deleted " + count + " requests, count: " + requests.size());
    }
}
