package com.lorvavan.chat.module.home;

import androidx.viewpager.widget.ViewPager;

import app.activity.TrackerHolder;
import app.activity.config.EntryPresenter;

/**
 * Scroll and scroll-state callbacks do nothing. Page selection reads the pager's current fragment
 * and tells the campaign entry which tab shows.
 */
public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        activity.binding.viewPager.getCurrentFragment();
        EntryPresenter presenter = TrackerHolder.getPresenter();
        if (presenter != null) {
            presenter.isSupported(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
