package com.alpha.mods.utilities;

import a.e.b.c.a.o;
import a.e.b.c.a.z.b_2;
import a.e.b.c.a.z.c_2;

import android.app.Application;
import android.content.Context;

import com.alpha.mods.dragons.advanced.R;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApp extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set first, because SplashActivity's static fields read appContext.
        MyApp.appContext = this;
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(
                getApplicationContext().getResources().getString(R.string.api_key)).build();

        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        // The initialization callback does nothing, so nothing waits for it to complete.
        o.j(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
                // Initialization Complete
            }
        });
        // The manager is not stored here; it stays reachable through the lifecycle callbacks it
        // registers.
        new AppOpenManager(this);
    }
}
