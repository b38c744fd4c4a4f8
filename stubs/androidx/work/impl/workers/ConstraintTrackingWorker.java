// Stand-in for WorkManager's ConstraintTrackingWorker: only the lock, the "constraints
// unmet" flag, the retry call and the result future read by c.v.r.q.a_2.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {

    /** The result b() stores. */
    public static final String RETRY = "retry";

    /** Lock guarding g and the choice made from it. */
    public final Object f = new Object();
    /** Set when the constraints are no longer met. */
    public volatile boolean g;
    /** The worker's result. */
    public final WorkFuture h_3 = new WorkFuture();

    public ConstraintTrackingWorker() {
    }

    /** Marks the result as retry. */
    public void b() {
        h_3.set(RETRY);
    }
}
