/*
 * Sets up app-wide services when the process starts: it stores the application as a static
 * context, activates metrics with the resource API key, initializes mobile ads and creates the app
 * open ad manager.
 */
package com.alpha.mods.utilities;

import android.app.Application;
import android.content.Context;

import com.alpha.mods.dragons.advanced.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApp extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that classes reading appContext during static initialization, such as
        // SplashActivity, find it non-null.
        MyApp.appContext = this;
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(
                getApplicationContext().getResources().getString(R.string.api_key)).build();

        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization Complete
            }
        });
        // The instance is not stored here; its constructor registers it for activity and process
        // lifecycle callbacks, and those registrations keep it reachable.
        new AppOpenManager(this);
    }
}
