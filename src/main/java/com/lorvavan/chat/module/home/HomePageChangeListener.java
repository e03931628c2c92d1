package com.lorvavan.chat.module.home;

import androidx.viewpager.widget.ViewPager;

import app.binding.HomeActivityBinding;

/**
 * Scroll and scroll-state callbacks do nothing. Only page selection reads the pager's current
 * fragment.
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
        int flag = HomeActivity.sFlag;
        ((HomeActivityBinding) activity.binding).viewPager.getCurrentFragment();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
