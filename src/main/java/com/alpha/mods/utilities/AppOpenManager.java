package com.alpha.mods.utilities;

import a.e.b.c.e.a.ft2;
import a.e.b.c.e.a.i1;
import a.e.b.c.e.a.j1;
import a.e.b.c.e.a.kt2;
import a.e.b.c.e.a.mt2;
import a.e.b.c.e.a.ps2;
import a.e.b.c.e.a.qs2;
import a.e.b.c.e.a.t;
import a.e.b.c.e.a.wm2;
import a.e.b.c.e.a.xs2;
import a.e.b.c.e.a.yc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alpha.mods.MainActivity;
import com.alpha.mods.dragons.advanced.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Date;

/** Initializes, loads and shows app open ads as activities change state. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * This is static, so the state is shared by every instance.
     */
    public static boolean showingAd = false;

    public Activity currentActivity;

    public static String adUnitId;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApp app;
    public long loadTime = 0;

    public AppOpenManager(MyApp app) {
        // The unit id is static and is overwritten by each new manager.
        adUnitId = app.getResources().getString(R.string.open_ad_unit);
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        // Registration comes last, after the fields it relies on are set.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        Log.e("AppOpenManager", "fetch_ad");
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            // A loaded, unexpired ad is kept instead of being replaced.
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // If loading fails while the splash screen is current, the app moves on to
                        // MainActivity so the splash does not wait for an ad.
                        if (currentActivity.getLocalClassName().contains("SplashActivity")) {
                            currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));
                            currentActivity.finish();
                        }
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        // An ad that loads while the splash screen is current is shown straight
                        // away. Otherwise it waits for the next foreground start.
                        if (currentActivity.getLocalClassName().contains("SplashActivity")) {
                            showAdIfAvailable("SplashActivity");
                        }

                    }
                };
        // Build the request and start loading the app open ad.
        i1 requestBuilder = new i1();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j1 request = new j1(requestBuilder);
        MyApp context = this.app;
        String unitId = AppOpenManager.adUnitId;
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        // Both the context and the unit id must be non-null before the loader is built.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(unitId, "adUnitId cannot be null.");
        yc adapterCreator = new yc();
        ps2 requestFactory = ps2.a_5;
        try {
            qs2 adSize = qs2.b();
            kt2 clientApi = mt2.j.b;
            t adLoader = new ft2(clientApi, context, adSize, unitId, adapterCreator).d(context, false);
            xs2 orientation = new xs2(1);
            // When the loader is null, no request is sent and no callback ever fires.
            if (adLoader != null) {
                adLoader.W0(orientation);
                adLoader.E2(new wm2(callback, unitId));
                adLoader.u(requestFactory.a(context, request));
            }
        } catch (RemoteException remoteException) {
            a.e.b.c.a.y.a_2.N2("#007 Could not call remote method.", remoteException);
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // A loaded ad is only used within four hours.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;

    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable(final String source) {
        // Only show ad if there is not already an App Open Ad currently showing
        // and an ad is available.
        if (!showingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            if (source.equals("SplashActivity")){
                                Log.e("AppOpenManager",currentActivity.getLocalClassName());
                                currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));
                                currentActivity.finish();
                            }
                            // The ad is cleared before fetching, so fetchAd does not return early
                            // on the used ad.
                            appOpenAd = null;
                            showingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that fails to show is handled as a dismissed one.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            showingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            // At this point the shown ad is still set and fresh, so this call returns at once. The
            // real refetch happens on dismissal.
            fetchAd();

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only destroying the current activity clears the reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The source "none" never triggers navigation after dismissal.
        showAdIfAvailable("none");
        Log.d("AppOpenManager", "onStart");

    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

}
