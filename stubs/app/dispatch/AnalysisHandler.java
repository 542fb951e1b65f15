// Stand-in for the camera library's analysis dispatcher: the analyzer each frame goes to and its executor.
package app.dispatch;

import java.util.concurrent.Executor;

public final class AnalysisHandler {
    public final Object lock = new Object();
    public g0_2 analyzer;
    public Executor executor;
}
