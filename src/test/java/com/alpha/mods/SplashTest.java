/*
 * Checks where SplashActivity goes after the app-open ad loads or fails. It also checks how the
 * consent form's choice is saved, as both the ConsentInformation status and a default-preference
 * boolean. ConsentListener is also called directly to test its callbacks without the form.
 */
package com.alpha.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.ui.ConsentListener;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void failedAppOpenAdOpensHome() {
        // No fill flag is set, so the app-open load fails and the splash should open MainActivity
        // and finish.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(Host.started(MainActivity.class.getName()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appOpenAdLoadedOnSplashIsShownThenOpensHome() {
        // With a fill the ad is shown first, logged as "Will show ad.", and home still opens
        // afterwards.
        AppOpenAd.fillNextLoad = true;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(Host.started(MainActivity.class.getName()));
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(l -> l.msg.equals("Will show ad.")));
    }

    @Test
    public void consentChoiceIsStored() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idle();
        // No consent is stored yet, so the form is expected as an AlertDialog.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // The negative button gives NON_PERSONALIZED and saves the preference as false.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(splash).getConsentStatus());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).contains("pref consent pers"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("pref consent pers", true));

        // A direct PERSONALIZED close sets the same preference to true.
        new ConsentListener(splash).onConsentFormClosed(ConsentStatus.PERSONALIZED, false);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("pref consent pers", false));
    }

    @Test
    public void consentFormErrorIsLongToast() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A form error shows its message as a long toast.
        new ConsentListener(splash).onConsentFormError("form failed");
        assertEquals("form failed", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void storedConsentSkipsTheForm() {
        // With PERSONALIZED already stored, no form dialog appears.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
