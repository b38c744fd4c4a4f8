/*
 * Drives start-up rather than asserting anything. It launches the launch intent's activity, then
 * advances the main looper in 50 ms steps. Each start aimed at this package is handed to a new
 * controller, while the previous activity is paused and stopped, and destroyed if it is finishing.
 * When three seconds pass with no new start, the last activity's window is drawn to a PNG.
 */
package com.alpha.mods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Runs the app in its host, Robolectric (mvn test -Pstart): the application and its providers
 * (TestMyApp), then the manifest's launcher activity and, as the system would, each activity the app
 * starts, until it settles; prints the activity on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<?> current = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The deadline is pushed back at 345 on each new activity, so a chain of screens still
        // gets three quiet seconds at the end.
        long settledAt = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < settledAt) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Starts with no component or for another package, such as a browser link, are dropped
            // rather than followed.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                ActivityController<?> previous = current;
                // Pausing before the new launch and stopping after it keeps the system's order; an
                // activity that is not finishing stays stopped, like a back-stack entry.
                previous.pause();
                current = launch(next);
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
                settledAt = System.currentTimeMillis() + 3000;
            }
            // A real sleep gives background threads time, since idleFor advances only the
            // simulated clock.
            Thread.sleep(50);
        }
        Activity activity = current.get();
        System.out.println("On screen: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static ActivityController<?> launch(Intent intent) throws Exception {
        // Throws ClassCastException if the named class is not an Activity; setup takes it through
        // create, start and resume with the intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }
}
