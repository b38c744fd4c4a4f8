/*
 * Exercises InstallActivity in three areas: its rating dialog, the recommended-app list fetched
 * from link_recommended_app, and a two-round progress dialog leading to FourActivity. Tests that
 * need the list start a local HttpServer on the port named in that link. The server is kept in a
 * field and stopped after each test, since the next test binds the same port. Storage permission
 * is granted or withheld per test, which decides between opening the dialog and requesting
 * permission.
 */
package com.alpha.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.loader.AppListLoader;
import app.ui.download.ProgressDialogFragment;

import com.alpha.mods.dragons.advanced.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstallTest {
    /**
     * Prefix of the store page URLs; Host.started matches intents that have no component by their
     * data string, so a store open is found as prefix plus id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A stop delay of 0 frees the fixed port at once for the next test.
            server.stop(0);
        }
    }

    @Test
    public void ratingFourStarsOpensStorePageOnce() {
        InstallActivity install = Robolectric.buildActivity(InstallActivity.class).setup().get();
        // With no rating stored, the dialog is expected on the first InstallActivity.
        a.a.a.a_2 rating = ratingDialog(install);
        assertEquals(app.getString(R.string.rate_this_app), rating.title.getText().toString());
        rating.ratingBar.setRating(4);
        // Four stars should set the note to very_good.
        assertEquals(app.getString(R.string.very_good), rating.note.getText().toString());
        ((AlertDialog) rating.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button is expected to open the store page for the app's own package and
        // save a true flag under RATE_PREFERENCES.
        assertEquals(Intent.ACTION_VIEW, Host.started(STORE + "com.alpha.mods.dragons.advanced").getAction());
        assertTrue(app.getSharedPreferences("RATE_PREFERENCES", 0).getBoolean("RATE_PREFERENCES", false));

        // With that flag now set, a new InstallActivity shows no rating dialog.
        assertNull(ratingDialog(Robolectric.buildActivity(InstallActivity.class).setup().get()));
    }

    @Test
    public void ratingTwoStarsIsRecordedWithoutStorePage() {
        a.a.a.a_2 rating = ratingDialog(Robolectric.buildActivity(InstallActivity.class).setup().get());
        rating.ratingBar.setRating(2);
        ((AlertDialog) rating.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two stars are saved like four, but no store page opens.
        assertNull(Host.started(STORE + "com.alpha.mods.dragons.advanced"));
        assertTrue(app.getSharedPreferences("RATE_PREFERENCES", 0).getBoolean("RATE_PREFERENCES", false));
    }

    @Test
    public void recommendedAppsListedUpToABrokenEntry() throws Exception {
        // The third entry has only an id; the list is expected to stop there, so only One and Two
        // appear and After never does.
        serve(200, "{\"apps\":[" + entry("a.one", "One") + "," + entry("a.two", "Two") + ",{\"id\":\"a.broken\"},"
                + entry("a.after", "After") + "]}");
        InstallActivity install = Robolectric.buildActivity(InstallActivity.class).setup().get();
        // Icons load in the background, so the test waits for both rows and the second row's icon.
        Host.await(() -> install.recommendedList.getVisibility() == View.VISIBLE
                && install.recommendedList.getChildCount() == 2
                && ((ImageView) install.recommendedList.getChildAt(1).findViewById(R.id.imgItem)).getDrawable() != null);
        assertEquals("Two", ((TextView) install.recommendedList.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        // A row click opens the store page for that row's id.
        install.recommendedList.performItemClick(install.recommendedList.getChildAt(0), 0, 0);
        assertNotNull(Host.started(STORE + "a.one"));

        // The progress dialog lists the loaded apps too.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granted write permission lets the click open the progress dialog instead of asking, and
        // the dialog's list holds the same two apps.
        install.nextButton.performClick();
        ProgressDialogFragment progress = progressDialog(install);
        assertEquals(View.VISIBLE, progress.listView.getVisibility());
        assertEquals(2, progress.listView.getAdapter().getCount());
    }

    @Test
    public void failedFetchLeavesListEmpty() throws Exception {
        // Every path answers 500, so the fetch fails.
        serve(500, "down");
        InstallActivity install = Robolectric.buildActivity(InstallActivity.class).setup().get();
        // Tasks run one after another, so this one finishes after the activity's own.
        AppListLoader loader = new AppListLoader(install);
        // The test watches its own loader's status; when it ends, the activity's fetch has ended
        // too.
        loader.execute();
        Host.await(() -> loader.getStatus() == AsyncTask.Status.FINISHED);
        // A failed fetch leaves the apps list empty and the list view hidden.
        assertTrue(install.apps.isEmpty());
        assertEquals(View.GONE, install.recommendedList.getVisibility());
    }

    @Test
    public void progressDialogTwoRoundsThenFourActivity() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        InstallActivity install = Robolectric.buildActivity(InstallActivity.class).setup().get();
        install.nextButton.performClick();
        ProgressDialogFragment progress = progressDialog(install);
        // The dialog cannot be cancelled while running.
        assertFalse(progress.isCancelable());
        assertEquals(app.getString(R.string.download_text1), progress.descText.getText().toString());
        // The first round ends when its next button appears and the status shows 100%.
        Host.await(() -> progress.nextButton.getVisibility() == View.VISIBLE);
        assertEquals("100%", progress.statusText.getText().toString());

        // The second click starts round two with its own text; the dialog then removes itself and
        // the activity's button becomes button_next, which opens FourActivity.
        progress.nextButton.performClick();
        assertEquals(app.getString(R.string.download_text2), progress.descText.getText().toString());
        Host.await(() -> !progress.isAdded());
        assertEquals(app.getString(R.string.button_next), install.nextButton.getText().toString());
        install.nextButton.performClick();
        assertNotNull(Host.started(FourActivity.class.getName()));
    }

    @Test
    public void storagePermissionDeniedOpensNoDialog() {
        // No permission is granted, so the click requests it with request code 1 and adds no
        // dialog.
        InstallActivity install = Robolectric.buildActivity(InstallActivity.class).setup().get();
        install.nextButton.performClick();
        Host.idle();
        assertNull(install.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.class.getName()));
        assertEquals(1, shadowOf(install).getLastRequestedPermission().requestCode);
    }

    @Test
    public void leavingDuringProgressDismissesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<InstallActivity> controller = Robolectric.buildActivity(InstallActivity.class).setup();
        controller.get().nextButton.performClick();
        ProgressDialogFragment progress = progressDialog(controller.get());
        // Pausing and stopping mid-progress should dismiss the dialog, toast on_stop_error and
        // make the next button clickable again.
        controller.pause().stop();
        Host.idle();
        assertFalse(progress.isAdded());
        assertEquals(app.getString(R.string.on_stop_error), ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().nextButton.isClickable());
    }

    /**
     * Idles first so a pending fragment transaction has committed; returns the first fragment of
     * that type, or null when none was added.
     */
    private static a.a.a.a_2 ratingDialog(InstallActivity install) {
        Host.idle();
        for (Fragment fragment : install.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof a.a.a.a_2) {
                return (a.a.a.a_2) fragment;
            }
        }
        return null;
    }

    private static ProgressDialogFragment progressDialog(InstallActivity install) {
        Host.idle();
        // The dialog is looked up by its class name, used as its tag.
        return (ProgressDialogFragment) install.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.class.getName());
    }

    private String entry(String id, String name) {
        // Each entry points its image at the same local server, which answers any .png path with
        // the icon.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"img\":\"http://localhost:" + port() + "/icon.png\"}";
    }

    private int port() {
        try {
            // The port comes from the app's own link; a link without a port gives -1, which the
            // bind at 750 would reject.
            return new URL(app.getString(R.string.link_recommended_app)).getPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves the list at link_recommended_app's path, and an icon, on this machine. */
    private void serve(int status, String list) throws Exception {
        byte[] icon = Files.readAllBytes(Paths.get("src/main/res/drawable/star.png"));
        server = HttpServer.create(new InetSocketAddress("localhost", port()), 0);
        server.createContext("/", exchange -> {
            // Icon and list share one status, so a 500 run fails the icons too.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? icon : list.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
