/*
 * Shows a swipeable pager with one page per labeled item passed in the launching intent, opening
 * at the given position, above an adaptive bottom banner ad. Each page change, and each press of
 * the button that opens InstallActivity, increments the static AdCounter.count shared with other
 * screens; an interstitial is shown through AdManager when it reaches 2. ItemPagerAdapter reads
 * the activity's items field to create one PageFragment per item.
 */
package com.alpha.mods;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alpha.mods.dragons.advanced.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdCounter;
import app.ads.AdManager;
import app.model.LabeledValue;
import app.ui.PageFragment;

import java.util.ArrayList;

public class InfoActivity extends AppCompatActivity {

    public RelativeLayout adViewContainer;
    public AdView adView;

    public int position;
    public ViewPager pager;
    public PagerAdapter pagerAdapter;
    public ArrayList<LabeledValue> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        adViewContainer = findViewById(R.id.ad_view_container);

// Create an ad.
        adView = new AdView(this);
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
        // Pixel width divided by density gives the width in dp, truncated to an int; for example,
        // 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

// Set the ad size for that width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // Unlike FourActivity, this banner always uses the plain request and doesn't check consent
        // status.
        adView.loadAd(adRequest);
        Intent intent = getIntent();
        // A missing position extra falls back to 0, the first page; array_extra must be present,
        // because getCount calls size on items.
        position = intent.getIntExtra("position_extra", 0);
        items = intent.getParcelableArrayListExtra("array_extra");

        pager = (ViewPager) findViewById(R.id.pager);

        Button secondButton;
        secondButton = findViewById(R.id.button_second);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every selected page bumps the counter: with a count of 1, the next swipe makes
                // it 2, shows the interstitial and resets it to 0.
                if (++AdCounter.count >= 2) {
                    AdManager.getInstance().showAd(InfoActivity.this);
                    AdCounter.count = 0;
                }
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent secondIIntent = new Intent(InfoActivity.this, InstallActivity.class);
                startActivity(secondIIntent);

                if (++AdCounter.count >= 2) {
                    AdManager.getInstance().showAd(InfoActivity.this);
                    AdCounter.count = 0;
                }
            }
        });

        // The adapter is set before setCurrentItem so the pager has pages to move to at the
        // requested position.
        pagerAdapter = new ItemPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(position);
    }

    /**
     * The state pager adapter may drop fragments that are off screen and ask for them again, so
     * each page is rebuilt from items.get(position) every time getItem is called.
     */
    public class ItemPagerAdapter extends FragmentStatePagerAdapter {

        public ItemPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page shows the drawable named by its item's label.
            PageFragment fragment = new PageFragment();
            Bundle arguments = new Bundle();
            arguments.putString("argument_page", items.get(position).label);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the list size, so an empty list leaves the pager with no
            // pages.
            return items.size();
        }
    }
}
