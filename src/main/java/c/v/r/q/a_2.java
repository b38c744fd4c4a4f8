package c.v.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a_2 implements Runnable {
    public final ConstraintTrackingWorker b;
    public final ListenableFuture a;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture completer) {
        this.b = worker;
        this.a = completer;
    }

    @Override
    public void run() {
        // Holding b.f makes the check of b.g and the action it picks one atomic step with respect
        // to other code that locks b.f.
        synchronized (b.f) {
            // When b.g is set, b.b() runs and the completer is not handed to b.h_3.
            if (b.g) {
                b.b();
            } else {
                b.h_3.m(a);
            }
        }
    }
}
