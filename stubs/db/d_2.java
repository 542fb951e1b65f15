// Stand-in for the barcode detector: a vision detector over one model resource.
package db;

import java.util.concurrent.Executor;

import vision.base.MobileVisionBase;

public final class d_2 extends MobileVisionBase implements za.a_2 {
    public d_2(za.b_2 options, g_2 resource, Executor executor, k8.dh logger) {
        super(resource, executor);
    }
}
