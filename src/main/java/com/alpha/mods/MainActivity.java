/*
 * Shows a grid of entries read from a string array resource, with an adaptive banner ad anchored
 * at the bottom of the screen. onCreate sets up the banner first, then turns each array string
 * into a LabeledValue numbered from 1 and hands the list to a PageRowAdapter for the grid. Tapping
 * a cell opens InfoActivity with the tapped position and the whole list, and every second tap
 * counted in the shared AdCounter also asks AdManager to show an ad.
 */
package com.alpha.mods;

import app.ads.AdCounter;
import app.ads.AdManager;
import app.model.LabeledValue;
import app.ui.adapter.PageRowAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.mods.dragons.advanced.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    public PageRowAdapter adapter;
    public GridView gridView;
    public ArrayList<LabeledValue> images;

    public AdView adView;

    public RelativeLayout adContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.activity_main);
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The banner is pinned to the bottom of the container and spans its full width, while its
        // height follows from the ad size set later.
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adContainer.addView(adView, adParams);

        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, since the adaptive size takes a width in
        // dp; for example 1080 px at density 2.625 gives 411.43, which is truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get an ad size that matches the screen width.
        AdSize adSize = AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Step 4 - Set the adSize on the ad view.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

        adView.loadAd(adRequest);
        images = new ArrayList<>();
        // Each array string becomes one entry whose number is its index plus one, so a three-item
        // array yields entries 1, 2 and 3 in resource order.
        for (int i = 0; i < getResources().getStringArray(R.array.image_array).length; i++) {
            images.add(new LabeledValue(i + 1, getResources().getStringArray(R.array.image_array)[i]));
        }
        gridView = findViewById(R.id.gridview);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                // The position is the zero-based grid index, and the list goes along as a
                // Serializable extra so InfoActivity receives every entry.
                intent.putExtra("position_extra", position);
                intent.putExtra("array_extra", images);
                startActivity(intent);
                // AdCounter.count is static, so taps add up across activity instances; the first
                // tap leaves it at 1, and the second shows an ad and resets it to 0.
                AdCounter.count++;
                if (AdCounter.count >= 2) {
                    AdManager.getInstance().showAd(MainActivity.this);
                    AdCounter.count = 0;
                }
            }

        });
        adapter = new PageRowAdapter(this, images);
        gridView.setAdapter(adapter);

    }

}
