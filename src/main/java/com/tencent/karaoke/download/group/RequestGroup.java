/*
 * Groups one song's resource download requests, each keyed by a ResourceType tag such as
 * accompaniment, original vocal or MV. It registers itself with every request and turns their
 * callbacks into group-level events for a GroupDownloadListener. Progress, the offline start and
 * the finish events are posted as message codes to a GroupMessageHandler on the download service's
 * looper: 5 for progress, 6 for the offline start, 7 for all non-video requests succeeded and 8
 * for all requests succeeded. From the weighted progress total and readiness checks, the handler
 * fires onReachedStartPlay once, which first fills songInfo with file paths and an MV preview.
 * startDownload must set the listener and setSongInfo must supply a model before callbacks arrive:
 * most paths return early on a null listener, and the readiness and finish paths dereference
 * songInfo.
 */
package com.tencent.karaoke.download.group;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.karaoke.download.cache.DiskFileGroup;
import com.tencent.karaoke.download.constant.ResourceType;
import com.tencent.karaoke.download.model.QuicklyPlayInfo;
import com.tencent.karaoke.download.model.SongPreviewInfo;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.FileUtils2;
import quavolix.common.utils.Logger;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestGroup {
    public static int defaultState = -3;
    /**
     * Runs on the looper of SongResDownService, so the listener callbacks it dispatches for this
     * group run one after another on that looper rather than on the reporting request's thread.
     */
    public GroupMessageHandler handler;
    /**
     * A CopyOnWriteArrayList, so the progress and readiness loops iterate over a snapshot and are
     * not disturbed by concurrent add, remove or replace calls.
     */
    private final List<SongResourceDownloadRequest> requests;
    private GroupDownloadListener listener;
    private Logger.LogBuilder logger = Logger.newBuilder("RequestGroup");
    private String name;
    private boolean preload;
    private float progressWeight = 1.0F;
    /**
     * When true, isAllAudioReady reports false, which keeps a non-preload group reporting progress
     * instead of reaching play readiness.
     */
    private boolean stopped = false;
    private SongInfoModel songInfo;
    /**
     * Set once when play readiness fires; afterwards non-preload progress ticks are no longer
     * posted or reported.
     */
    private AtomicBoolean updateFlag = new AtomicBoolean(false);

    public RequestGroup(RequestGroupBuilder builder) {
        // SongResDownService's singleton must be available when a group is built, since its looper
        // backs the handler.
        this.handler = new GroupMessageHandler(SongResDownService.getInstance().getLooper());
        this.allResourcesFinished = new AtomicBoolean(false);
        this.allAudioFinished = new AtomicBoolean(false);
        // Rejecting an empty builder also keeps the weight computation below from dividing by
        // zero.
        if (builder.requests.size() == 0)
            throw new IllegalArgumentException("request list cannot be empty");
        this.requests = new CopyOnWriteArrayList<>();
        this.requests.addAll(builder.requests);
        // Each request's share of the group's 0–100 progress. With 4 requests the weight is 0.25,
        // so four requests at 100 sum to 100. The weight is set from the count at construction
        // and recomputed when a request is added.
        this.progressWeight = 1.0F / this.requests.size();
        // Makes this group the listener of every initial request so that they report back to it.
        Iterator<SongResourceDownloadRequest> iterator = this.requests.iterator();
        while (iterator.hasNext())
            iterator.next().setListener(this);
    }

    /**
     * Returns the first request whose tag is the same object as the given one. The comparison is
     * by reference, which works for ResourceType enum constants. Returns null when nothing
     * matches.
     */
    private SongResourceDownloadRequest findRequest(Object tag) {
        if (isNotEmpty(this.requests))
            for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests) {
                if (songResourceDownloadRequest.getRequestTag() == tag)
                    return songResourceDownloadRequest;
            }
        return null;
    }

    private boolean isNotEmpty(List<SongResourceDownloadRequest> list) {
        boolean bool;
        if (list != null && list.size() > 0) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * Fires onReachedStartPlay at most once per group, because compareAndSet lets only the first
     * caller through. Pending progress messages are dropped first so that a queued code 5 does not
     * re-enter this method. songInfo must already be set, since fillFilePaths writes into it.
     */
    private void updateSongInfo(boolean isQuicklyPlay) {
        cancelUpdateMessage();
        boolean bool = this.updateFlag.compareAndSet(false, true);
        Logger.LogBuilder logBuilder = this.logger;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("is update success------>");
        stringBuilder.append(bool);
        stringBuilder.append("  isQuicklyPlay: ");
        stringBuilder.append(isQuicklyPlay);
        stringBuilder.append(", listener:");
        stringBuilder.append(this.listener);
        logBuilder.log(stringBuilder.toString());
        if (bool) {
            QuicklyPlayInfo quicklyPlayInfo = new QuicklyPlayInfo();
            fillReportModel(quicklyPlayInfo);
            // The cached-data flag is true only when every request reports isReusable.
            quicklyPlayInfo.setUseCachedData(isAllReady());
            // Paths are written before the listener call, so the model it receives already points
            // at the files.
            fillFilePaths(this.songInfo);
            if (this.listener != null)
                this.listener.onReachedStartPlay(this, this.songInfo, quicklyPlayInfo, isQuicklyPlay);
        }
    }

    public static void triggerUpdate(RequestGroup requestGroup, boolean isQuicklyPlay) {
        requestGroup.updateSongInfo(isQuicklyPlay);
    }

    /**
     * Dispatches the group's message codes; the "started" flag keeps the offline start event from
     * repeating.
     */
    public class GroupMessageHandler extends Handler {
        private boolean started = false;

        public GroupMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the first code 6 reaches onDownloadOffline, because "started" lives on this
            // handler.
            super.handleMessage(msg);
            if (msg.what == 6) {
                if (RequestGroup.this.listener != null && !this.started) {
                    this.started = true;
                    RequestGroup.this.listener.onDownloadOffline(RequestGroup.this, RequestGroup.this.isPreload());
                }
            } else if (msg.what == 8) {
                if (RequestGroup.this.listener != null)
                    RequestGroup.this.listener.onAllResourcesFinished(RequestGroup.this, RequestGroup.this.getSongInfo());
            } else if (msg.what == 7) {
                if (RequestGroup.this.listener != null)
                    RequestGroup.this.listener.onAllAudioFinished(RequestGroup.this, RequestGroup.this.getSongInfo());
            } else if (msg.what == 5) {
                if (RequestGroup.this.isPreload()) {
                    int i = RequestGroup.this.getProgress();
                    if (RequestGroup.this.listener != null)
                        RequestGroup.this.listener.onDownloadProgress(RequestGroup.this, i);
                    // Preload needs only downloaded data in every non-video request, not
                    // isAllAudioReady. The quick-play flag is true below 100: at 60 play starts
                    // while still downloading, at 100 the flag is false.
                    if (RequestGroup.this.isAllPrepared()) {
                        boolean bool;
                        RequestGroup requestGroup = RequestGroup.this;
                        if (i >= 100) {
                            bool = false;
                        } else {
                            bool = true;
                        }
                        RequestGroup.triggerUpdate(requestGroup, bool);
                    }

                } else if (RequestGroup.this.updateFlag.get()) {
                    RequestGroup.this.logger.log("mHasStartPlay: true");
                } else {
                    // A normal group reports progress until every non-video request is ready to
                    // play and the group isn't stopped. From then on no progress is reported, and
                    // readiness fires once those requests also have downloaded data.
                    int i = RequestGroup.this.getProgress();
                    if (!RequestGroup.this.isAllAudioReady()) {
                        if (RequestGroup.this.listener != null)
                            RequestGroup.this.listener.onDownloadProgress(RequestGroup.this, i);
                    } else if (RequestGroup.this.isAllPrepared()) {
                        boolean bool;
                        RequestGroup requestGroup = RequestGroup.this;
                        if (i >= 100) {
                            bool = false;
                        } else {
                            bool = true;
                        }
                        RequestGroup.triggerUpdate(requestGroup, bool);
                    }

                }
            }
        }
    }

    public static GroupDownloadListener getListener(RequestGroup group) {
        return group.listener;
    }

    /**
     * Copies the accompaniment and original-vocal target paths and total sizes into the model,
     * each only when that request exists. It then stores the MV preview as the model's tag, which
     * is null without an MV request. The exists-and-size log reads the disk but does not change
     * what is written.
     */
    private void fillFilePaths(SongInfoModel model) {
        SongResourceDownloadRequest songResourceDownloadRequest = getAccRequest();
        if (songResourceDownloadRequest != null) {
            Logger.LogBuilder logBuilder = this.logger;
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("accRequest acc = ");
            stringBuilder1.append(songResourceDownloadRequest.getTargetDiskFile());
            stringBuilder1.append("，exists = ");
            stringBuilder1.append(FileUtils2.exists(songResourceDownloadRequest.getTargetDiskFile()));
            stringBuilder1.append(", length = ");
            stringBuilder1.append(FileUtils2.getDirectorySize(songResourceDownloadRequest.getTargetDiskFile()));
            logBuilder.log(stringBuilder1.toString());
            model.setAccompanyAudioFilePath(songResourceDownloadRequest.getTargetDiskFile().toString());
            model.setAccFileLength(songResourceDownloadRequest.getTotalSizeInt());
        }
        SongResourceDownloadRequest songResourceDownloadRequest1 = getOriRequest();
        if (songResourceDownloadRequest1 != null) {
            Logger.LogBuilder logBuilder = this.logger;
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("oriRequest ori = ");
            stringBuilder1.append(songResourceDownloadRequest1.getTargetDiskFile());
            stringBuilder1.append("，exists = ");
            stringBuilder1.append(FileUtils2.exists(songResourceDownloadRequest1.getTargetDiskFile()));
            stringBuilder1.append(", length = ");
            stringBuilder1.append(FileUtils2.getDirectorySize(songResourceDownloadRequest1.getTargetDiskFile()));
            logBuilder.log(stringBuilder1.toString());
            model.setOriginalAudioFilePath(songResourceDownloadRequest1.getTargetDiskFile().toString());
            model.setOriFileLength(songResourceDownloadRequest1.getTotalSizeInt());
        }
        model.setTag(buildPreviewInfo());
    }

    /**
     * Takes the MV request's URL, size, id, name, final file and in-progress buffering file.
     * Returns null when the group has no MV request.
     */
    private SongPreviewInfo buildPreviewInfo() {
        SongResourceDownloadRequest songResourceDownloadRequest = getMvRequest();
        if (songResourceDownloadRequest == null)
            return null;
        SongPreviewInfo songPreviewInfo = new SongPreviewInfo();
        songPreviewInfo.setResourceUrl(songResourceDownloadRequest.getUrl());
        songPreviewInfo.setMvTotalSize(songResourceDownloadRequest.getFileSize());
        songPreviewInfo.setMid(songResourceDownloadRequest.getResourceId());
        songPreviewInfo.setResourceName(songResourceDownloadRequest.getResourceName());
        songPreviewInfo.setTargetFile(songResourceDownloadRequest.getTargetDiskFile());
        songPreviewInfo.setBufferingFile(songResourceDownloadRequest.getPendingFile());
        return songPreviewInfo;
    }

    public static boolean isPreload(RequestGroup requestGroup) {
        return requestGroup.preload;
    }

    public static SongInfoModel getSongInfo(RequestGroup requestGroup) {
        return requestGroup.songInfo;
    }

    public static AtomicBoolean getUpdateFlag(RequestGroup requestGroup) {
        return requestGroup.updateFlag;
    }

    public static Logger.LogBuilder getLogger(RequestGroup requestGroup) {
        return requestGroup.logger;
    }

    /**
     * True only when every non-video request has succeeded, so an MV still downloading doesn't
     * block it. An empty list gives false, but a list of only video requests gives true.
     */
    private boolean isAllDownloaded() {
        if (!isNotEmpty(this.requests))
            return false;
        boolean bool = true;
        for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests) {
            if (!songResourceDownloadRequest.isVideo())
                bool &= songResourceDownloadRequest.isSucceeded();
        }
        return bool;
    }

    /**
     * Removes only queued progress ticks (code 5); codes 6, 7 and 8 stay queued.
     */
    private void cancelUpdateMessage() {
        this.handler.removeMessages(5);
    }

    /**
     * Guards posting code 8 once per group; allAudioFinished does the same for code 7.
     */
    private AtomicBoolean allResourcesFinished = new AtomicBoolean(false);
    private AtomicBoolean allAudioFinished;

    /**
     * Only stores the listener and logs it; no request is started here. Before this call, every
     * request callback returns early.
     */
    public RequestGroup startDownload(GroupDownloadListener listener) {
        this.listener = listener;
        Logger.LogBuilder logBuilder = this.logger;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getMid());
        stringBuilder.append("_");
        stringBuilder.append(getName());
        stringBuilder.append(" setGroupDownloadListener:");
        stringBuilder.append(listener);
        logBuilder.log(stringBuilder.toString());
        return this;
    }

    public final RequestGroup setSongInfo(SongInfoModel songInfo) {
        this.songInfo = songInfo;
        return this;
    }

    public final RequestGroup setName(String name) {
        this.name = name;
        return this;
    }

    public RequestGroup setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    /**
     * Recomputes the weight from the new count, e.g. going from 3 to 4 requests moves it from
     * about 0.333 to 0.25.
     */
    public void addRequest(SongResourceDownloadRequest request) {
        if (this.requests != null) {
            this.requests.add(request);
            this.progressWeight = 1.0F / this.requests.size();
        }
    }

    /**
     * Posts a tick rather than computing progress here; the handler recomputes the group total on
     * its looper. A non-preload group stops posting once readiness has fired.
     */
    public void onRequestProgress(SongResourceDownloadRequest songResourceDownloadRequest, int progress) {
        if (this.listener == null)
            return;
        if (this.preload || !this.updateFlag.get()) {
            this.handler.sendEmptyMessage(5);
            return;
        }
    }

    /**
     * Turns one request's failure into a group failure. Accompaniment and original-vocal failures
     * cancel the group's requests of the same preload mode; MV and other failures do not. When
     * errorCode is 1 it becomes the tag's ordinal, or -1 for a non-enum tag, and the message
     * becomes a fixed text. An MV message of exactly "404" is kept.
     */
    public void onRequestFailed(SongResourceDownloadRequest songResourceDownloadRequest, int errorCode, String errorMessage) {
        if (this.listener == null)
            return;
        if (songResourceDownloadRequest.getRequestTag() == ResourceType.ACC) {
            resetFailedRequests();
            this.logger.log("accompany audio file download fail >> " + songResourceDownloadRequest.getResourceName());
            if (errorCode == 1) {
                errorCode = ResourceType.ACC.ordinal();
                errorMessage = "伴奏下载失败";
            }
        } else {
            if (songResourceDownloadRequest.getRequestTag() == ResourceType.ORI) {
                resetFailedRequests();
                this.logger.log("origin audio file download fail >> " + songResourceDownloadRequest.getResourceName());
                if (errorCode == 1) {
                    errorCode = ResourceType.ORI.ordinal();
                    errorMessage = "原唱下载失败";
                }
            } else {
                ResourceType resourceType = ResourceType.MV;
                Object object = songResourceDownloadRequest.getRequestTag();
                if (resourceType == object) {
                    this.logger.log("mv file download fail >> " + songResourceDownloadRequest.getResourceName());
                    if (errorCode == 1) {
                        errorCode = ResourceType.MV.ordinal();
                        if (!TextUtils.equals("404", errorMessage))
                            errorMessage = "MV下载失败";
                    }
                } else {
                    int tagOrdinal;
                    if (object instanceof ResourceType) {
                        tagOrdinal = ((ResourceType)object).ordinal();
                    } else {
                        tagOrdinal = -1;
                    }
                    this.logger.log("other file download fail >> " + songResourceDownloadRequest.getResourceName());
                    if (errorCode == 1) {
                        errorCode = tagOrdinal;
                        errorMessage = "资源下载失败";
                    }
                }
            }
        }
        // Failures go to the listener directly on the calling thread, not through the handler.
        this.listener.onDownloadFailed(this, errorCode, errorMessage);
    }

    /**
     * Swaps only when both requests are non-null and share the same tag object; otherwise it does
     * nothing. The new request is notified and registered to this group before addRequest
     * recomputes the weight.
     */
    public void replaceRequest(SongResourceDownloadRequest oldRequest, SongResourceDownloadRequest newRequest) {
        if (oldRequest != null) {
            if (newRequest == null)
                return;
            if (oldRequest.getRequestTag() != newRequest.getRequestTag())
                return;
            removeRequest(oldRequest);
            newRequest.notifyListenerReady();
            newRequest.setListener(this);
            addRequest(newRequest);
            return;
        }
    }

    /**
     * Each request writes its own report data into the shared info object.
     */
    public void fillReportModel(QuicklyPlayInfo info) {
        if (isNotEmpty(this.requests))
            for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests)
                songResourceDownloadRequest.fillReportModel(info);
    }

    public boolean isPreload() {
        return this.preload;
    }

    /**
     * Compares resource group ids with TextUtils.equals, so a null other, or another group without
     * songInfo, matches when this group's id is also null.
     */
    public boolean isSameGroup(RequestGroup other) {
        boolean bool;
        SongInfoModel songInfoModel1 = getSongInfo();
        String str2 = null;
        String str1;
        if (songInfoModel1 != null) {
            str1 = songInfoModel1.getResourceGroupId();
        } else {
            str1 = null;
        }
        SongInfoModel songInfoModel2 = null;
        if (other != null)
            songInfoModel2 = other.getSongInfo();
        String str3 = str2;
        if (songInfoModel2 != null)
            str3 = songInfoModel2.getResourceGroupId();
        if (TextUtils.equals(str1, str3)) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public String getName() {
        return this.name;
    }

    /**
     * progressWeight is left as is; in replaceRequest the addRequest that follows recomputes it.
     */
    public void removeRequest(SongResourceDownloadRequest request) {
        if (isNotEmpty(this.requests))
            this.requests.remove(request);
    }

    /**
     * Read only by isAllAudioReady.
     */
    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public List<SongResourceDownloadRequest> getRequests() {
        if (this.requests == null)
            return Collections.emptyList();
        return this.requests;
    }

    public void onDownloadSuccess(SongResourceDownloadRequest songResourceDownloadRequest) {
        String str;
        Logger.LogBuilder logBuilder = this.logger;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onDownloadSuccess: ");
        if (songResourceDownloadRequest != null) {
            str = songResourceDownloadRequest.getGroupId();
        } else {
            str = "NULL";
        }
        stringBuilder.append(str);
        stringBuilder.append(", isPreload: ");
        stringBuilder.append(this.preload);
        stringBuilder.append(", listener: ");
        stringBuilder.append(this.listener);
        logBuilder.log(stringBuilder.toString());
        if (this.listener == null)
            return;
        // Checks audio completion before full completion, so code 7 is posted ahead of code 8.
        // Each AtomicBoolean's compareAndSet lets concurrent success callbacks post each finish
        // message only once. If play readiness was never sent, it is forced here first, so the
        // listener gets it before any finish event. songInfo must be non-null from this point.
        if (!this.allAudioFinished.get() && isAllDownloaded() && this.allAudioFinished.compareAndSet(false, true)) {
            if (!this.updateFlag.get())
                updateSongInfo(false);
            // The flag is set on the model before code 7 is posted, so the handler passes along an
            // already-updated model.
            this.songInfo.setAllAudioResourcesDownloadFinish(true);
            Message.obtain(this.handler, 7, this.songInfo).sendToTarget();
        }
        if (this.allResourcesFinished.get())
            return;
        if (isAllResourcesFinished() && this.allResourcesFinished.compareAndSet(false, true)) {
            if (!this.updateFlag.get())
                updateSongInfo(false);
            // For an offline download, the cached file group looked up by the request's group id
            // is updated through updateUsage(true); nothing happens if the lookup finds none or
            // the request is null.
            if (this.songInfo.isOfflineDownload()) {
                DiskFileGroup diskFileGroup;
                if (songResourceDownloadRequest != null) {
                    diskFileGroup = SongResDownService.getInstance().findResource(songResourceDownloadRequest.getGroupId());
                } else {
                    diskFileGroup = null;
                }
                if (diskFileGroup != null) {
                    diskFileGroup.updateUsage(true);
                    KLog.info("RequestGroup", "setPermanent " + diskFileGroup);
                }
            }
            this.songInfo.setAllResourceDownloadFinish(true);
            Message.obtain(this.handler, 8, this.songInfo).sendToTarget();
            // Asks the service to recheck its status once the whole group has completed.
            SongResDownService.getInstance().scheduleCheckStatus();
        }
    }

    public SongResourceDownloadRequest getMvRequest() {
        return findRequest(ResourceType.MV);
    }

    public SongResourceDownloadRequest getAccRequest() {
        return findRequest(ResourceType.ACC);
    }

    public SongResourceDownloadRequest getOriRequest() {
        return findRequest(ResourceType.ORI);
    }

    /**
     * Sums each request's progress times the weight. For example, two requests at 100 and 50 with
     * weight 0.5 give 75. Totals of 99.99 or more snap to 100 to absorb float rounding from
     * weights like 1/3. The cast truncates, so 74.9 reports 74.
     */
    public final int getProgress() {
        float f = 0.0F;
        for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests)
            f += songResourceDownloadRequest.getDownloadProgress() * this.progressWeight;
        if (f >= 99.99D)
            f = 100.0F;
        return (int)f;
    }

    /**
     * Unlike isAllDownloaded, video requests count here too; an empty list gives false.
     */
    public final boolean isAllResourcesFinished() {
        if (!isNotEmpty(this.requests))
            return false;
        boolean bool = true;
        for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests) {
            bool &= songResourceDownloadRequest.isSucceeded();
        }
        return bool;
    }

    /**
     * Every request, video included, must report isReusable; an empty list gives false.
     */
    public boolean isAllReady() {
        if (isNotEmpty(this.requests)) {
            boolean bool = true;
            for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests) {
                bool &= songResourceDownloadRequest.isReusable();
            }
            return bool;
        }
        return false;
    }

    /**
     * Skips video requests and needs every other one to be ready to play. A stopped group or an
     * empty list gives false.
     */
    public boolean isAllAudioReady() {
        if (this.stopped)
            return false;
        if (isNotEmpty(this.requests)) {
            boolean bool = true;
            for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests) {
                if (songResourceDownloadRequest.isVideo())
                    continue;
                bool &= songResourceDownloadRequest.isReadyToPlay();
            }
            return bool;
        }
        return false;
    }

    /**
     * Skips video requests and needs every other one to report downloaded data; an empty list
     * gives false.
     */
    public boolean isAllPrepared() {
        boolean bool;
        if (isNotEmpty(this.requests)) {
            bool = true;
            for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests) {
                if (songResourceDownloadRequest.isVideo())
                    continue;
                bool &= songResourceDownloadRequest.hasDownloadedData();
            }
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * Repeated calls are harmless, since the handler forwards only the first code 6.
     */
    public void sendStartMessage() {
        this.handler.sendEmptyMessage(6);
    }

    /**
     * Drops queued progress ticks, then cancels each request whose preload mode matches the
     * group's. Requests of the other mode keep running.
     */
    public void resetFailedRequests() {
        cancelUpdateMessage();
        if (!isNotEmpty(this.requests))
            return;
        for (SongResourceDownloadRequest songResourceDownloadRequest : this.requests) {
            if (songResourceDownloadRequest.isPreload() == this.preload)
                songResourceDownloadRequest.cancelDownload();
        }
    }

    public SongInfoModel getSongInfo() {
        return this.songInfo;
    }

    /**
     * Null when no songInfo has been set.
     */
    public String getMid() {
        String str;
        if (this.songInfo != null) {
            str = this.songInfo.getMid();
        } else {
            str = null;
        }
        return str;
    }

    /**
     * Lists the group name followed by the comma-separated tags of its requests.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SongResDownRequestGroup:{");
        stringBuilder.append(" name ");
        stringBuilder.append(this.name);
        stringBuilder.append(" ");
        for (int i = 0; i < this.requests.size(); i++) {
            stringBuilder.append(this.requests.get(i).getRequestTag());
            if (i != this.requests.size() - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
