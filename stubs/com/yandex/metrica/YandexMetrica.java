// Stand-in for the AppMetrica SDK's entry point: no analytics server here, so activation and
// activity tracking are only logged.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YandexMetrica {

    private static final String TAG = "AppMetrica";

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "Activated (no analytics server in this build); key set: "
                + (config.getApiKey() != null));
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "Activity auto-tracking enabled (nothing is sent in this build)");
    }
}
