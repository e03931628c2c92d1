/*
 * Builds a row of equal-width tabs from a ViewPager's adapter and keeps the highlighted tab in
 * step with the pager's current page. setViewPager reads the adapter once, so it must be called
 * after the pager has its adapter, and the tabs are rebuilt only by calling it again. A tab click
 * moves the pager, and the pager's page-change callback then calls select, so taps and swipes take
 * the same path.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.parau.videochat.R;

import app.messages.TabSelectListener;

/**
 * The tabs over the messages pager: one per page, titled by the pager's adapter, each with a
 * badge (R.id.badge, hidden until its owner shows it). A tap on a tab turns the pager to it, and
 * the tab of the page shown is the selected one.
 */
public class MessageTabLayout extends LinearLayout {
    /**
     * Read by the tab click handlers; setViewPager sets it before any tab is made.
     */
    private ViewPager viewPager;
    private TabSelectListener tabSelectListener;

    public MessageTabLayout(Context context) {
        this(context, null);
    }

    public MessageTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tab(adapter.getPageTitle(i), i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The listener hears only later page changes, so the page already shown is highlighted
        // here.
        select(pager.getCurrentItem());
    }

    private View tab(CharSequence title, final int position) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        tab.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView badge = new ImageView(getContext());
        // The id lets a caller find a tab's badge through getTabAt, e.g.
        // getTabAt(0).findViewById(R.id.badge).
        badge.setId(R.id.badge);
        badge.setImageResource(R.drawable.dot_yellow);
        badge.setVisibility(GONE);
        tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            ((TextView) ((FrameLayout) tab).getChildAt(0)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        tabSelectListener = listener;
    }

    /** The tab of a page, or null past the last one. */
    public View getTabAt(int position) {
        return getChildAt(position);
    }
}
