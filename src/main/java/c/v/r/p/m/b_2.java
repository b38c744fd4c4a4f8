package c.v.r.p.m;

import android.os.Handler;
import android.os.Looper;

import c.v.r.p.h;

import java.util.concurrent.Executor;

/**
 * Holds a background executor wrapped by h and an executor that runs tasks on the main thread.
 */
public class b_2 implements a_2 {
    public final Handler b = new Handler(Looper.getMainLooper());
    public final Executor a;
    // Runs tasks on the main thread
    public final Executor c = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posting to a main-looper handler means each task runs later on the UI thread, never
            // inline on the caller's thread.
            b.post(command);
        }
    };

    public b_2(Executor backgroundExecutor) {
        this.a = new h(backgroundExecutor);
    }
}
