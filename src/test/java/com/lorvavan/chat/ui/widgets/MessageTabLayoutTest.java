/*
 * Puts a three-page ViewPager and a MessageTabLayout in one activity, links them with
 * setViewPager, and checks that selection moves both ways. Tabs come from the adapter's count and
 * titles. Each tab is a ViewGroup whose first child shows the page title and which also holds a
 * badge view. Clicking a tab turns the pager, and turning the pager selects the tab.
 */
package com.lorvavan.chat.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messages tab's tabs follow its pager both ways and each carries its badge. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabLayoutTest {

    @Test
    public void aTabPerPageThatTurnsThePagerAndShowsWhichPageIsOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Three titles give three tabs, so index 3 has no tab and getTabAt returns null.
        final String[] titles = {"Messages", "I like", "Likes me"};
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return titles.length;
            }

            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Tabs and pager are both in the activity's content before they are linked.
        MessageTabLayout tabs = new MessageTabLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(tabs);
        root.addView(pager);
        activity.setContentView(root);
        // Linking builds one tab per page from getPageTitle and marks the tab of the current page,
        // 0, as selected.
        tabs.setViewPager(pager);

        assertEquals("Likes me", ((TextView) ((ViewGroup) tabs.getTabAt(2)).getChildAt(0)).getText().toString());
        assertNotNull(tabs.getTabAt(2).findViewById(R.id.badge));
        assertNull(tabs.getTabAt(3));
        assertTrue(tabs.getTabAt(0).isSelected());

        // A tab click moves the pager to that page, selects the clicked tab and clears the earlier
        // one.
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(2).isSelected());
        assertFalse(tabs.getTabAt(0).isSelected());

        // The other direction: changing the pager's page selects the matching tab.
        pager.setCurrentItem(1);
        assertTrue(tabs.getTabAt(1).isSelected());
    }
}
