/*
 * Holds one fixed timestamp as a long.
 */
package timing;

public final class Clock {
    public final long timestamp;

    public Clock(long timestamp) {
        this.timestamp = timestamp;
    }
}
