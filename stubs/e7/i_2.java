// Stand-in for the transport runtime's stored event: its row id, transport, time and payload.
package e7;

public final class i_2 {
    public final long a;
    public final String b;
    public final long c;
    public final byte[] d;

    public i_2(long id, String transportName, long timestampMs, byte[] payload) {
        this.a = id;
        this.b = transportName;
        this.c = timestampMs;
        this.d = payload;
    }
}
