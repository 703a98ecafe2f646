/*
 * Describes one recording's pair of cache files, one for the accompaniment and one for the
 * microphone. Both paths are fixed at construction from the base directory and the creation time.
 * MixRequests keeps these requests in a list and reads the autoDelete flag to decide which ones to
 * delete.
 */
package privinix.support.audio;

import androidx.annotation.NonNull;

import java.io.File;

import quavolix.common.utils.FileUtils2;
import zenvivik.compat.StringUtils;
import privinix.support.audio.utils.TagLogger;

public class MixFileRequest {
    private static final TagLogger LOG = new TagLogger("MixFileRequest");
    private String accomFilePath;
    private String micFilePath;
    public long timestamp;
    private final String baseDir;
    private final String secondaryDir;
    public boolean autoDelete = false;

    public MixFileRequest(@NonNull String baseDir, @NonNull String secondaryDir, @NonNull String targetMcId, long sourceStart, boolean isCompress) {
        this.baseDir = baseDir;
        this.secondaryDir = secondaryDir;
        this.timestamp = System.currentTimeMillis();
        // For timestamp 1000, id "a" and start 5, this yields baseDir/1000-a-5-AccomPcm.ecm.
        this.accomFilePath = baseDir + File.separator + this.timestamp + "-" + targetMcId + "-" + sourceStart + "-" + "AccomPcm.ecm";
        // The mic file gets the .ecm extension when compressed and .wav otherwise, for example
        // baseDir/1000-MicPcm.wav.
        if (isCompress) {
            this.micFilePath = baseDir + File.separator + this.timestamp + "-" + "MicPcm.ecm";
        } else {
            this.micFilePath = baseDir + File.separator + this.timestamp + "-" + "MicPcm.wav";
        }
    }

    public String getAccomFilePath() {
        return this.accomFilePath;
    }

    public void deleteFiles(String cause) {
        LOG.log("call deleteFiles() " + cause);
        // Locks the same monitor as the static synchronized methods of MixRequests, so files are
        // not deleted while that class is editing its request list.
        synchronized (MixRequests.class) {
            if (!StringUtils.isEmpty(this.accomFilePath)) {
                FileUtils2.deleteRecursively(new File(this.accomFilePath));
            }
            if (!StringUtils.isEmpty(this.micFilePath)) {
                FileUtils2.deleteRecursively(new File(this.micFilePath));
            }
            LOG.log("call deleteFiles accomFilePath=" + this.accomFilePath + ",micFilePath = " + this.micFilePath);
        }
    }

    public synchronized void setAutoDelete(boolean autoDelete, String cause) {
        this.autoDelete = autoDelete;
        LOG.log("setAutoDelete = " + autoDelete + ", cause=" + cause + ", accomFilePath = " + this.accomFilePath);
    }

    public String getMicFilePath() {
        return this.micFilePath;
    }
}
