// Stand-in for the Consent SDK's ConsentForm: a plain AlertDialog offering the enabled
// ad options; the choice is stored in ConsentInformation.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * An AlertDialog stands in for the library's web form. Here show() needs no prior load(), while
 * the library reports an error for a form that is not yet loaded. Closing always reports
 * userPrefersAdFree as false.
 */
public class ConsentForm {

    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final boolean personalized;
    private final boolean nonPersonalized;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.privacyUrl = builder.privacyUrl;
        this.listener = builder.listener;
        this.personalized = builder.personalized;
        this.nonPersonalized = builder.nonPersonalized;
    }

    /** Answers listener.onConsentFormLoaded() or onConsentFormError(error) on the main thread. */
    public void load() {
        final String error;
        if (privacyUrl == null) {
            error = "No privacy policy URL was given.";
        } else if (!personalized && !nonPersonalized) {
            error = "Enable at least one of the personalized and non-personalized ad options.";
        } else {
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onConsentFormError(error);
                } else {
                    listener.onConsentFormLoaded();
                }
            }
        });
    }

    /** Shows the form as a non-cancelable dialog with one button per enabled option. */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Consent")
                .setMessage("Choose how ads are shown. Privacy policy: " + privacyUrl)
                .setCancelable(false);
        if (personalized) {
            builder.setPositiveButton("Personalized ads", choice(ConsentStatus.PERSONALIZED));
        }
        if (nonPersonalized) {
            builder.setNegativeButton("Non-personalized ads",
                    choice(ConsentStatus.NON_PERSONALIZED));
        }
        builder.create().show();
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    private DialogInterface.OnClickListener choice(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                ConsentInformation.getInstance(context).setConsentStatus(status);
                if (listener != null) {
                    listener.onConsentFormClosed(status, false);
                }
            }
        };
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            this.personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            this.nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
