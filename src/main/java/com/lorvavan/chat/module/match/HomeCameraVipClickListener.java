/*
 * Click handler that starts the VIP subscription screen from the adapter's context, tagging the
 * entry as "home_page_camera" within "discovery".
 */
package com.lorvavan.chat.module.match;

import android.view.View;

import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;

public final class HomeCameraVipClickListener implements View.OnClickListener {
    public final MatchCardAdapter presenter;

    public HomeCameraVipClickListener(MatchCardAdapter matchCardAdapter) {
        this.presenter = matchCardAdapter;
    }

    @Override
    public void onClick(View view) {
        NewVipSubActivity.start(this.presenter.context, "home_page_camera", "discovery");
    }
}
