package app.health;

/**
 * Why events were dropped instead of sent; stored by ordinal.
 */
public enum PayloadStatus {
    MESSAGE_TOO_OLD,
    INVALID_PAYLOD
}
