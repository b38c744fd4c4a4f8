/*
 * Checks the home grid and the pager it opens, using AdCounter, a static counter that clicks and
 * page changes advance. The counter is zeroed before each test, so every count here starts from
 * nothing.
 */
package com.alpha.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdCounter;
import app.model.LabeledValue;
import app.ui.PageFragment;

import com.alpha.mods.dragons.advanced.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAndPagerTest {

    @Before
    public void resetCounter() {
        AdCounter.count = 0;
    }

    @Test
    public void gridShowsImagesAndOpensPagerCountingAds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gridview);
        // One grid item per entry of image_array.
        int images = main.getResources().getStringArray(R.array.image_array).length;
        assertEquals(images, grid.getAdapter().getCount());
        // Images load off the main thread, so the test waits until every child exists and the last
        // one has its drawable.
        Host.await(() -> grid.getChildCount() == images && ((ImageView) grid.getChildAt(images - 1)).getDrawable() != null);

        // Item 1 opens InfoActivity with position 1 and the list, where item 1 is dragon_ice with
        // value 2; the counter goes to 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = Host.started(InfoActivity.class.getName());
        assertEquals(1, intent.getIntExtra("position_extra", -1));
        ArrayList<LabeledValue> items = intent.getParcelableArrayListExtra("array_extra");
        assertEquals("dragon_ice", items.get(1).label);
        assertEquals(2, items.get(1).value);
        assertEquals(1, AdCounter.count);

        // The second counted click brings the counter back to 0 and logs "ads show".
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(0, AdCounter.count);
        assertTrue(ShadowLog.getLogsForTag("adsUtilities").stream().anyMatch(l -> l.msg.equals("ads show")));
    }

    @Test
    public void pagerOpensAtPositionAndCountsPageChanges() throws Exception {
        // pagerIntent's four items give four pages, and position 2 selects the third.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, pagerIntent().putExtra("position_extra", 2)).setup().get();
        ViewPager pager = info.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(4, pager.getAdapter().getCount());
        // Opening at page 2 is the first page change.
        assertEquals(1, AdCounter.count);
        // Pages are built lazily, so the test waits until dragon_forest's page, at position 2, has
        // a view before checking the image of every fragment built so far.
        Host.await(() -> info.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> "dragon_forest".equals(((PageFragment) f).pageName) && f.getView() != null));
        for (Fragment page : info.getSupportFragmentManager().getFragments()) {
            assertNotNull(((ImageView) page.getView().findViewById(R.id.image_page)).getDrawable());
        }

        // This page change brings the counter back to 0, and the button click then counts 1 while
        // opening InstallActivity.
        pager.setCurrentItem(3);
        assertEquals(0, AdCounter.count);
        info.findViewById(R.id.button_second).performClick();
        assertNotNull(Host.started(InstallActivity.class.getName()));
        assertEquals(1, AdCounter.count);
    }

    @Test
    public void pagerWithoutPositionStartsAtFirstPage() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, pagerIntent()).setup().get();
        // Without position_extra the pager stays on page 0.
        assertEquals(0, ((ViewPager) info.findViewById(R.id.pager)).getCurrentItem());
    }

    private static Intent pagerIntent() {
        ArrayList<LabeledValue> items = new ArrayList<>();
        for (String name : new String[]{"dragon_fire", "dragon_ice", "dragon_forest", "dragon_shadow"}) {
            // Each value is the list size before its add, so fire 1, ice 2, forest 3, shadow 4.
            items.add(new LabeledValue(items.size() + 1, name));
        }
        return new Intent().putExtra("array_extra", items);
    }
}
