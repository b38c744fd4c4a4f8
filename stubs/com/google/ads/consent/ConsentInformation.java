// Stand-in for the Consent SDK's ConsentInformation: keeps the consent status in
// SharedPreferences; there is no consent server, so updates answer the stored status.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ConsentInformation {

    static final String PREFS_NAME = "consent_information";
    static final String KEY_STATUS = "consent_status";

    private final Context context;

    private ConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** State lives in SharedPreferences, so a fresh object per call sees the same status. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored consent status, UNKNOWN when none was stored. */
    public ConsentStatus getConsentStatus() {
        String stored = prefs().getString(KEY_STATUS, null);
        if (stored == null) {
            return ConsentStatus.UNKNOWN;
        }
        try {
            return ConsentStatus.valueOf(stored);
        } catch (IllegalArgumentException e) {
            return ConsentStatus.UNKNOWN;
        }
    }

    public void setConsentStatus(ConsentStatus status) {
        ConsentStatus value = status != null ? status : ConsentStatus.UNKNOWN;
        prefs().edit().putString(KEY_STATUS, value.name()).apply();
    }

    /** Where the request comes from; no server can tell the region. */
    public ConsentData loadConsentData() {
        return new ConsentData();
    }

    /** Whether this is a test device: none are registered. */
    public boolean isTestDevice() {
        return false;
    }

    /** This device's hashed id: MD5 hex of ANDROID_ID, or "emulator" when there is none. */
    public String getHashedDeviceId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            return "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(androidId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte part : digest) {
                hex.append(String.format("%02X", part & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "emulator";
        }
    }

    /** What loadConsentData() answers. */
    public static class ConsentData {

        /** Whether the request is in the EEA or its location is unknown: always unknown. */
        public boolean isRequestLocationInEeaOrUnknown() {
            return true;
        }
    }

    /** Consent info request; with no server it answers the stored status on the main thread. */
    public static class ConsentInfoUpdateTask {
        private final ConsentInformation info;
        private final ConsentInfoUpdateListener listener;

        /** url and publisherIds are accepted for the caller's sake; nothing is requested. */
        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.info = info;
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConsentInfoUpdated(info.getConsentStatus());
                    }
                }
            });
        }
    }
}
