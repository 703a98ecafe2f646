package privinix.support.audio.report;

/**
 * Named moments of a playback a report is stamped with.
 */
public enum ReportTime {
}
