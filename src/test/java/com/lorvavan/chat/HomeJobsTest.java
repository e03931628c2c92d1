package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.utility.DiskCache;
import com.parau.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.dialog.TermsOfServiceDialog;
import app.messages.MessagesFragment;
import app.session.SessionManager;
import app.nearby.NearbyFragment;
import app.notice.ShowFragment;
import prefs.AppPreferences;

/** Home's jobs from the program's start: the discover cards, the tabs, the Show spin, nearby, the terms and the sign-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppFlow {
    /** The session an earlier test stored (a guest of another backend, in that test's cache folder) is not this test's. */
    @Before
    public void forgetEarlierSession() {
        DiskCache.instance = null;
        SessionManager.instance = null;
    }

    @Test
    public void eachBottomItemShowsItsTab() throws Exception {
        HomeActivity home = guestHome().get();
        HomeViewPager pager = home.findViewById(R.id.view_pager);
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        Class<?>[] tabs = {ShowFragment.class, NearbyFragment.class, MessagesFragment.class, MineFragment.class};

        assertEquals(5, bar.getChildCount());
        for (int i = 1; i <= tabs.length; i++) {
            int tab = i;
            bar.getChildAt(tab).performClick();
            idleUntil(() -> pager.getCurrentItem() == tab);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(tabs[i - 1], pager.getCurrentFragment().getClass());
            assertTrue(pager.getCurrentFragment().getUserVisibleHint());
        }
    }

    @Test
    public void agreeingToTheTermsStoresTheFlag() throws Exception {
        HomeActivity home = guestHome().get();
        DialogFragment terms = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(TermsOfServiceDialog.class.getName());

        View agree = terms.getDialog().findViewById(R.id.btn_agree);
        idleUntil(agree::hasOnClickListeners);
        agree.performClick();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(TermsOfServiceDialog.class.getName()) == null);

        assertTrue(AppPreferences.getInstance().getBoolean("agreed_to_terms_of_service"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag(TermsOfServiceDialog.class.getName()));
    }
}
