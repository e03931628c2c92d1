/*
 * On each page change it repaints every indicator dot: the one at the new position gets the
 * selected background and the rest get the unselected one.
 */
package vipsku;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.parau.videochat.R;

/** Moves the VIP store's page dot to the page shown. */
public final class VipPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final NewVipSubActivity activity;

    public VipPageChangeListener(NewVipSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Dot i stands for page i, so a position past the last dot leaves all dots unselected.
        for (int i = 0; i < activity.indicatorViews.size(); i++) {
            TextView dot = activity.indicatorViews.get(i);
            dot.setBackgroundResource(i == position ? R.drawable.vip_indicator_selected : R.drawable.vip_indicator_unselected);
        }
    }
}
