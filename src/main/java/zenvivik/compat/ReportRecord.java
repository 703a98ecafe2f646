package zenvivik.compat;

/**
 * An analytics event as it is stored until sent: its time, app key, row id and encoded bytes.
 */
public final class ReportRecord {
    public long cid;
    public long eventTime;
    public String appKey;
    public byte[] data;
    public int length;
}
