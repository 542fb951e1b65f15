// Stand-in for the transport runtime's uploader: the metrics store it reports from.
package k7;

import app.eventstore.EventMetricsStore;

public final class h_2 {
    public final EventMetricsStore i;

    public h_2(EventMetricsStore store) {
        this.i = store;
    }
}
