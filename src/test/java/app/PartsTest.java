/*
 * Unit checks for small parts of the app, run under Robolectric with each test independent. They
 * cover parcel round trips of the model classes, the HTTP fetch helper against a local server, the
 * string and error helpers, and the star button's alpha switch. The last test covers the work
 * executors and the future of the constraint-tracking worker. The tests share only the Robolectric
 * application and its log.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.loader.HttpHandler;
import app.model.AppInfo;
import app.model.LabeledValue;
import app.ui.star.StarButton;
import app.util.StringUtils;

import com.alpha.mods.dragons.advanced.R;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void modelsSurviveAParcel() {
        AppInfo app = new AppInfo();
        app.id = "a.one";
        app.name = "One";
        app.icon = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // Both objects go into one parcel back to back, so after rewinding they must be read in
        // the same order; reading the LabeledValue first would consume the AppInfo bytes.
        Parcel parcel = Parcel.obtain();
        app.writeToParcel(parcel, 0);
        new LabeledValue(7, "dragon_ice").writeToParcel(parcel, 0);
        // Rewinds to the start, since writing left the position past the data and reads would find
        // nothing.
        parcel.setDataPosition(0);
        AppInfo appBack = AppInfo.CREATOR.createFromParcel(parcel);
        LabeledValue valueBack = LabeledValue.CREATOR.createFromParcel(parcel);
        assertEquals("a.one", appBack.id);
        assertEquals("One", appBack.name);
        // Only the width is compared: a 3 by 2 bitmap should come back 3 pixels wide.
        assertEquals(3, appBack.icon.getWidth());
        assertEquals(7, valueBack.value);
        assertEquals("dragon_ice", valueBack.label);
    }

    @Test
    public void fetchReturnsTheBodyOrNull() throws Exception {
        // Port 0 lets the system pick a free port, which is read back at 110 to build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "first\nsecond".getBytes();
            // Only the path /ok gets 200; every other path gets 404 with the same body, so a null
            // result at 112 shows that the status decides, not the body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://localhost:" + server.getAddress().getPort();
            // Each line comes back ending in a newline, so the served "first\nsecond" is expected
            // as "first\nsecond\n".
            assertEquals("first\nsecond\n", new HttpHandler().fetch(base + "/ok"));
            assertNull(new HttpHandler().fetch(base + "/missing"));
            // A string that is not a URL is expected to give null rather than throw.
            assertNull(new HttpHandler().fetch("no url"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void stringUtilsRules() {
        // The expected "x6y7" leaves out the leading 5: x, 6, y and 7 are joined in order.
        assertEquals("x6y7", StringUtils.formatQuad(5, "x", 6, "y", 7));
        // Likewise the leading 3 is absent and only "-" and 4 are joined.
        assertEquals("-4", StringUtils.formatPair(3, "-", 4));
        HashMap<String, Integer> map = new HashMap<>();
        // Key a is passed twice, and the map is expected to hold 3 for it.
        StringUtils.putAllEntries(1, map, "a", 2, "b", 3, "a", 4, "c");
        assertEquals(Integer.valueOf(3), map.get("a"));
        // Integer.MAX_VALUE + 1 wraps around in int arithmetic to MIN_VALUE; the test expects this
        // wrapped result and no exception or widening.
        assertEquals(Integer.MIN_VALUE, StringUtils.sumOfFour(Integer.MAX_VALUE, 1, 0, 0));
        // A message is passed in, yet the returned exception is expected to have a null message.
        assertNull(StringUtils.remoteException("lookup failed", new IllegalStateException()).getMessage());

        IObjectWrapper.Stub wrapper = new IObjectWrapper.Stub() { };
        Parcel parcel = Parcel.obtain();
        // Within one process, reading back a strong binder gives the same object, which is why
        // assertSame holds.
        parcel.writeStrongBinder(wrapper);
        parcel.setDataPosition(0);
        assertSame(wrapper, StringUtils.readBinder(parcel));

        IllegalStateException failure = new IllegalStateException("report me");
        StringUtils.reportError(failure, RuntimeEnvironment.getApplication());
        // Matched by identity, so the logged entry must carry this exact throwable.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable == failure));
    }

    @Test
    public void starButtonShowsOrHidesItsFullStar() {
        StarButton button = new StarButton(RuntimeEnvironment.getApplication());
        // The image is found on the button itself, so the button must already hold its layout and
        // drawable after construction.
        AppCompatImageView star = button.findViewById(R.id.fullStarImage);
        assertTrue(star.getDrawable() != null);
        // The setter returns the button for chaining; false makes the star fully transparent, and
        // true at 147 makes it opaque.
        assertSame(button, button.setFullStarShown(false));
        assertEquals(0f, star.getAlpha(), 0f);
        button.setFullStarShown(true);
        assertEquals(1f, star.getAlpha(), 0f);
    }

    @Test
    public void workExecutorsAndConstraintCheck() throws Exception {
        List<String> ran = new ArrayList<>();
        // Runnable::run runs each task on the calling thread, so the list can be checked straight
        // away without waiting.
        c.v.r.p.m.b_2 executors = new c.v.r.p.m.b_2(Runnable::run);
        executors.mBackgroundExecutor.execute(() -> {
            // The expected order "first" then "nested" means a task submitted from inside a
            // running one waits until that one ends, not run inline.
            executors.mBackgroundExecutor.execute(() -> ran.add("nested"));
            ran.add("first");
        });
        // Records whether the task ran on the main looper; it is posted there, so it is absent at
        // 160 and appears only after 161 idles the looper.
        executors.mMainThreadExecutor.execute(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        assertEquals(List.of("first", "nested"), ran);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("first", "nested", "main"), ran);

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.mAreConstraintsUnmet = true;
        // With constraints flagged unmet, the worker's own future is expected to hold RETRY once
        // run.
        new c.v.r.q.a_2(unmet, new SettableFuture()).run();
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.mFuture.get());
        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        SettableFuture inner = new SettableFuture();
        // With constraints met, the worker's future stays pending until the inner future is set at
        // 171, then carries that same value.
        new c.v.r.q.a_2(met, inner).run();
        inner.set("done");
        assertEquals("done", met.mFuture.get());
    }
}
