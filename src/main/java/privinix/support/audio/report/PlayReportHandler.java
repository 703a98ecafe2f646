package privinix.support.audio.report;

/**
 * Takes the player's reports, e.g. to hand them to the app's analytics.
 */
public interface PlayReportHandler {
    void onReport(PlayReport report);
}
