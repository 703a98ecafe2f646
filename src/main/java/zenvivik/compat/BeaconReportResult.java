package zenvivik.compat;

/**
 * Whether an analytics event was taken.
 */
public final class BeaconReportResult {
    private final boolean success;

    public BeaconReportResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
