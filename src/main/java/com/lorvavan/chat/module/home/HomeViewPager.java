/*
 * Hosts the home tabs in a pager whose fragment list is built once in init. The message, mine and
 * activity indices are static and shift with the is_nearby_visible preference, so other code
 * should read them only after init. Swiping is off unless setCanScroll(true) is called, so pages
 * change only through code. It also passes the messages fragment's sub-tab index and unread counts
 * to a MessageIconListener, and selectPage updates message visibility and may show a language
 * update prompt.
 */
package com.lorvavan.chat.module.home;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.chat.message.UserSession;
import app.ingress.entry.fragment.EntryFragment;
import app.base.BindingFragment;
import app.language.LanguageConfig;
import app.language.LanguageUpdateHelper;
import app.nearby.NearbyFragment;
import prefs.AppPreferences;
import app.session.SessionManager;
import app.notice.ShowFragment;

import app.match.card.MatchDiscoverFragment;
import app.messages.MessagesFragment;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPager extends RtlViewPager implements
        MessagesFragment.TabChangeListener, MessagesFragment.UnreadCountListener  {

    /**
     * Discovery and show always hold pages 0 and 1; nearby is 2 only when it is visible.
     */
    public static final int INDEX_DISCOVERY = 0;
    public static final int INDEX_SHOW = INDEX_DISCOVERY + 1;
    public static final int INDEX_NEARBY = INDEX_SHOW + 1;

    /**
     * Recomputed in init, e.g. with nearby visible message, mine and activity are 3, 4 and 5, and
     * without it they are 2, 3 and 4.
     */
    public static int INDEX_MESSAGE = INDEX_NEARBY + 1;
    public static int INDEX_MINE = INDEX_MESSAGE + 1;
    public static int INDEX_ACTIVITY = INDEX_MINE + 1;
    public static int INDEX_RANK = -100;

    /**
     * Marker value that is never a real page position; setCurrentItem compares against it.
     */
    public static final int USER_INDEX_RANK = -100;

    private MatchDiscoverFragment mDiscoverFragment;
    private ShowFragment mShowFragment;
    private MessagesFragment messagesFragment;
    private EntryFragment activityContainerFragment;

    /**
     * List order is page order and has to match the index constants.
     */
    private List<BindingFragment> mFragments;
    private HomeViewPager.MessageIconListener mMessageIconListener;
    /**
     * Defaults to false, so touch paging is off until it is enabled.
     */
    private boolean isCanScroll = false;
    private int mMessageCurrentTabIndex = 0;

    public HomeViewPager(Context context) {
        super(context);
    }
    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateMessageIconListener(HomeViewPager.MessageIconListener listener) {
        mMessageIconListener = listener;
    }

    public int getMessageCurrentTabIndex() {
        return this.mMessageCurrentTabIndex;
    }

    public void init() {
        boolean show = AppPreferences.getInstance().getBoolean("is_nearby_visible");
        INDEX_MESSAGE = show ? INDEX_NEARBY + 1 : INDEX_NEARBY;
        INDEX_MINE = INDEX_MESSAGE + 1;
        INDEX_ACTIVITY = INDEX_MINE + 1;

        mFragments = new ArrayList<>();

        mDiscoverFragment = new MatchDiscoverFragment();
        mFragments.add(mDiscoverFragment);

        mShowFragment = new ShowFragment();
        mFragments.add(mShowFragment);

        // Inserting nearby between show and messages is what shifts the later indices by one.
        if (show) {
            // Added through a raw List because the reference is typed as Fragment, while the list
            // holds BindingFragment.
            Fragment nearbyFragment = new NearbyFragment();
            Bundle bundle = new Bundle();
            nearbyFragment.setArguments(bundle);
            ((List) mFragments).add(nearbyFragment);
        }

        messagesFragment = new MessagesFragment();
        // Wires onMessageTabChange and onUnreadMessageCountUpdate so this pager receives sub-tab
        // and unread updates.
        messagesFragment.tabListener = this;
        messagesFragment.unreadListener = this;
        mFragments.add(messagesFragment);

        BindingFragment mineFragment = new MineFragment();
        mFragments.add(mineFragment);

        activityContainerFragment = new EntryFragment();
        mFragments.add(activityContainerFragment);

        // A limit equal to the page count keeps every page alive instead of destroying off-screen
        // ones.
        setOffscreenPageLimit(mFragments.size());
        // getContext must be a HomeActivity here, or the cast throws ClassCastException.
        setAdapter(new HomeAdapter(((HomeActivity) getContext()).getSupportFragmentManager()));
    }

    public EntryFragment getActivityContainerFragment() {
        return activityContainerFragment;
    }

    public MatchDiscoverFragment getDiscoverFragment() {
        return mDiscoverFragment;
    }

    public MessagesFragment getMessagesFragment() {
        return messagesFragment;
    }

    public Fragment getCurrentFragment() {
        // Returns null before init has built the list.
        return mFragments != null ? mFragments.get(getCurrentItem()) : null;
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods when scrolling is off lets gestures fall
        // through, so the pager never swipes.
        if (isCanScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * Does not change the outer page; it only moves the messages fragment's inner pager to
     * secondItem, without animation, when currentItem is the message index.
     */
    public void setCurrentItem(int currentItem, int secondItem, int userIndex) {
        if (currentItem != USER_INDEX_RANK && currentItem == INDEX_MESSAGE) {
            if (messagesFragment != null) {
                // Before the messages fragment has a binding, the call does nothing.
                if (messagesFragment.binding != null) {
                    messagesFragment.binding.viewPager.setCurrentItem(secondItem, false);
                }
            }
        }
    }

    public void selectPage(int page) {
        setCurrentItem(page, false);
        // UserSession.visible is false only while the messages page is selected.
        UserSession.getInstance().visible = (page != INDEX_MESSAGE);
        if (page != 0) {
            LanguageConfig languageEntity = SessionManager.getInstance().getUserLanguageConfig();
            boolean hasShow = false;
            // Example: enabled, no language_update flag, not yet shown, and a count of 5 with a
            // threshold of 5 shows the prompt once; shown is then set so it does not appear again
            // for this config.
            if (languageEntity.enabled && !AppPreferences.getInstance().getBoolean("language_update") && !languageEntity.shown
                    && languageEntity.count >= languageEntity.threshold) {
                languageEntity.shown = true;
                hasShow = true;
            }
            if (hasShow) {
                LanguageUpdateHelper.show((AppCompatActivity) getContext(), "match");
            }
        }
    }

    @Override
    public void onMessageTabChange(int currentTabIndex) {
        mMessageCurrentTabIndex = currentTabIndex;
    }

    @Override
    public void onUnreadMessageCountUpdate(int unreadCount, int tabIndex) {
        // setUpdateMessageIconListener must be called before unread updates arrive, since there is
        // no null check here.
        mMessageIconListener.onUnreadCountChanged(unreadCount, tabIndex);
    }

    public class HomeAdapter extends FragmentStatePagerAdapter {

        public HomeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports zero pages until init builds the list.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt.
            return POSITION_NONE;
        }
    }

    public interface MessageIconListener {
        void onUnreadCountChanged(int count, int position);
    }
}
