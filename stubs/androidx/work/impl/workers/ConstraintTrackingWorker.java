// Stand-in for WorkManager's ConstraintTrackingWorker: only the lock, the "constraints
// unmet" flag, the retry call and the result future read by c.v.r.q.a_2.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {

    /** The result setFutureRetry() stores. */
    public static final String RETRY = "retry";

    /** Lock guarding mAreConstraintsUnmet and the choice made from it. */
    public final Object mLock = new Object();
    /** Set when the constraints are no longer met. */
    public volatile boolean mAreConstraintsUnmet;
    /** The worker's result. */
    public final SettableFuture mFuture = new SettableFuture();

    public ConstraintTrackingWorker() {
    }

    /** Marks the result as retry. */
    public void setFutureRetry() {
        // Stores the RETRY string; WorkManager stores Result.retry() instead.
        mFuture.set(RETRY);
    }
}
