/*
 * Tracks draft uploads in two shared static collections: a map from draft id to error callbacks,
 * and an observable id list for data-bound UI. uploadDraft refuses drafts with upload status 1 or
 * already in flight, registers the id in both collections, then calls AccountManager.uploadFile.
 * That call's callback clears both collections on either outcome. On success it posts
 * "updateUserWork" to EventBus; on failure it calls the stored callbacks with code "-1000".
 */
package zenvivik.compat;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.LocalDraft;

import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class UploadManager {
    /**
     * Only failures reach this interface; success is signalled solely by the EventBus event.
     */
    public interface UploadCallback {
        void onError(String code, String msg);
    }

    /**
     * A key means an upload is in flight. Its set holds at most the one callback from the call
     * that created it.
     */
    public static final HashMap<Long, HashSet<UploadCallback>> uploadingDrafts = new HashMap<>();

    public static final ObservableList<Long> uploadQueueIds = new ObservableArrayList<>();// 上传中的作品ids

    /**
     * Returns the live map as a raw type, not a copy.
     */
    public static HashMap getUploadingDrafts() {
        return uploadingDrafts;
    }

    /**
     * 返回是否有上传任务下发
     */
    public static boolean uploadDraft(LocalDraft song, UploadCallback callback) {
        if (song != null) {
            if(song.getUpload_status() == 1){
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.content_has_been_upload), 1);
                Logger3.warn("Uploader", Utils.getApp().getString(R.string.content_has_been_upload));
                return false;
            }

            // A duplicate request returns false and its callback is dropped, so it never hears the
            // running upload's outcome.
            if (uploadingDrafts.containsKey(song.getId())) {
                Logger3.debug("Uploader", "downloadMap containsKey");
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.content_has_uploading), 1);
                return false;
            } else {
                HashSet<UploadCallback> callbackSet = new HashSet<>();
                if (callback != null) {
                    callbackSet.add(callback);
                }
                uploadingDrafts.put(song.getId(), callbackSet);
            }

            try {
                uploadQueueIds.add(song.getId());// 开始上传
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.content_update_start), 1);
                AccountManager.getInstance().uploadFile(song, new AccountManager.UploadCallback() {
                    @Override
                    public void onUploadSuccess(LocalDraft draft) {
                        ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.content_update_successful), 1);
                        // The stored callbacks are discarded here without being called.
                        uploadingDrafts.remove(draft.getId());
                        uploadQueueIds.remove(draft.getId());
                        Logger3.debug("Uploader", "uploadFile onSuccess");
                        EventBus.getDefault().post("updateUserWork");
                    }

                    @Override
                    public void onUploadFailure(LocalDraft draft) {
                        ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.content_update_faile), 1);
                        HashSet<UploadCallback> callbacks = uploadingDrafts.remove(draft.getId());
                        uploadQueueIds.remove(draft.getId());
                        Logger3.debug("Uploader", "uploadFile onFail");
                        if (callbacks != null) {
                            for (UploadCallback cb : callbacks) {
                                cb.onError("-1000", Utils.getApp().getString(R.string.content_update_faile));
                            }
                        }
                    }
                });
                return true;
            } catch (Exception e) {
                Logger3.debug("Uploader", "uploadFile Exception:" + e.getMessage());
                uploadingDrafts.remove(song.getId());
                uploadQueueIds.remove(song.getId());
                return false;
            }
        } else {
            // Apart from onUploadFailure, this is the only path that calls a caller's onError.
            if (callback != null) {
                callback.onError("-1000", "song is null");
            }
            Logger3.warn("Uploader", "uploadDraft song is null");
            return false;
        }
    }
}
