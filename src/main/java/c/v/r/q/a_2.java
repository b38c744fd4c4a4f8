package c.v.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a_2 implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture completer) {
        this.worker = worker;
        this.innerFuture = completer;
    }

    @Override
    public void run() {
        // Holding the worker's lock makes the check of the flag and the action it picks one atomic
        // step with respect to other code that takes that lock.
        synchronized (worker.mLock) {
            // When the constraints are unmet, the result is retry and the inner future is not
            // followed.
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(innerFuture);
            }
        }
    }
}
