/*
 * Looks up one DownloadService implementation, on first use, through the Services registry and
 * keeps it in a static field. The registry key comes from the default downloader type's implName.
 * Requests are created through that shared instance.
 */
package quavolix.common.download.protocol;

import com.tencent.news.qnrouter.service.Services;

public class DownloaderMgr {
    public static enum DownloaderType {

        /**
         * Its implName is the key passed to Services.get.
         */
        TYPE_UNIFY_DOWNLOADER("unify_impl_");  // 默认下载器
        private final String implName;

        DownloaderType(String implName) {
            this.implName = implName;
        }

        public String getImplName() {
            return implName;
        }
    }


    /**
     * 默认下载器类型
     */
    private static DownloaderType defaultType = DownloaderType.TYPE_UNIFY_DOWNLOADER;

    /**
     * 下载器实例
     */
    private static volatile DownloadService instance;

    private DownloaderMgr() {
    }

    /**
     * 创建资源下载请求
     *
     * @param url 待下载资源的URL
     * @param dir 资源保存目录
     * @return 返回下载请求对象，用于管理下载任务
     */
    public static IDownloadRequest createRequest(String url, String dir) {
        // Goes through getDownloader, so the first request triggers the registry lookup.
        IDownloadRequest request = getDownloader().newRequest(url, dir);

        return request;
    }


    /**
     * 获取下载器实例
     *
     * @return 返回下载器实例
     */
    public static DownloadService getDownloader() {
        // Double-checked locking: the volatile field publishes the reference to other threads, and
        // the class lock lets only one thread run the lookup. If the lookup yields null, the field
        // stays null, the next call looks up again, and createRequest throws NullPointerException.
        if (instance == null) {
            synchronized (DownloaderMgr.class) {
                if (instance == null) {
                    instance = Services.get(
                            DownloadService.class,
                            defaultType.getImplName()
                    );
                }
            }
        }
        return instance;
    }

}
