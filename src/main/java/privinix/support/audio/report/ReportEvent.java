package privinix.support.audio.report;

/**
 * The player events a PlayReport is made for; the name is what is reported.
 */
public enum ReportEvent {
    player_first_decode,
    player_status
}
