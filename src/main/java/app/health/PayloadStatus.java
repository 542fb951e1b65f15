/*
 * Lists the two drop reasons a count can be recorded under.
 */
package app.health;

// Why events were dropped; the log_event_dropped table stores the ordinal as the reason.
public enum PayloadStatus {
    INVALID_PAYLOD,
    MESSAGE_TOO_OLD
}
