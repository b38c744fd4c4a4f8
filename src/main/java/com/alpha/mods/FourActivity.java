/*
 * Runs a screen that moves a progress bar from 0 to 100 percent while copying the bundled mods
 * asset folder into the external Download directory, then reveals a message and two navigation
 * buttons. onCreate places an adaptive banner ad at the bottom, starts ProgressTask on the thread
 * pool, and then does the copy itself on the calling thread. When ProgressTask finishes it updates
 * a session flag in shared preferences. onCreate and both buttons share the static AdCounter.count
 * with other screens, and an interstitial is shown through AdManager once the count reaches 2.
 */
package com.alpha.mods;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.mods.dragons.advanced.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdCounter;
import app.ads.AdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FourActivity extends AppCompatActivity {

    public RelativeLayout adViewContainer;
    public AdView adView;

    public TextView progressText, hiddenText;
    public ProgressBar progressBar;
    public Button fourButton, homeButton;

    /**
     * Copies each file listed directly under the given asset path to Download/<path> on external
     * storage, and does nothing when the storage isn't mounted. Only the top level is copied: each
     * entry is opened as a file, so a subfolder entry fails to open and is skipped by the inner
     * catch. Errors thrown while closing in the finally block reach the caller as IOException.
     */
    public final void copyAssetFolder(String fromAssetPath) throws IOException {

        AssetManager assetManager = this.getAssets();

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {


            String[] files = null;
            try {
                files = assetManager.list(fromAssetPath);
            } catch (IOException e1) {
                // Listing errors are ignored
            }

            for (String file : files) {
                // The target directory is rebuilt and checked on every iteration; mkdir creates
                // only the last level, so if Download itself is missing mkdir returns false and
                // that file is not copied.
                File f = new File(Environment.getExternalStorageDirectory() + "/Download/" + fromAssetPath);

                boolean success = true;

                if (!f.exists()) {
                    success = f.mkdir();
                }

                if (success) {
                    InputStream in = null;
                    OutputStream out = null;

                    try {
                        in = assetManager.open(fromAssetPath + "/" + file);
                        out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Download/" + fromAssetPath + "/" + file);

                        // Streams in 1024-byte chunks; read returns -1 at the end of the asset,
                        // and only the bytes actually read are written, so the final partial chunk
                        // is not padded.
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1)
                            out.write(buffer, 0, read);

                    } catch (IOException e) {
                        // A file that can't be copied is skipped
                    } finally {
                        // The null checks cover the case where open or the FileOutputStream
                        // constructor failed before a stream existed.
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    }
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back opens InstallActivity instead of finishing this screen, because super.onBackPressed
        // is not called; fourButton reuses this path.
        Intent intent = new Intent(this, InstallActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four);

        adViewContainer = findViewById(R.id.ad_view_container);

// Create an ad.
        adView = new AdView(this);
        // The banner spans the full width and is pinned to the container's bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewContainer.addView(adView, params);

// Initiate a generic request to load it with an ad.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

// Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to density-independent units and truncates: a 1080-pixel-wide screen at
        // density 2.625 gives 411.43, so 411 dp is passed to the adaptive size.
        int adWidth = (int) (widthPixels / density);

// Set the ad size for that width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        Bundle extras = new Bundle();
        // With non-personalized consent, a second request carrying npa=1 in the AdMob extras is
        // built and loaded; otherwise the plain request built above is used.
        if (ConsentInformation.getInstance(this).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            adView.loadAd(request);
        } else {
            adView.loadAd(adRequest);
        }

        // Arriving here does not bump the shared counter; it only shows an interstitial left
        // pending by another screen at 2 or more, then resets the count to 0.
        if (AdCounter.count >= 2) {
            AdManager.getInstance().showAd(this);
            AdCounter.count = 0;
        }

        progressText = findViewById(R.id.tv_progress);
        hiddenText = findViewById(R.id.tv_hidden);
        progressBar = findViewById(R.id.progressBar);
        fourButton = findViewById(R.id.btn_four);
        homeButton = findViewById(R.id.btn_home);

        ProgressTask progressTask = new ProgressTask();
        // The task runs on the thread pool, so it isn't queued behind other AsyncTasks on the
        // default serial executor; the asset copy below runs on this thread before the button
        // listeners are attached.
        progressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        try {
            copyAssetFolder("mods");
        } catch (IOException e) {
            e.printStackTrace();
        }

        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

                // The pre-increment counts this click first: a count of 1 becomes 2, the
                // interstitial is shown and the count goes back to 0.
                if (++AdCounter.count >= 2) {
                    AdManager.getInstance().showAd(FourActivity.this);
                    AdCounter.count = 0;
                }
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FourActivity.this, MainActivity.class);
                startActivity(intent);

                if (++AdCounter.count >= 2) {
                    AdManager.getInstance().showAd(FourActivity.this);
                    AdCounter.count = 0;
                }
            }
        });
    }

    /**
     * An inner class, so its callbacks can reach the activity's views and preferences directly;
     * only doInBackground runs off the main thread.
     */
    public class ProgressTask extends AsyncTask<Void, Integer, Void> {

        public int progress = 0;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Publishes 0 through 100, 101 updates in all, because progress++ hands over the old
            // value; with a 150 ms sleep after each, a run lasts about 15 seconds.
            while (progress <= 100) {
                publishProgress(progress++);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged, and the loop goes on to the next value.
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {

            // values[0] is the single Integer passed to publishProgress; the format string
            // receives it and a literal percent sign as its two arguments.
            progressBar.setProgress(values[0]);
            progressText.setText(getString(R.string.text_operation, values[0], "%"));

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            hiddenText.setVisibility(View.VISIBLE);
            fourButton.setVisibility(View.VISIBLE);
            homeButton.setVisibility(View.VISIBLE);

            // The session flag is read before it is written, so no toast appears the first time a
            // run finishes, and every later finish shows the downloaded message.
            SharedPreferences loginSession = getSharedPreferences("session", MODE_PRIVATE);
            boolean isLoggedIn = loginSession.getBoolean("session", false);
            if (isLoggedIn) {
                Toast.makeText(FourActivity.this, getResources().getString(R.string.downloaded),
                        Toast.LENGTH_LONG).show();
            }
            SharedPreferences.Editor editor = getSharedPreferences("session", MODE_PRIVATE).edit();
            editor.putBoolean("session", true);
            editor.apply();
        }
    }
}
