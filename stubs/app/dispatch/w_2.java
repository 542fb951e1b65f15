// Stand-in for the scanner library's task listeners: kind 8 passes a result to its callback, kind 9 logs a failure and calls the error callback.
package app.dispatch;

import android.util.Log;

public final class w_2 implements r8.e_2, r8.d_2 {
    private final int kind;
    private final Object target;

    public w_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void d(Object result) {
        ((c1.h0_2) target).h(result);
    }

    @Override
    public void e(Exception e) {
        String message = e.getMessage();
        if (message != null) {
            Log.e("OSBARCMLKitHelper", message);
        }
        ((ec.d_2) target).a();
    }
}
