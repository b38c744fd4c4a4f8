package c.v.r.p.m;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * Holds a serial background executor and an executor that runs tasks on the main thread.
 */
public class b_2 implements a_2 {
    public final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    public final Executor mBackgroundExecutor;
    // Runs tasks on the main thread
    public final Executor mMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posting to a main-looper handler means each task runs later on the UI thread, never
            // inline on the caller's thread.
            mMainThreadHandler.post(command);
        }
    };

    public b_2(Executor backgroundExecutor) {
        this.mBackgroundExecutor = new SerialExecutor(backgroundExecutor);
    }
}
