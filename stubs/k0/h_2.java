// Stand-in for a library's runnable; kind 27 releases one user of a model resource and completes the source.
package k0;

import db.g_2;

import r8.i_2;

public final class h_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final Object source;

    public h_2(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public void run() {
        if (kind == 27) {
            g_2 resource = (g_2) target;
            if (resource.b.decrementAndGet() == 0) {
                resource.release();
            }
            ((i_2) source).a.setResult(null);
        }
    }
}
