/*
 * Handles the result of uploading local song ids to the record service. Success clears the stored
 * changed flag, so uploadKSongsRecordToCloud skips uploading until the flag is set again, and it
 * stores the upload time in milliseconds. Failure only logs and leaves the flag set, so the next
 * call tries again.
 */
package zenvivik.compat;

import com.blankj.utilcode.util.SPUtils;

public class RecordSyncCallback implements ResultCallback<Boolean> {
    private final KSongsRecordManager manager;
    private final String userId;

    public RecordSyncCallback(KSongsRecordManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Boolean result) {
        SPUtils.getInstance().put("key_k_songs_db_changed", false);
        // 记录上传时间
        SPUtils.getInstance().put("key_upload_k_songs_time", System.currentTimeMillis());
        Logger3.debug("KSongsRecordManager", " syncKSongsRecordToServer onSuccess userId = " + userId);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger3.debug("KSongsRecordManager", " syncKSongsRecordToServer onFail userId = " + userId
                + " throwable = " + throwable.getMessage());
    }
}
