package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.parau.videochat.R;

import app.like.ship.LikeShipGuideFragment;
import app.like.ship.VipLikeShipFragment;
import app.messages.MessagesFragment;
import app.messages.conversation.ConversationListFragment;

/**
 * The pages of the messages tab: the conversations, the anchors the user likes, and those who like
 * the user. The conversation page reports its unread count and its scrolling to the tab's
 * listeners.
 */
public class MessagesViewPager extends ViewPager {
    private ConversationListFragment conversations;
    private Fragment[] pages;
    private int[] titles;

    public MessagesViewPager(Context context) {
        super(context);
    }

    public MessagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(MessagesFragment owner) {
        conversations = ConversationListFragment.create();
        pages = new Fragment[]{conversations, new LikeShipGuideFragment(), new VipLikeShipFragment()};
        titles = new int[]{R.string.messages, R.string.likes_mine, R.string.who_like_me};
        setOffscreenPageLimit(pages.length);
        setAdapter(new FragmentPagerAdapter(owner.getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getContext().getString(titles[position]);
            }
        });
    }

    public void withIMessageCountListener(MessagesFragment.UnreadCountListener listener) {
        conversations.unreadListener = listener;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        conversations.scrollListener = listener;
    }

    /** Lets go of the pages and the tab's listeners when the tab's view goes. */
    public void destroy() {
        clearOnPageChangeListeners();
        conversations = null;
        pages = null;
    }
}
