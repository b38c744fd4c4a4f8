/*
 * Drives FourActivity end to end, with non-personalized consent and an earlier completion stored.
 * It expects the activity to copy the bundled mod file to external storage, request a banner once,
 * show full progress and toast. Its two buttons should route to InstallActivity and MainActivity.
 */
package com.alpha.mods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;
import android.view.View;

import com.alpha.mods.dragons.advanced.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class FourTest {

    @Test
    public void copiesModsThenOffersNavigation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // An earlier completion, so this one toasts.
        app.getSharedPreferences("session", 0).edit().putBoolean("session", true).commit();
        FourActivity four = Robolectric.buildActivity(FourActivity.class).setup().get();
        // Consent was set to non-personalized at 400, so the AdMob extras of the ad request are
        // expected to carry npa as "1".
        assertEquals("1", four.adView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // Compares the asset byte for byte with its copy under the external Download/mods folder.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/mods/dragons.mod")),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "Download/mods/dragons.mod").toPath()));

        // The home button appears only once the copy finishes, so the checks below wait for it.
        Host.await(() -> four.homeButton.getVisibility() == View.VISIBLE);
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        // The finished text is the format string filled with 100 and "%".
        assertEquals(app.getString(R.string.text_operation, 100, "%"), four.progressText.getText().toString());
        assertEquals(View.VISIBLE, four.hiddenText.getVisibility());
        assertEquals(app.getString(R.string.downloaded), ShadowToast.getTextOfLatestToast());
        four.fourButton.performClick();
        assertNotNull(Host.started(InstallActivity.class.getName()));
        // Host.started used up the earlier intents, so only the home click's start can match here.
        four.homeButton.performClick();
        assertNotNull(Host.started(MainActivity.class.getName()));
    }
}
