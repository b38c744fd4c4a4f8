/*
 * Drives the install step: on a fresh start it may offer a rating dialog, it lists recommended
 * apps loaded by AppListLoader, and it lets the user go on only once storage permission is
 * granted. Once write permission is granted, the first press of the next button shows a
 * non-cancelable ProgressDialogFragment. That dialog's onDownloadFinished callback sets the rated
 * flag, so a later press opens FourActivity. onStop dismisses the dialog and, if it hadn't
 * finished, re-enables the button and warns the user. The RatingDialogListener callbacks decide
 * whether the store page opens and record in preferences that the rating dialog is not to be
 * offered again.
 */
package com.alpha.mods;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alpha.mods.dragons.advanced.R;
import com.alpha.mods.utilities.ExpandableHeightListView;
import com.stepstone.apprating.listener.RatingDialogListener;

import app.ads.AdCounter;
import app.ads.AdManager;
import app.loader.AppListLoader;
import app.model.AppInfo;
import app.ui.adapter.AdAppAdapter;
import app.ui.download.ProgressDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InstallActivity extends AppCompatActivity implements RatingDialogListener, ProgressDialogFragment.ProgressListener, AppListLoader.OnDataLoaded {

    /**
     * Both storage permissions are requested together, though only the write permission is checked
     * before going on.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public Button nextButton;
    public DialogFragment ratingDialog;
    public ArrayList<AppInfo> apps;
    public ExpandableHeightListView recommendedList;
    /**
     * Set only by onDownloadFinished, so it marks that the progress dialog completed, not that the
     * app was rated; it is instance state and starts false on every new activity.
     */
    public boolean rated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);

        // Only shows an interstitial left pending by another screen; arriving here doesn't
        // increment the counter.
        if (AdCounter.count >= 2) {
            AdManager.getInstance().showAd(this);
            AdCounter.count = 0;
        }

        SharedPreferences ratePreferences = getSharedPreferences("RATE_PREFERENCES", MODE_PRIVATE);

        // Offer the rating dialog on a fresh start until the app has been rated
        if ((savedInstanceState == null) && !ratePreferences.getBoolean("RATE_PREFERENCES", false)) {
            // Create builder for rateDialog
            a.a.a.b_2 builder = new a.a.a.b_2(0, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, 0, 0, 0,
                    null, null, null, 2097151);

            // Each text below follows one pattern: read from resources, passed with a non-empty
            // condition and a message to the same check, then written into the a field of one of
            // the builder's objects, with b set to 0.
            String buttonPositiveText = getResources().getString(R.string.submit);
            a.a.a.i.a_2.a(!TextUtils.isEmpty(buttonPositiveText), "text cannot be empty");
            a.a.a.h positiveButton = builder.c;
            positiveButton.a = buttonPositiveText;
            positiveButton.b = 0;
            String buttonNegativeText = getResources().getString(R.string.cancel);
            a.a.a.i.a_2.a(!TextUtils.isEmpty(buttonNegativeText), "text cannot be empty");
            a.a.a.h negativeButton = builder.d_4;
            negativeButton.a = buttonNegativeText;
            negativeButton.b = 0;
            String buttonNeutralText = getResources().getString(R.string.later);
            a.a.a.i.a_2.a(!TextUtils.isEmpty(buttonNeutralText), "text cannot be empty");
            a.a.a.h neutralButton = builder.e_3;
            neutralButton.a = buttonNeutralText;
            neutralButton.b = 0;

            // Description texts for rating
            List<String> noteDescriptions = Arrays.asList(getResources().getString(R.string.very_bad), getResources().getString(R.string.not_good), getResources().getString(R.string.quite_ok), getResources().getString(R.string.very_good), getResources().getString(R.string.excellent));
            a.a.a.i.a_2.a(!noteDescriptions.isEmpty(), "list cannot be empty");
            // Exactly five descriptions are listed, so both the non-empty condition and the
            // at-most-six condition hold.
            a.a.a.i.a_2.a(noteDescriptions.size() <= 6, "size of the list can be maximally 6");
            builder.s = new ArrayList<>(noteDescriptions);

            //Select default rating
            a.a.a.i.a_2.a(builder.a_5 >= 0, "default rating value should be between 0 and " + builder.a_5);
            builder.b = 0;

            // Set title for dialog
            String buttonRateApp = getResources().getString(R.string.rate_this_app);
            a.a.a.i.a_2.a(!TextUtils.isEmpty(buttonRateApp), "title cannot be empty");
            a.a.a.h titleText = builder.f;
            titleText.a = buttonRateApp;
            titleText.b = 0;

            // Set description for dialog
            String buttonDescription = getResources().getString(R.string.how_rate);
            a.a.a.i.a_2.a(!TextUtils.isEmpty(buttonDescription), "description cannot be empty");
            a.a.a.h descriptionText = builder.g;
            descriptionText.a = buttonDescription;
            descriptionText.b = 0;

            builder.j = true;

            // Set text for comment
            String buttonSentEmail = getResources().getString(R.string.cool_app);
            a.a.a.i.a_2.a(!TextUtils.isEmpty(buttonSentEmail), "comment cannot be empty");
            a.a.a.h commentText = builder.h;
            commentText.a = buttonSentEmail;
            commentText.b = 0;

            // Dialog colors
            builder.k = R.color.colorAccent;
            builder.l = R.color.colorPrimary;
            builder.m = R.color.colorPrimary;
            builder.n = R.color.colorPrimary;

            // Set hint for comment box
            String buttonHint = getResources().getString(R.string.comment_here);
            a.a.a.i.a_2.a(!TextUtils.isEmpty(buttonHint), "hint cannot be empty");
            a.a.a.h hintText = builder.i;
            hintText.a = buttonHint;
            hintText.b = 0;
            builder.o = R.color.colorPrimary;

            builder.p = R.color.colorPrimary;
            builder.q = R.color.colorPrimaryDark;
            builder.r = R.style.MyDialogFadeAnimation;

            // The chained assignment stores the same Boolean.FALSE in both u and t.
            builder.u = builder.t = Boolean.FALSE;

            // Showing dialog from builder config
            a.a.a.a_2 dialog = new a.a.a.a_2();
            Bundle dialogArguments = new Bundle();
            // The whole configured builder goes to the dialog serialized in its arguments under
            // the key data.
            dialogArguments.putSerializable("data", builder);
            dialog.setArguments(dialogArguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialog.show(fragmentManager, "");
        }

        recommendedList = findViewById(R.id.listRecommendedApp);

        apps = new ArrayList<>();
        recommendedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each recommended entry opens a store page built from that entry's id; position
                // indexes apps, which onDataLoaded fills in place.
                Intent browseIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(position).id));
                startActivity(browseIntent);
            }
        });

        // The loader receives this activity, which implements its OnDataLoaded callback.
        AppListLoader loader = new AppListLoader(this);
        loader.execute();
        nextButton = findViewById(R.id.btn_three);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestPermissions only starts the system prompt and returns at once, so on the
                // click that asks, the second check still fails and nothing else happens; the user
                // has to press again after granting.
                if (ContextCompat.checkSelfPermission(InstallActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(InstallActivity.this, permissions, 1);
                }

                if (ContextCompat.checkSelfPermission(InstallActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Until the progress dialog has finished, the button is disabled to block a
                    // second dialog, and the dialog is kept in ratingDialog so that onStop can
                    // dismiss it.
                    if (!rated) {
                        nextButton.setClickable(false);
                        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
                        Bundle dialogArguments = new Bundle();
                        dialogArguments.putParcelableArrayList("dialog_argument", apps);
                        progressDialog.setArguments(dialogArguments);
                        ratingDialog = progressDialog;
                        ratingDialog.setCancelable(false);
                        ratingDialog.show(getSupportFragmentManager(), ProgressDialogFragment.class.getName());
                    } else {
                        Intent intent = new Intent(InstallActivity.this, FourActivity.class);

                        startActivity(intent);
                    }

                    // The counter advances only when permission is granted: a count of 1 here
                    // becomes 2, shows the interstitial and resets to 0.
                    if (++AdCounter.count >= 2) {
                        AdManager.getInstance().showAd(InstallActivity.this);
                        AdCounter.count = 0;
                    }
                }
            }
        });
    }

    /**
     * Negative and neutral choices leave the preference flag unset, so the rating dialog is
     * offered again on the next fresh start.
     */
    @Override
    public void onNegativeButtonClicked() {
    }

    @Override
    public void onNeutralButtonClicked() {
    }

    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        // A rating of 4 or more opens this app's store page; any submitted rating, low or high,
        // sets the flag that stops the dialog from being offered again.
        if (rating >= 4) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(browserIntent);
        }

        SharedPreferences ratePreferences = getSharedPreferences("RATE_PREFERENCES", MODE_PRIVATE);
        SharedPreferences.Editor editor = ratePreferences.edit();
        editor.putBoolean("RATE_PREFERENCES", true);
        editor.apply();
    }

    @Override
    public void onDownloadFinished() {
        // Marks the progress as complete so the next press opens FourActivity, and re-enables the
        // button that was disabled when the dialog was shown.
        rated = true;
        nextButton.setText(R.string.button_next);
        nextButton.setClickable(true);
    }

    @Override
    public void onStop() {
        // ratingDialog is set only when the progress dialog is shown, so this block is skipped
        // until the first such press; an unfinished run is abandoned, the button is unlocked for a
        // retry and an error toast is shown.
        if (ratingDialog != null) {
            ratingDialog.dismiss();
            if (!rated) {
                nextButton.setClickable(true);
                Toast.makeText(this, getString(R.string.on_stop_error), Toast.LENGTH_LONG).show();
            }
        }
        super.onStop();
    }

    @Override
    public void onDataLoaded(ArrayList<AppInfo> appsList) {
        // Refills the existing list in place; the adapter is attached and the list made visible
        // only when at least one app arrived, so an empty result leaves the list as the layout set
        // it.
        apps.clear();
        apps.addAll(appsList);
        if (!apps.isEmpty()) {
            AdAppAdapter adapter = new AdAppAdapter(this, apps);
            recommendedList.setAdapter(adapter);
            recommendedList.setExpanded(true);
            recommendedList.setVisibility(View.VISIBLE);
        }
    }
}
