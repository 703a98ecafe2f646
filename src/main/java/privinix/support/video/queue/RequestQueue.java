/*
 * Base for an ordered set of request items shown on one texture view, carrying playback options
 * (prefetch, cache-only, retries, repeat, tag) whose setters mostly chain. The nested Builder
 * turns one URL or a collection of URL strings into RequestItem objects, sorting each into network
 * URL, file URL, existing local path or other, and it always produces a CollectionRequestQueue.
 * Subclasses supply getItems; getFirstItem and close both work through it.
 */
package privinix.support.video.queue;

import android.util.Log;
import android.webkit.URLUtil;

import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;
import zenvivik.compat.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import privinix.support.video.renderscreen.TextureType;

public abstract class RequestQueue implements Closeable {

    private static final Logger.LogBuilder log = Logger.newBuilder("VideoRequestQueue");

    private TextureType view;
    // 视频预载
    private boolean prefetch = false;
    // 仅缓存视频
    private boolean cacheOnly = false;
    // 重试次数
    private int retries = 0;
    // 监听器
    private QueueListener listener;
    // 是否循环播放
    private boolean repeat;
    // 关闭状态
    private boolean closed = false;
    // 标志文本
    private String tag;

    public interface QueueListener {

    }

    public static Builder builder(TextureType view) {
        return new Builder(view);
    }

    public static class Builder {

        public TextureType view;

        private Builder(TextureType view) {
            this.view = view;
        }

        /**
         * True only for a non-empty path naming an existing regular file; directories and
         * exceptions give false.
         */
        private boolean isExistingFile(String url) {
            if (StringUtils.isEmpty(url)) {
                return false;
            }
            try {
                File f = new File(url);
                if (f.exists() && f.isFile()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        public RequestQueue fromUrl(String url) {
            return single(new RequestItem(url));
        }

        @SuppressWarnings("rawtypes")
        public RequestQueue fromUrls(Collection<String> urls) {
            List<RequestItem> items = new ArrayList<>();
            for (Object u : urls) {
                String url = (String) u;
                // Null or empty entries are skipped, so the queue can hold fewer items than urls
                // has.
                if (StringUtils.isEmpty(url)) {
                    continue;
                }
                RequestItem item;
                if (URLUtil.isNetworkUrl(url)) {
                    item = new RequestItem(url);
                } else if (URLUtil.isFileUrl(url)) {
                    String filePath = url.substring(7);
                    item = new RequestItem(filePath);
                    // The offset is the existing file's length in bytes, or -1 when no file is
                    // there yet.
                    long offset = -1L;
                    File f = new File(filePath);
                    if (f.exists()) {
                        offset = f.length();
                    }
                    item.setOffset(offset);
                } else if (isExistingFile(url)) {
                    File f = new File(url);
                    item = new RequestItem(url);
                    long offset = -1L;
                    if (f.exists()) {
                        offset = f.length();
                    }
                    item.setOffset(offset);

                    items.add(item);

                    continue;
                } else {
                    // Any other string becomes an item with no offset set.
                    item = new RequestItem(url);
                }
                items.add(item);
            }
            return build(items);
        }

        /**
         * The resulting queue takes its prefetch flag from the first item's cacheable flag.
         */
        public RequestQueue build(List<RequestItem> items) {
            return new CollectionRequestQueue(view, items);
        }

        public RequestQueue single(RequestItem item) {
            List<RequestItem> items = new ArrayList<>(1);
            items.add(item);
            return build(items);
        }
    }

    public RequestQueue(TextureType view) {
        this.view = view;
    }

    public abstract List<RequestItem> getItems();

    /**
     * 设置重试次数
     *
     * @param retries 重试次数
     */
    public final RequestQueue setRetries(int retries) {
        // Zero or negative counts clamp to 0: -3 stores 0.
        this.retries = retries > 0 ? retries : 0;
        return this;
    }

    /**
     * 设置标志
     *
     * @param tag 标志
     */
    public final RequestQueue setTag(String tag){
        this.tag=tag;
        return this ;
    }
    /**
     * 设置重试次数为不限制
     *
     * @param unlimited 是否不限制
     */
    public final RequestQueue setRetriesUnlimited(boolean unlimited) {
        // Unlimited is stored as Integer.MAX_VALUE; passing false resets the count to 0 instead of
        // keeping an earlier value.
        this.retries = unlimited ? Integer.MAX_VALUE : 0;
        return this;
    }

    public void setListener(QueueListener listener) {
        this.listener = listener;
    }

    /**
     * 设置预载
     *
     * @param prefetch 是否预载
     */
    public final RequestQueue setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
        return this;
    }

    public final TextureType getView() {
        return view;
    }

    /**
     * Throws NoSuchElementException when getItems returns an empty list.
     */
    public final RequestItem getFirstItem() {
        return getItems().iterator().next();
    }

    /**
     * 设置是否仅缓存播放
     */
    public final RequestQueue setCacheOnly(boolean only) {
        this.cacheOnly = only;
        return this;
    }

    @Override
    public void close() throws IOException {
        setListener(null);
        this.closed = true;
        Collection<RequestItem> items = getItems();
        Log.e("VideoRequestQueue", "call close " + items.size());
        for (RequestItem item : items) {
            ResourceReleaser.closeQuietly(item);
        }
    }

    /**
     * 设置是否循环播放
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public final boolean isPrefetch() {
        return prefetch;
    }

    public final boolean isCacheOnly() {
        return cacheOnly;
    }

    public final int getRetries() {
        return retries;
    }

    public boolean isRepeat() {
        return this.repeat;
    }
}
