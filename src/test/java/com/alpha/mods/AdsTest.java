/*
 * Robolectric checks for the ad code: the cached interstitial in AdManager, the app-open ad's age
 * window, and its failure paths around the splash screen. The last test covers the lifecycle
 * adapter that forwards ON_START to AppOpenManager. AdManager's ad is held in a static field, so
 * the tests set it explicitly rather than rely on a fresh state.
 */
package com.alpha.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import app.ads.AdManager;

import com.alpha.mods.utilities.AppOpenManager;
import com.alpha.mods.utilities.AppOpenManager_LifecycleAdapter;
import com.alpha.mods.utilities.MyApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void shownInterstitialIsClearedAndTheNextLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared first, since the static field can still hold an ad from another test.
        AdManager.interstitialAd = null;
        // Set before each load that should succeed; it is set again at 221 because showing the ad
        // is expected to start a new load.
        InterstitialAd.fillNextLoad = true;
        AdManager.loadAd(activity);
        Host.idle();
        InterstitialAd first = AdManager.interstitialAd;
        assertNotNull(first);

        InterstitialAd.fillNextLoad = true;
        AdManager.getInstance().showAd(activity);
        Host.idle();
        assertNotNull(AdManager.interstitialAd);
        // A different non-null instance shows that the shown ad was dropped and replaced by a
        // fresh load.
        assertNotSame(first, AdManager.interstitialAd);
    }

    @Test
    public void appOpenAdIsUsedForFourHours() {
        AppOpenManager manager = new AppOpenManager((MyApp) RuntimeEnvironment.getApplication());
        assertFalse(manager.isAdAvailable());
        manager.appOpenAd = new AppOpenAd("unit");
        // 14400000 ms is four hours; one minute short of that leaves the ad 3 h 59 min old and
        // still available.
        manager.loadTime = System.currentTimeMillis() - 14400000L + 60000;
        assertTrue(manager.isAdAvailable());
        // Two more minutes make it 4 h 1 min old, past the window, so it is no longer available.
        manager.loadTime -= 120000;
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void loadFailureOffTheSplashKeepsTheScreen() {
        // The manager is created before the activities so it follows their lifecycle; once the
        // splash is destroyed, main is its current activity.
        AppOpenManager manager = new AppOpenManager((MyApp) RuntimeEnvironment.getApplication());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        splash.pause().stop().destroy();
        assertSame(main, manager.currentActivity);
        // No fill flag is set, so the load fails; with main current, that failure must not finish
        // the screen.
        manager.fetchAd();
        Host.idle();
        assertFalse(main.isFinishing());
    }

    @Test
    public void appOpenAdThatFailsToShowOnSplashOpensHome() {
        AppOpenManager manager = new AppOpenManager((MyApp) RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // The overrides keep the callback and report a show failure as soon as show is called, so
        // the failure path runs synchronously.
        manager.appOpenAd = new AppOpenAd("unit") {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show"));
            }
        };
        // A load time of now makes the ad fresh, so showAdIfAvailable gets as far as show.
        manager.loadTime = System.currentTimeMillis();
        // The splash is named by string, and on the failure the manager is expected to open
        // MainActivity, finish the current activity and drop the ad.
        manager.showAdIfAvailable("SplashActivity");
        assertNotNull(Host.started(MainActivity.class.getName()));
        assertTrue(splash.isFinishing());
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void lifecycleAdapterCallsOnStartOncePerLogger() {
        AppOpenManager_LifecycleAdapter adapter =
                new AppOpenManager_LifecycleAdapter(new AppOpenManager((MyApp) RuntimeEnvironment.getApplication()));
        MethodCallsLogger logger = new MethodCallsLogger();
        // The same logger twice: the lifecycle library's MethodCallsLogger approves each method
        // once per logger, so the second call is skipped and the count is 1.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertEquals(1, onStartCalls());
        // With onAny true the ON_START method is not called, and ON_STOP never reaches onStart, so
        // the count stays 1.
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, new MethodCallsLogger());
        adapter.callMethods(null, Lifecycle.Event.ON_STOP, false, new MethodCallsLogger());
        assertEquals(1, onStartCalls());
        // A new logger approves the call again (2), and a null logger skips the check altogether
        // (3).
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertEquals(3, onStartCalls());
    }

    /**
     * Counts the "onStart" lines logged under the AppOpenManager tag.
     */
    private static long onStartCalls() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals("onStart")).count();
    }
}
