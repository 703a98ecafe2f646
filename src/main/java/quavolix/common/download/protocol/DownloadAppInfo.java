/*
 * Holds the app id, uid, udid and qua. All four are set once in the constructor and are only read
 * afterwards.
 */
package quavolix.common.download.protocol;

/**
 * The app's identity that a downloader reports with every task.
 */
public class DownloadAppInfo {
    private final int appId;
    private final String uid;
    private final String udid;
    private final String qua;

    public DownloadAppInfo(int appId, String uid, String udid, String qua) {
        this.appId = appId;
        this.uid = uid;
        this.udid = udid;
        this.qua = qua;
    }

    public int getAppId() {
        return appId;
    }

    public String getUid() {
        return uid;
    }

    public String getUdid() {
        return udid;
    }

    public String getQua() {
        return qua;
    }
}
