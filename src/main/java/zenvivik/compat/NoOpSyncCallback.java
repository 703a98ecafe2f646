/*
 * Ignores both the success and the failure of a cloud record fetch.
 */
package zenvivik.compat;

import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

/**
 * Used for silent syncs. Fetched songs are still persisted inside batchFetchSongInfo, whatever
 * this callback does.
 */
public class NoOpSyncCallback implements ResultCallback<List<KgSongInfo>> {
    private final KSongsRecordManager manager;

    public NoOpSyncCallback(KSongsRecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Throwable throwable) {
        //do nothing
    }

    @Override
    public void onSuccess(List<KgSongInfo> kgSongInfos) {
        //do nothing
    }
}
