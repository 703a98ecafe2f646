package quavolix.common.download.io;

/**
 * One chunk of downloaded bytes on its way through the interceptors to the writer.
 */
public class DownloadStream {
    public byte[] data;
    public int length;
}
