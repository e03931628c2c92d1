/*
 * Click handler that opens the VIP subscription screen from the given activity, with the fixed
 * entry "Learn_more" and the source string given at construction.
 */
package com.lorvavan.chat.module.live;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;

public final class VipLearnMoreListener implements View.OnClickListener {

    public final Activity activity;
    /**
     * Passed unchanged as the third argument to NewVipSubActivity.start.
     */
    public final String source;

    public VipLearnMoreListener(FragmentActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        NewVipSubActivity.start(activity, "Learn_more", source);
    }
}
